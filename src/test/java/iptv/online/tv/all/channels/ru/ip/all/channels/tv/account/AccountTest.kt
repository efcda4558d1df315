package iptv.online.tv.all.channels.ru.ip.all.channels.tv.account

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.AppTest
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.visibleTexts
import java.net.URL
import java.net.URLEncoder
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlarmManager

/** Set-up for the account half: accounts and devices made on the backend stand-in, this device's id. */
abstract class AccountTest : AppTest() {
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun serve() {
        // Reading backend starts the shared server before any test calls it.
        backend
    }

    /**
     * The nanoTime suffix keeps names apart, since the server keeps data from every test in the
     * JVM.
     */
    fun unique(prefix: String) = "$prefix-${System.nanoTime()}"

    /** One GET on the backend stand-in, as the app's own calls are; the JSON answer as a map. */
    fun call(route: String, vararg query: Pair<String, String>): Map<*, *> {
        // Only the values are URL-encoded; keys go out as written.
        val q = query.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }
        return Gson().fromJson(URL("http://127.0.0.1:${backend.port()}/$route?$q").readText(), Map::class.java)
    }

    /** A new account signed in on [device] (by e-mail code, on the server only); its uid. */
    fun account(email: String, device: String): String {
        call("sauth", "email" to email)
        return call("auth", "email" to email, "device" to device, "code" to backend.lastCode(email)!!)["uid"] as String
    }

    fun addDevice(device: String, type: String, countries: String, uids: String, name: String = device) {
        call("adddeviceconfig", "device" to device, "device_type" to type, "countries" to countries,
            "device_user_uid" to uids, "device_name" to name)
    }

    /** This device's id (DeviceIdentifier reads ANDROID_ID), and the account stored on it. */
    fun thisDevice(device: String, uid: String = "", email: String = "") {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        Prefs(app).uid = uid
        Prefs(app).email = email
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The activities started since the last call, in the order they were started. */
    fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    /**
     * Intents without a component are dropped.
     */
    fun startedNames() = started().filter { it.component != null }.map { it.screen }

    /** The simple name of the activity an intent starts. */
    val Intent.screen get() = component!!.shortClassName.substringAfterLast('.')

    /** Waits for an activity to be started; its intent. */
    fun waitStarted(): Intent {
        // peek leaves the intent in place for the read below.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    val Activity.texts get() = visibleTexts(window.decorView)

    /** Clicks, one after the other, what shows each of [texts]. */
    fun Activity.tap(vararg texts: String) = texts.forEach { click(window.decorView, it) }

    /** Clicks what shows [text]: the view itself, or the nearest parent that takes clicks. */
    fun click(root: View, text: String) {
        var view: View = find(root, text) ?: error("no \"$text\" in ${visibleTexts(root)}")
        // If nothing up to the root takes clicks, the cast fails and the test stops there.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // Runs what the click posted on the main looper.
        idle(10)
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        // The whole text must match. The first hit in depth-first order is taken.
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}

/**
 * The app restarts by setting an alarm and then ending the process: here the alarm's intent is
 * kept and the restart stopped before the process ends.
 */
@Implements(AlarmManager::class)
class RestartAlarm : ShadowAlarmManager() {
    @Implementation
    override fun set(type: Int, triggerAtTime: Long, operation: PendingIntent) {
        restart = shadowOf(operation).savedIntent
        // Throwing means the app's code after set, which ends the process, is never reached.
        throw IllegalStateException("restart stopped by the test")
    }

    companion object {
        /**
         * Written on the thread that calls set and read by the test thread in waitUntil.
         */
        @Volatile
        var restart: Intent? = null
    }
}
