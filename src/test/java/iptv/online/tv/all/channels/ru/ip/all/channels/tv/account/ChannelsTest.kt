package iptv.online.tv.all.channels.ru.ip.all.channels.tv.account

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.IPTVApp
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.AppDatabase
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.ChannelEntity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.MainActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** MainActivity lists the channels of the device's first country. */
class ChannelsTest : AccountTest() {
    /**
     * Stream URL of the row shown as "DE Kinder"; the Room favourites are keyed by this string, so
     * the tests insert, look up and delete by it.
     */
    private val kinder = "http://127.0.0.1/de/kinder.m3u8"
    private lateinit var main: MainActivity
    /**
     * A getter, so it reads the view of the MainActivity that the latest open() stored in main.
     */
    private val recycler get() = main.findViewById<RecyclerView>(R.id.recycler)
    private fun channels() = visibleTexts(recycler)
    /**
     * The one attached row whose channel_text equals name; single throws if none or several match,
     * so a row must be laid out to be found.
     */
    private fun row(name: String) = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        .single { it.findViewById<TextView>(R.id.channel_text).text == name }
    /**
     * The resource id the row's fav drawable was created from, as Robolectric's drawable shadow
     * records it, compared below with ic_fav_filled, ic_fav and ic_prem.
     */
    private fun icon(name: String) = shadowOf(row(name).findViewById<ImageView>(R.id.fav).drawable).createdFromResId
    /**
     * A shown overlay marks a locked row.
     */
    private fun locked(name: String) = row(name).findViewById<View>(R.id.overlay).isShown

    /**
     * Clicks the row's fav icon, then idles so the click's effects settle before the next check.
     */
    private fun fav(name: String) {
        row(name).findViewById<View>(R.id.fav).performClick()
        idle(10)
    }

    /** A phone of a new account, set up for "de,ua", with MainActivity open on it. */
    private fun open(): String {
        // unique() adds System.nanoTime(), so each open() gets its own e-mail and device id on the
        // backend.
        val email = unique("watch") + "@mail.example"
        val device = unique("phone")
        val uid = account(email, device)
        // The device's countries are "de,ua"; the first, de, gives the German list with the
        // country name Germany asserted below.
        addDevice(device, "controller", "de,ua", uid, "My phone")
        thisDevice(device, uid, email)
        main = start(MainActivity::class.java)
        // Three rows is the full German list; waiting for it means loading is done before a test
        // reads rows or icons.
        waitUntil { channels().size == 3 }
        return email
    }

    @Test
    fun firstCountryWithFavouritesFirstAndPremiumLocked() {
        val dao = AppDatabase(app).channelDao()
        // Stored as a favourite before the activity starts, so the first screen already shows it
        // first with the filled icon.
        dao.insertAll(ChannelEntity(kinder, true))
        try {
            val email = open()
            assertEquals("Germany", main.findViewById<TextView>(R.id.country_name).text)
            assertEquals(listOf("DE Kinder", "DE Nachrichten", "DE Sport"), channels())
            // Worked case: DE Kinder is a favourite (filled), DE Nachrichten is plain, and DE
            // Sport is premium, so it gets ic_prem.
            assertEquals(listOf(R.drawable.ic_fav_filled, R.drawable.ic_fav, R.drawable.ic_prem), channels().map { icon(it) })
            // Only the premium row is covered by the overlay for a non-premium user.
            assertEquals(listOf(false, false, true), channels().map { locked(it) })
            assertEquals("My phone", main.findViewById<TextView>(R.id.device_name).text)
            assertEquals(email, main.findViewById<TextView>(R.id.device_email).text)
            // Opening MainActivity without premium has already started PremiumActivity once.
            assertEquals(listOf("PremiumActivity"), startedNames())
        } finally {
            // Removes the row again, so the favourite does not carry over into other tests that
            // use the same database.
            dao.delete(ChannelEntity(kinder))
        }
    }

    @Test
    fun favouriteTogglesInRoom() {
        val dao = AppDatabase(app).channelDao()
        try {
            open()
            fav("DE Kinder")
            // The first click stores the row as a favourite in Room; the second click below clears
            // it.
            assertTrue(dao.findByUrl(kinder).isFav)
            assertEquals(R.drawable.ic_fav_filled, icon("DE Kinder"))
            fav("DE Kinder")
            assertFalse(dao.findByUrl(kinder).isFav)
        } finally {
            dao.delete(ChannelEntity(kinder))
        }
    }

    @Test
    fun lockOpensPremiumAndPremiumUsersHaveNone() {
        open()
        // Drains the intents recorded so far, so the assertion below counts only what the two
        // clicks started.
        started()
        // Both the click on the locked row and the click on its icon start PremiumActivity.
        click(recycler, "DE Sport")
        fav("DE Sport")
        assertEquals(listOf("PremiumActivity", "PremiumActivity"), startedNames())

        // IPTVApp.Prem is global state; the finally block sets it back to false for the tests that
        // follow.
        IPTVApp.Prem.set_(true)
        try {
            // A second open() gives a fresh account and a fresh MainActivity that reads the flag
            // now set.
            open()
            assertEquals(listOf(false, false, false), channels().map { locked(it) })
            // For a premium user the premium row shows the plain star in place of ic_prem.
            assertEquals(R.drawable.ic_fav, icon("DE Sport"))
            assertFalse(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_prem).isVisible)
            click(recycler, "DE Sport")
            assertFalse("PremiumActivity" in startedNames())
        } finally {
            IPTVApp.Prem.set_(false)
        }
    }

    @Test
    fun searchAndCountryPicker() {
        open()
        val search = main.findViewById<TextView>(R.id.search)
        // Matching ignores case: "SPORT" keeps only "DE Sport".
        search.text = "SPORT"
        idle(10)
        assertEquals(listOf("DE Sport"), channels())
        // An empty query brings back all three rows.
        search.text = ""
        idle(10)
        assertEquals(3, channels().size)

        main.findViewById<View>(R.id.country_select_btn).performClick()
        // The country picker opens as a PopupWindow; Robolectric's application shadow keeps the
        // latest one shown.
        val popup = shadowOf(app).latestPopupWindow
        waitUntil { "United States" in visibleTexts(popup.contentView) }
        assertEquals(listOf("Ukraine", "United States", "Germany"), visibleTexts(popup.contentView))
        // Picking a country closes the popup and reloads the list for that country.
        click(popup.contentView, "United States")
        assertFalse(popup.isShowing)
        // The US list arrives later, so the test waits before it reads the country name and rows.
        waitUntil { "US News" in channels() }
        assertEquals("United States", main.findViewById<TextView>(R.id.country_name).text)
        assertEquals(listOf("US News", "US Weather", "US Movies"), channels())
    }

    @Test
    fun drawerItems() {
        open()
        // Drains the PremiumActivity started by open(), so the destructuring below sees only the
        // two drawer clicks.
        started()
        main.findViewById<View>(R.id.menu).performClick()
        // The drawer slides in as frames are drawn: here its scroll is run as drawing would.
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        repeat(40) { drawer.computeScroll(); idle(20) }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT))
        click(drawer, "Premium")
        click(drawer, "Contact us")
        // started() returns exactly these two intents in the order they were started, premium
        // first.
        val (premium, contact) = started()
        assertEquals("PremiumActivity", premium.screen)
        // The contact intent carries the mail intent under EXTRA_INTENT, as a chooser intent does.
        val mail = contact.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@mail.example", mail.action to mail.dataString)
    }
}
