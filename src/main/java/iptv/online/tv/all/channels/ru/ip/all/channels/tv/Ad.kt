/*
 * Holds one method that accepts an activity and a completion callback.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv

import android.app.Activity

class Ad {

    fun showInter(activity: Activity, action: () -> Unit) {
    }
}
