package iptv.online.tv.all.channels.ru.ip.all.channels.tv.playlist

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import gt0.ads.DB
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.AppTest
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.NewChannelEntity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.NewDatabase
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.PlaylistEntity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.FoundationActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.Preferences
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.visibleTexts
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the playlist half (FoundationActivity) as a user would. The playlist database outlives a
 * test in this JVM (NewDatabase's companion), so each test starts with it emptied.
 */
abstract class FoundationTest : AppTest() {
    val app get() = RuntimeEnvironment.getApplication()
    val db get() = NewDatabase(app)
    lateinit var activity: FoundationActivity

    @Before
    fun emptyPlaylists() {
        backend
        db.clearAllTables()
    }

    /** Launches the app and waits until the splash has moved on to [destination]. */
    fun launch(destination: Int, onboarded: Boolean = false, premium: Boolean = false) {
        // The store's check at start-up (nothing owned) runs first; a premium flag set after it
        // stands, as after a recent purchase.
        idle(0)
        Preferences(app).setOnBoarded(onboarded)
        DB(app).setPremium(premium)
        activity = Robolectric.buildActivity(FoundationActivity::class.java).setup().get()
        // The destination changes before the fragment's view exists, so both are awaited.
        waitUntil { nav.currentDestination?.id == destination && fragment.view != null }
    }

    val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The nav host's last child fragment is the one on screen.
     */
    val fragment: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last()

    fun texts(): List<String> = visibleTexts(fragment.requireView())

    fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)

    /** Clicks the shown view under [root] whose text is [text], or its nearest clickable parent. */
    fun click(text: String, root: View = fragment.requireView()) {
        // Depth-first, so the first match in tree order wins.
        var v: View? = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("no \"$text\" in ${visibleTexts(root)}")
        // A row's text is often not clickable itself, so the click goes to the nearest clickable
        // ancestor.
        while (!v!!.isClickable) v = v.parent as View
        v.performClick()
        // Runs posted work so the click's effects are visible to the caller.
        idle(0)
    }

    /** A playlist of [count] channels named "<title> <i>" (URL http://tv.test/<i>.m3u8); those in [favs] are favourites. */
    fun seed(title: String, count: Int, favs: Set<Int> = setOf()): Int {
        // Masked to 20 bits (at most 1,048,575). Then id * 1000 + 999 = 1,048,575,999 stays below
        // Int.MAX_VALUE. Channel ids stay apart while count ≤ 1000, and two seeds with one title
        // share an id.
        val id = title.hashCode() and 0xfffff
        db.playlistsDao().insertAll(PlaylistEntity(id, title, ""))
        db.newChannelsDao().insertAll(*Array(count) { NewChannelEntity(id * 1000 + it, id, "$title $it", "http://tv.test/$it.m3u8", it in favs) })
        return id
    }

    /** The next activity the app started. */
    fun started(): Intent = shadowOf(app).nextStartedActivity ?: error("nothing started")

    /**
     * Checks root itself first, then its children in order, returning the first match or null.
     */
    fun find(root: View, test: (View) -> Boolean): View? = if (test(root)) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }
}
