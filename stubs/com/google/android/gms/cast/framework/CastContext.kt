// Stand-in for the Cast framework's CastContext: one per process, holding the session manager.
// There is no Google Play services here, so no cast device is ever found; a test may start a
// session with SessionManager.startSessionForTest.
package com.google.android.gms.cast.framework

import android.content.Context

class CastContext private constructor() {

    val sessionManager = SessionManager()

    companion object {
        private val shared by lazy { CastContext() }

        // The context is ignored, while Cast reads its options provider from the manifest.
        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = shared
    }
}
