/*
 * Checks BrowserFragment, opened from an empty home: links in the page text are counted, each
 * playlist is listed once under the page title, and a chosen link opens AddPlaylistFragment filled
 * in. Since the WebView loads nothing, the tests call its chrome client, its view client and the
 * fragment's JavaScript interface themselves.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.playlist

import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.fragments.AddPlaylistFragment
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.fragments.BrowserFragment
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Robolectric's WebView loads nothing: the test plays the page's part (its title, its injected script). */
class BrowserTest : FoundationTest() {
    private val web get() = view<WebView>(R.id.webView)
    private fun count() = view<TextView>(R.id.found_links).text.toString()

    /** Home with no playlist says so, and the message opens the browser. */
    private fun openBrowser() {
        launch(R.id.homeFragment, onboarded = true)
        waitUntil { "Playlist is empty" in texts() }
        click("Playlist is empty")
        waitUntil { fragment is BrowserFragment && fragment.view != null }
    }

    /** What the injected script does: hands the page's text to the JavaScript interface, on the bridge's thread. */
    private fun pageText(text: String) {
        // Runs on a separate thread, like the bridge, and join makes the test wait until the call
        // returns.
        Thread { (fragment as BrowserFragment).jsInterface.sendM3uLinks(text) }.apply { start(); join() }
    }

    @Test
    fun foundLinksOpenAddPlaylistFilledIn() {
        openBrowser()
        shadowOf(web).webChromeClient.onReceivedTitle(web, "Free lists")
        // Four links: the two a.test ones differ only by the query, which is dropped, so they
        // count once, and the .html link is not a playlist, which leaves 2.
        pageText("Lists: http://a.test/tv/list.m3u8?token=1 mirror https://b.test/x.m3u, again http://a.test/tv/list.m3u8 about https://c.test/about.html")
        waitUntil { count() == "2" }
        click("Found playlists")
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.window!!.decorView
        assertEquals(listOf("Found playlists", "Free lists", "http://a.test/tv/list.m3u8", "Add", "Free lists", "https://b.test/x.m3u", "Add"),
            visibleTexts(rows))
        // Picks the row holding only the b.test link and its Add button.
        click("Add", find(rows) { it.isShown && "https://b.test/x.m3u" in visibleTexts(it) && "Add" in visibleTexts(it) && "http://a.test/tv/list.m3u8" !in visibleTexts(it) }!!)
        waitUntil { fragment is AddPlaylistFragment && fragment.view != null }
        assertFalse(dialog.isShowing)
        assertEquals("Free lists" to "https://b.test/x.m3u",
            view<EditText>(R.id.input_title).text.toString() to view<EditText>(R.id.input_playlist).text.toString())
    }

    @Test
    fun aNewPageCountsAfresh() {
        openBrowser()
        pageText("http://a.test/one.m3u")
        waitUntil { count() == "1" }
        // A finished page resets the count to 0 and shows the new address.
        shadowOf(web).webViewClient.onPageFinished(web, "https://c.test/next")
        waitUntil { count() == "0" }
        assertEquals("https://c.test/next", view<EditText>(R.id.etUrl).text.toString())
    }

    @Test
    fun aBareDomainOpensOverHttps() {
        openBrowser()
        view<EditText>(R.id.etUrl).apply { setText("tv.test/lists") }.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://tv.test/lists", shadowOf(web).lastLoadedUrl)
    }
}
