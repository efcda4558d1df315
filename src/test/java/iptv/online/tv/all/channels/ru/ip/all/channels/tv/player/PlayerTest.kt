/*
 * Runs PlayerActivity under Robolectric against a small HLS stream that the JDK's HttpServer
 * serves on loopback. The tests check local playback, window flags, the full-screen toggle, the
 * premium-only cast button and moving playback to and from a cast session. Every activity is built
 * through start, which records its controller so that stop can tear it down, end any cast session
 * and then stop the server. waitForLocalPlayback polls until the player reports the playlist's
 * ten-second duration, so no assertion runs before the playlist has been fetched and parsed.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.player

import android.content.Intent
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.sun.net.httpserver.HttpServer
import gt0.ads.DB
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.AppTest
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.visibleTexts
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.PlayerActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.PremiumActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.CastExpandedControllerActivity
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class PlayerTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the shared CastContext again; the same session manager carries
     * over between tests, which is why stop ends its session.
     */
    private val sessions get() = CastContext.getSharedInstance(app).sessionManager
    /**
     * The server's handler thread appends to this list while the test thread reads it, so it needs
     * a thread-safe list.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Every controller that start builds goes here, so stop can pause, stop and destroy each one.
     */
    private val opened = mutableListOf<ActivityController<PlayerActivity>>()
    private lateinit var hls: HttpServer
    /**
     * Uses the port bound in serveHls, so it is only valid after that has run.
     */
    private val url get() = "http://127.0.0.1:${hls.address.port}/live.m3u8"

    /** A small HLS stream on loopback: a media playlist of ten one-second segments. */
    @Before
    fun serveHls() {
        // Port 0 lets the system pick a free port, which url then reads back.
        hls = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Each path is recorded; any path ending in .m3u8 gets the playlist and every other path
        // gets the segment bytes.
        hls.createContext("/") { ex ->
            requests += ex.requestURI.path
            val body = if (ex.requestURI.path.endsWith(".m3u8")) PLAYLIST.toByteArray() else SEGMENT
            // The exact length is sent before the body, and use closes the stream, which ends the
            // exchange.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        hls.start()
    }

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() } // their cast listeners outlive the test otherwise
        // Ends any cast session still open, so the shared session manager starts the next test
        // with none.
        sessions.endSessionForTest()
        hls.stop(0)
    }

    /**
     * Always sets the url extra, then lets the caller add more; setup takes the activity through
     * create, start and resume.
     */
    private fun start(extras: Intent.() -> Unit) = Robolectric.buildActivity(PlayerActivity::class.java,
        Intent(app, PlayerActivity::class.java).putExtra("url", url).apply(extras)).setup().also { opened += it }

    /**
     * Null while no player is attached, as after stop.
     */
    private fun player(activity: PlayerActivity) = activity.findViewById<PlayerView>(R.id.local_player_view).player

    /** Waits until the local player has read the served playlist (ten seconds long) and is not idle. */
    private fun waitForLocalPlayback(activity: PlayerActivity): Player {
        // Ten one-second entries give 10_000 ms; a missing player gives null, which counts as not
        // ready.
        waitUntil { player(activity)?.let { it.duration == 10_000L && it.playbackState != Player.STATE_IDLE } == true }
        return player(activity)!!
    }

    /**
     * Takes the next started intent off the shadow application's queue, so each call sees a
     * different start.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun playsAChannelFromHomeOnThePhone() {
        val activity = start { putExtra("name", "News 24") }.get()
        val player = waitForLocalPlayback(activity)
        assertEquals(url, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue("/live.m3u8" in requests)
        // Flags are a bit mask, so each flag is tested with and, not with equality.
        assertTrue(activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON != 0)

        assertTrue("News 24" in visibleTexts(activity.window.decorView))
        val fullScreen = activity.findViewById<View>(R.id.exo_fullscreen_icon)
        fullScreen.performClick()
        assertTrue(activity.window.attributes.flags and FLAG_FULLSCREEN != 0)
        fullScreen.performClick()
        assertFalse(activity.window.attributes.flags and FLAG_FULLSCREEN != 0)

        activity.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun stopAndStartRebuildThePlayerAtTheRememberedPosition() {
        val controller = start { putExtra("name", "News 24") }
        val view = controller.get().findViewById<PlayerView>(R.id.local_player_view)
        val layout = view.layoutParams
        val fullScreen = controller.get().findViewById<View>(R.id.exo_fullscreen_icon)
        val first = waitForLocalPlayback(controller.get())
        first.seekTo(5_000)
        // Full screen is entered before the stop, so the test can check that it survives the
        // rebuild.
        fullScreen.performClick()
        controller.pause().stop()
        // Stopping releases the player and detaches it from the view.
        assertNull(player(controller.get()))
        controller.start().resume()
        val second = waitForLocalPlayback(controller.get())
        assertNotSame(first, second)
        // A new player resumes at the position remembered before the stop, here 5_000 ms.
        assertEquals(5_000L, second.currentPosition)
        // Full screen outlives the rebuild, and leaving it gives the player its own layout back.
        assertTrue(controller.get().window.attributes.flags and FLAG_FULLSCREEN != 0)
        fullScreen.performClick()
        // The very same LayoutParams object comes back, not an equal copy.
        assertSame(layout, view.layoutParams)
    }

    @Test
    fun onlyPremiumUsersGetTheCastButton() {
        val free = start { putExtra("name", "News 24") }.get()
        assertEquals(View.GONE, free.findViewById<View>(R.id.cast_btn).visibility)
        free.findViewById<View>(R.id.fake_cast_btn).performClick()
        assertEquals(PremiumActivity::class.java.name, nextStarted())

        // Premium is set before the second activity starts, since the button choice is made at
        // start.
        DB(app).setPremium(true)
        val premium = start { putExtra("name", "News 24") }.get()
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.cast_btn).visibility)
        assertEquals(View.GONE, premium.findViewById<View>(R.id.fake_cast_btn).visibility)
    }

    @Test
    fun aCastSessionMovesPlaybackToTheCastDeviceAndBack() {
        val controller = start { putExtra("name", "News 24") }
        val activity = controller.get()
        // The cast gives access to playbackLooper, which is used to check the release below.
        val phone = waitForLocalPlayback(activity) as SimpleExoPlayer
        val client = sessions.startSessionForTest().remoteMediaClient
        waitUntil { client.mediaInfo != null }
        assertEquals(url, client.mediaInfo!!.contentId)
        assertEquals(MimeTypes.APPLICATION_M3U8, client.mediaInfo!!.contentType)
        assertEquals("News 24", client.mediaInfo!!.metadata!!.getString(MediaMetadata.KEY_TITLE))
        // The phone's player stays attached but has no media item while casting.
        assertNull(player(activity)!!.currentMediaItem) // the phone stopped playing
        waitUntil { nextStarted() == CastExpandedControllerActivity::class.java.name }
        // Stopped and started again while casting: the phone's player is released, not left running.
        controller.pause().stop().start().resume()
        // The old player's playback thread ends only once that player is released.
        waitUntil { !phone.playbackLooper.thread.isAlive }

        sessions.endSessionForTest()
        assertEquals(url, waitForLocalPlayback(activity).currentMediaItem!!.playbackProperties!!.uri.toString())
    }

    /** ChannelAdapter and MainActivity's realtime-database listener start the player with no name. */
    @Test
    fun aChannelWithoutANamePlaysOnAnOpenCastSessionAndThenOnThePhone() {
        // The session is already open when the activity starts, so the media goes straight to the
        // cast device.
        val client = sessions.startSessionForTest().remoteMediaClient
        val activity = start { putExtra("country", "ua") }.get()
        waitUntil { client.mediaInfo != null }
        assertEquals(url, client.mediaInfo!!.contentId)
        sessions.endSessionForTest()
        waitForLocalPlayback(activity)
    }

    companion object {
        /**
         * A version 3 media playlist with a one-second target duration and ten 1.0 s entries that
         * all name seg.ts; EXT-X-ENDLIST closes it, so the player knows the total length.
         */
        val PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n" +
            "#EXTINF:1.0,\nseg.ts\n".repeat(10) + "#EXT-X-ENDLIST\n"
        /** MPEG-TS null packets: a segment that carries no tracks. */
        val SEGMENT = ByteArray(188 * 4) { if (it % 188 == 0) 0x47 else if (it % 188 == 1) 0x1F else if (it % 188 == 3) 0x10 else -1 }
    }
}
