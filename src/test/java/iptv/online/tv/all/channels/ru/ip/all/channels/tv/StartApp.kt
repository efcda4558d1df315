package iptv.online.tv.all.channels.ru.ip.all.channels.tv

import android.app.Activity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (surefire runs it only when named: -Dtest=StartApp): starts the
 * launcher activity, or the one named by -Dactivity, with the backend stand-in on loopback,
 * follows the app's activities it opens, and prints the texts the screen then shows.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        // Read first so the server is listening before the activity makes its first call.
        backend
        val name = System.getProperty("activity") ?: "FoundationActivity"
        // Packages are tried in this order and the first class found wins. If none matches,
        // firstNotNullOf throws NoSuchElementException.
        val found = listOf("ui.activities.", "ui.activities.setup.", "ui.dialogs.", "utils.")
            .firstNotNullOf { runCatching { Class.forName("${BuildConfig.APPLICATION_ID}.$it$name") }.getOrNull() }
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = Robolectric.buildActivity(found as Class<Activity>).setup().get()
        while (true) {
            // Gives 5 s of looper time (100 × 50 ms), plus real time for answers, before looking
            // for a started activity.
            repeat(100) { idle(50); Thread.sleep(5) }
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            // Intents with no component, such as choosers, are skipped and the loop idles again.
            val target = next.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, next).setup().get()
        }
        println("== ${activity.javaClass.simpleName}")
        visibleTexts(activity.window.decorView).forEach { println(it) }
    }
}
