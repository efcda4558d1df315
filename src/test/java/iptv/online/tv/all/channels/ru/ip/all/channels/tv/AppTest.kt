package iptv.online.tv.all.channels.ru.ip.all.channels.tv

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import java.time.Duration
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs a test in Robolectric with the backend stand-in on loopback (one server for the test JVM,
 * at the address pom.xml gives ApiClient); Koin is stopped after each test's application.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Reading this starts the shared server on first use. Every test class in the JVM gets the
     * same one, so its accounts and devices outlive a single test.
     */
    val backend: BackendServer get() = server

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper (and lets the network answer) until [done] holds. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        // The deadline is wall-clock time. With the default of 10 the loop fails with "timed out"
        // 10 000 ms after it began.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(50)
            // A short real sleep lets network threads answer, because idle runs only the main
            // looper.
            Thread.sleep(5)
        }
    }

    /** Moves the main looper's clock on by [millis]. */
    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    companion object {
        init {
            // Retrofit (and OkHttp) take the JVM for Android only by this name; then Retrofit
            // answers on the main looper, as the app's callbacks expect.
            System.setProperty("java.vm.name", "Dalvik")
        }

        // The server starts at most once per JVM. If test.backend.port is missing, toInt throws
        // here.
        private val server: BackendServer by lazy {
            BackendServer.start(System.getProperty("test.backend.port").toInt())
        }
    }
}

/** The texts a person sees on [view]: the shown text views below it. */
fun visibleTexts(view: View): List<String> = when {
    // A hidden view adds nothing, and neither do any of its children.
    !view.isShown -> listOf()
    // Blank texts are dropped, so an empty label adds no entry.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> listOf()
}
