// Stand-in for the Cast framework's session manager, session and session listener. Sessions only
// begin and end through the test-only calls startSessionForTest and endSessionForTest.
package com.google.android.gms.cast.framework

import android.os.Handler
import android.os.Looper
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import java.util.concurrent.CopyOnWriteArrayList

class CastSession internal constructor(val deviceName: String) {
    val remoteMediaClient = RemoteMediaClient()
}

/**
 * Only two callbacks, with no session id or error code, unlike Cast's generic
 * SessionManagerListener.
 */
interface SessionManagerListener {
    fun onSessionStarted(session: CastSession)
    fun onSessionEnded(session: CastSession)
}

class SessionManager internal constructor() {

    private val listeners = CopyOnWriteArrayList<SessionManagerListener>()

    @Volatile
    var currentCastSession: CastSession? = null
        private set

    fun addSessionManagerListener(listener: SessionManagerListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeSessionManagerListener(listener: SessionManagerListener) {
        listeners.remove(listener)
    }

    /** Test-only: connects to a pretend device (ending any session first) and tells the listeners. */
    fun startSessionForTest(deviceName: String = "Test cast device"): CastSession {
        endSessionForTest()
        val session = CastSession(deviceName)
        currentCastSession = session
        onMain { listeners.forEach { it.onSessionStarted(session) } }
        return session
    }

    /** Test-only: ends the current session, if any, and tells the listeners. */
    fun endSessionForTest() {
        val session = currentCastSession ?: return
        currentCastSession = null
        onMain { listeners.forEach { it.onSessionEnded(session) } }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block()
        else Handler(Looper.getMainLooper()).post(block)
    }
}
