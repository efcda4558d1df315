/*
 * Exercises AddPlaylistFragment as it adds a playlist from a URL served on loopback and from a
 * picked file. It then checks what lands in Room and on the home screen. The m3u text and parsed
 * together define the parsing the tests expect: titles come after the attributes, option lines are
 * skipped and a URL with no EXTINF line is dropped. awaitStored polls Room with real sleeps
 * because the load runs off the app's clock, and the failure tests check that a fetch that fails,
 * an empty or invalid URL, or no picked file store nothing.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.playlist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.fragments.AddPlaylistFragment
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.visibleTexts
import java.io.ByteArrayInputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor

class AddPlaylistTest : FoundationTest() {
    /**
     * The quoted tvg-name holds a comma, yet the expected title is Cartoon One, the text after the
     * attribute list; the last URL has no EXTINF line and is absent from parsed.
     */
    private val m3u = """
        #EXTM3U
        #EXTINF:-1 tvg-name="Kids, HD" group-title="Kids",Cartoon One
        #EXTVLCOPT:http-user-agent=tv
        http://tv.test/cartoon1.m3u8

        #EXTINF:-1,Cartoon Two
        http://tv.test/cartoon2.m3u8
        http://tv.test/nameless.m3u8
    """.trimIndent()
    /**
     * The expected title and URL pairs, as a set, so row order does not matter.
     */
    private val parsed = setOf("Cartoon One" to "http://tv.test/cartoon1.m3u8", "Cartoon Two" to "http://tv.test/cartoon2.m3u8")

    /** Serves the playlist at /tv.m3u; any other path is not found. */
    private val asked = ConcurrentLinkedQueue<String>()
    /**
     * JUnit builds a new test instance for each test, so each test gets its own server on its own
     * free port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            asked += exchange.requestURI.path
            val body = m3u.toByteArray().takeIf { exchange.requestURI.path == "/tv.m3u" }
            // For the HttpServer, a length of -1 means no body, so an unknown path gets an empty
            // 404.
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            // Closing the exchange ends the response even when no body was written.
            exchange.close()
        }
        start()
    }
    private val site = "http://127.0.0.1:${server.address.port}"

    @After
    fun stopServer() = server.stop(0)

    private fun playlistsRow() = visibleTexts(view(R.id.recycler_playlists))
    private fun input(id: Int) = view<EditText>(id)
    /**
     * single throws unless exactly one stored playlist has this title.
     */
    private fun channelsOf(title: String) = db.playlistsDao().getAll().single { it.title == title }
        .let { p -> db.newChannelsDao().getChannelsById(p.id).map { it.title to it.url }.toSet() }

    /** Waits, without moving the app's clock, until the playlist [title] is in Room. */
    private fun awaitStored(title: String) {
        // At most 500 tries 20 ms apart, about ten seconds; a playlist row without any channels
        // yet does not count as stored.
        repeat(500) { if (db.playlistsDao().getAll().any { it.title == title } && channelsOf(title).isNotEmpty()) return; Thread.sleep(20) }
        error("$title not stored")
    }

    private fun openAddPlaylist() {
        launch(R.id.homeFragment, onboarded = true)
        nav.navigate(R.id.addPlaylistFragment)
        waitUntil { fragment is AddPlaylistFragment && fragment.view != null }
    }

    @Test
    fun fromAUrlItLandsInRoomAndShowsOnHome() {
        // With one playlist stored, home shows the playlists row, and its New entry opens the add
        // screen.
        seed("Old", 1)
        launch(R.id.homeFragment, onboarded = true)
        waitUntil { "New" in playlistsRow() }
        click("New", view(R.id.recycler_playlists))
        waitUntil { fragment is AddPlaylistFragment && fragment.view != null }
        input(R.id.input_title).setText("Kids")
        input(R.id.input_playlist).setText("$site/tv.m3u")
        click("Add")
        awaitStored("Kids")
        // After storing, the app returns home and the new playlist joins the row.
        waitUntil { nav.currentDestination?.id == R.id.homeFragment && "Kids" in playlistsRow() }
        click("Kids", view(R.id.recycler_playlists))
        // The list shows exactly the two parsed titles; the nameless URL adds no row.
        waitUntil { visibleTexts(view<RecyclerView>(R.id.channels_recycler)).toSet() == parsed.map { it.first }.toSet() }
        assertEquals(parsed, channelsOf("Kids"))
    }

    @Test
    fun aUrlThatCannotBeFetchedAddsNothingAndLaterAddsStillWork() {
        openAddPlaylist()
        // This path gets a 404 from the server.
        input(R.id.input_playlist).setText("$site/gone.m3u")
        click("Add")
        // Waits up to about two seconds for the server to see the request.
        repeat(100) { if ("/gone.m3u" !in asked) Thread.sleep(20) }
        Thread.sleep(300) // the failed load has ended by now
        // A failed load also leads back to home.
        waitUntil { nav.currentDestination?.id == R.id.homeFragment }
        nav.navigate(R.id.addPlaylistFragment)
        waitUntil { fragment is AddPlaylistFragment && fragment.view != null }
        input(R.id.input_title).setText("Second try")
        input(R.id.input_playlist).setText("$site/tv.m3u")
        click("Add")
        awaitStored("Second try")
        // Only the second playlist exists, so the failed attempt left no row behind.
        assertEquals(listOf("Second try"), db.playlistsDao().getAll().map { it.title })
    }

    @Test
    fun fromAPickedFileUnderTheDefaultTitle() {
        openAddPlaylist()
        // This option switches the form to a file, whose Select file button is used below.
        click("Playlist from the web")
        // With no file picked, nothing is added.
        click("Add")
        // With no file picked, the error goes on the pick button.
        assertEquals("Select file", view<Button>(R.id.btn_pick_file).error?.toString())
        idle(2000)
        assertEquals(R.id.addPlaylistFragment, nav.currentDestination?.id)
        click("Select file")
        // The shadow activity records the picker request instead of opening a picker.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        val picked = Uri.parse("content://files.test/document/tv.m3u")
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(m3u.toByteArray()))
        // A cursor whose every column gives tv.m3u, so the app reads that as the file's name.
        shadowOf(activity.contentResolver).setCursor(picked, object : BaseCursor() {
            override fun getColumnIndex(columnName: String) = 0
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int) = "tv.m3u"
            override fun close() {}
        })
        // Delivers the result as if the user had picked the registered document.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(picked))
        waitUntil { "tv.m3u" in texts() }
        // The picked content is copied into the cache under its own name.
        assertTrue(File(activity.cacheDir, "tv.m3u").exists())
        click("Add")
        // No title was typed, so the playlist is stored as Playlist.
        awaitStored("Playlist")
        assertEquals(parsed, channelsOf("Playlist"))
    }

    @Test
    fun anEmptyOrInvalidUrlAddsNothing() {
        openAddPlaylist()
        click("Add")
        assertEquals("Please enter the URL of an M3U8 playlist file", input(R.id.input_playlist).error?.toString())
        input(R.id.input_playlist).setText("not a playlist url")
        click("Add")
        // An empty field and a non-URL text get different messages.
        assertEquals("Please enter a URL", input(R.id.input_playlist).error?.toString())
        idle(2000)
        assertEquals(R.id.addPlaylistFragment, nav.currentDestination?.id)
        assertEquals(listOf<Any>(), db.playlistsDao().getAll())
    }
}
