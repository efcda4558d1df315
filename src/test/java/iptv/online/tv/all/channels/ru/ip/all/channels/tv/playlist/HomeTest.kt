/*
 * Drives the home screen against playlists seeded straight into Room. Channels load in pages of 50
 * rows, favourites first and with an ad row unless the user is premium. Each row opens the player,
 * deletes a channel, marks a favourite or shares it. Further tests cover search within the
 * selected playlist, a single listener after coming back from the browser, premium hiding offers,
 * and the drawer's restore action. A Koin override counts the interstitials around each opening of
 * the player.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.playlist

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import gt0.ads.GtAd
import gt0.ads.GtGtAdImpl
import gt0.ads.use.NativeAdViewHolder
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.PlayerActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.fragments.BrowserFragment
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels.HomeViewModel
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.visibleTexts
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.shadows.ShadowToast

class HomeTest : FoundationTest() {
    private val channels get() = view<RecyclerView>(R.id.channels_recycler)
    private fun shownChannels() = visibleTexts(channels)
    private fun row(title: String) = find(channels) { it.parent == channels && title in visibleTexts(it) }!!

    @Test
    fun homeListsOpensFavouritesDeletesAndShares() {
        var interstitials = 0
        val real = GtGtAdImpl(app)
        // Replaces the ad object with one that delegates everything and counts showInterstitial
        // calls, then forwards them so onDone still runs.
        loadKoinModules(module {
            single<GtAd> {
                object : GtAd by real {
                    override fun showInterstitial(activity: Activity, onDone: () -> Unit) {
                        interstitials++
                        real.showInterstitial(activity, onDone)
                    }
                }
            }
        })
        // 120 channels with Sports 7 as the only favourite.
        val id = seed("Sports", 120, favs = setOf(7))
        launch(R.id.homeFragment, onboarded = true)
        waitUntil { channels.childCount > 0 }
        assertEquals(listOf("Sports", "New"), visibleTexts(view(R.id.recycler_playlists)))
        // The favourite comes first, then the rest in order.
        assertEquals(listOf("Sports 7", "Sports 0", "Sports 1"), shownChannels().take(3))
        // Position 1 holds a native ad row.
        assertTrue(channels.findViewHolderForAdapterPosition(1) is NativeAdViewHolder)
        // Only the first page of 50 rows is loaded.
        assertEquals(50, channels.adapter!!.itemCount)
        // A deleted row's place goes to the next channel when the next page loads.
        row("Sports 5").findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { "Sports 5" !in shownChannels() }
        // Scrolling the outer NestedScrollView to the list's end loads the next page.
        view<NestedScrollView>(R.id.nested).scrollTo(0, channels.height)
        idle(100)
        // Two pages of 50 make 100, minus the deleted row leaves 99.
        assertEquals(99, channels.adapter!!.itemCount)
        assertTrue("Sports 49" in shownChannels())

        val opened = (1..3).map {
            row("Sports 2").performClick()
            idle(0)
            val intent = started()
            assertEquals(PlayerActivity::class.java.name, intent.component?.className)
            assertEquals("http://tv.test/2.m3u8" to "Sports 2", intent.getStringExtra("url") to intent.getStringExtra("name"))
            interstitials
        }
        // An interstitial shows on the first and third opening but not the second.
        assertEquals(listOf(1, 1, 2), opened)

        row("Sports 3").findViewById<View>(R.id.btn_fav).performClick()
        // 119 channels remain after the delete, and Sports 3 is now a favourite.
        waitUntil { db.newChannelsDao().getChannelsById(id).let { all -> all.size == 119 && all.single { it.title == "Sports 3" }.isFav } }

        row("Sports 4").findViewById<View>(R.id.btn_share).performClick()
        // Sharing goes through a chooser, whose EXTRA_INTENT carries the text.
        val text = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("Channel URL: http://tv.test/4.m3u8\n📺 Channel: Sports 4"))
    }

    @Test
    fun searchLooksOnlyInTheSelectedPlaylist() {
        seed("Alpha", 12)
        seed("Beta", 3)
        launch(R.id.homeFragment, onboarded = true)
        waitUntil { "Alpha" in visibleTexts(view(R.id.recycler_playlists)) }
        click("Alpha", view(R.id.recycler_playlists))
        // Titles that contain a 1 are Alpha 1, Alpha 10 and Alpha 11.
        view<EditText>(R.id.input_search).setText("a 1")
        waitUntil { shownChannels() == listOf("Alpha 1", "Alpha 10", "Alpha 11") }
        view<EditText>(R.id.input_search).setText("")
        waitUntil { shownChannels().size == 12 }
        click("Beta", view(R.id.recycler_playlists))
        // With Beta selected, searching Alpha matches nothing from the other playlist.
        view<EditText>(R.id.input_search).setText("Alpha")
        waitUntil { texts().contains("Playlist is empty") && shownChannels().isEmpty() }
        assertEquals(listOf<String>(), shownChannels())
    }

    @Test
    fun backFromTheBrowserTheListHasOneListener() {
        launch(R.id.homeFragment, onboarded = true)
        val home = fragment
        waitUntil { "Playlist is empty" in texts() }
        click("Playlist is empty")
        waitUntil { fragment is BrowserFragment && fragment.view != null }
        nav.popBackStack()
        waitUntil { fragment === home && home.view != null && "Playlist is empty" in texts() }
        // Exactly one subscriber means the rebuilt view did not add a second collector to the same
        // flow.
        assertEquals(1, (home.getViewModel<HomeViewModel>().uiState as MutableSharedFlow<*>).subscriptionCount.value)
    }

    @Test
    fun premiumUsersGetNoAdRowAndNoPremiumOffers() {
        seed("Movies", 3)
        launch(R.id.homeFragment, onboarded = true, premium = true)
        waitUntil { channels.childCount > 0 }
        assertEquals(listOf("Movies 0", "Movies 1", "Movies 2"), shownChannels())
        // Three channels and no ad row.
        assertEquals(3, channels.adapter!!.itemCount)
        assertFalse("Premium" in texts())
        assertFalse(activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_prem).isVisible)
    }

    @Test
    fun sidebarRestoreFindsNoPurchase() {
        launch(R.id.homeFragment, onboarded = true)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // The menu icon opens the drawer.
        view<View>(R.id.imageView).performClick()
        slide()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val sidebar = activity.findViewById<NavigationView>(R.id.nav_view)
        assertEquals(listOf("Premium", "Restore purchases", "Contact us", "Feedback", "Rate app", "More apps"), visibleTexts(sidebar))
        click("Restore purchases", sidebar)
        slide()
        // With nothing owned, restore shows this toast and closes the drawer.
        assertEquals("No purchase found", ShadowToast.getTextOfLatestToast())
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    /** Lets the drawer slide: Robolectric does not draw frames, and the drawer moves as it is drawn. */
    private fun slide() {
        val decor = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        // Thirty rounds of idling and drawing give the drawer frames to move in.
        repeat(30) { idle(20); decor.draw(canvas) }
    }
}
