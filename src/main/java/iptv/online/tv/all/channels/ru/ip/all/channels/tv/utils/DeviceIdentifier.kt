package iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Uses the same "PREFS" file as Prefs.
 */
object DeviceIdentifier {

    /**
     * The device's ANDROID_ID; where the system gives none, an id made once and kept in the
     * app's preferences.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceIdentifier(context: Context): String {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.let { return it }
        val prefs = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
        // Once stored, the generated id is returned on every later call.
        return prefs.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
    }
}
