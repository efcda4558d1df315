// Stand-in for the Cast framework's full-screen cast controller: a plain AppCompatActivity.
package com.google.android.gms.cast.framework.media.widget

import androidx.appcompat.app.AppCompatActivity

/**
 * Has no layout or media controls, unlike the Cast framework's activity.
 */
open class ExpandedControllerActivity : AppCompatActivity()
