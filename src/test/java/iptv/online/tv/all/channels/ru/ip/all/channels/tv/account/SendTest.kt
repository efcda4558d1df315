package iptv.online.tv.all.channels.ru.ip.all.channels.tv.account

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.MainActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A channel click asks which device of the account plays it (SelectDeviceDialog). */
class SendTest : AccountTest() {
    private val news = "http://127.0.0.1/de/nachrichten.m3u8"
    /**
     * JUnit makes a new instance for each test, so each test gets its own e-mail.
     */
    private val email = unique("send") + "@mail.example"

    /**
     * One process stands in for each device in turn: the stored device id and account are switched
     * before MainActivity starts.
     */
    private fun open(device: String, uid: String): MainActivity {
        thisDevice(device, uid, email)
        val main = start(MainActivity::class.java)
        waitUntil { "DE Nachrichten" in main.texts }
        // Drains whatever the start itself launched, so later checks see only what follows.
        started()
        return main
    }

    /** The devices the dialog offers for a channel. */
    private fun pick(main: MainActivity): List<String> {
        click(main.findViewById(R.id.recycler), "DE Nachrichten")
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler)
        // Waits until at least two names show, so the device list has loaded.
        waitUntil { visibleTexts(list).size > 1 }
        return visibleTexts(list)
    }

    @Test
    fun phoneSendsTheChannelToTheTv() {
        val phone = unique("phone")
        val tv = unique("tv")
        val uid = account(email, phone)
        addDevice(phone, "controller", "de", uid, "Phone")
        addDevice(unique("tablet"), "controller", "de", uid, "Tablet")
        addDevice(tv, "device_tv", "de", uid, "Living room TV")
        open(tv, uid)
        val phoneMain = open(phone, uid)

        // The dialog offers the TV next to Current device but leaves the second controller,
        // Tablet, out.
        assertEquals(listOf("Current device", "Living room TV"), pick(phoneMain))
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Living room TV")
        assertEquals("Channel playing on Living room TV...", ShadowToast.getTextOfLatestToast())
        val player = waitStarted()
        assertEquals("PlayerActivity", player.screen)
        assertEquals(news to "de", player.getStringExtra("url") to player.getStringExtra("country"))
    }

    @Test
    fun playsHereWhenChosenAloneOrOnTheTv() {
        val phone = unique("phone")
        val tv = unique("tv")
        val uid = account(email, phone)
        addDevice(phone, "controller", "de", uid, "Phone")
        addDevice(tv, "device_tv", "de", uid, "Living room TV")
        pick(open(phone, uid))
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Current device")
        // Current device starts the player here at once, as the single recorded intent.
        val player = started().single()
        assertEquals(news to "de", player.getStringExtra("url") to player.getStringExtra("country"))

        // A TV plays its own clicks at once.
        click(open(tv, uid).findViewById(R.id.recycler), "DE Nachrichten")
        assertEquals("PlayerActivity", waitStarted().screen)

        // So does the only device of an account.
        val alone = unique("alone")
        val single = account(unique("single") + "@mail.example", alone)
        addDevice(alone, "controller", "de", single)
        // With one device on the account, the click plays at once.
        click(open(alone, single).findViewById(R.id.recycler), "DE Nachrichten")
        assertEquals(news, waitStarted().getStringExtra("url"))
    }

    @Test
    fun tvPlaysLaterChangesOnlyAndControllersDoNotListen() {
        val tv = unique("tv")
        val phone = unique("phone")
        val uid = account(email, tv)
        addDevice(tv, "device_tv", "de", uid)
        addDevice(phone, "controller", "de", uid)
        val channels = Firebase.database.reference.child("current_channels")
        // Written before the TV screen opens, so it must not start a player.
        channels.child(tv).setValue(mapOf("channel_url" to news, "country" to "de"))
        open(tv, uid)
        open(phone, uid)
        idle(100)
        // A write to the phone's node: controllers do not listen, so nothing starts.
        channels.child(phone).setValue(mapOf("channel_url" to news, "country" to "de"))
        idle(100)
        assertEquals(listOf<String>(), startedNames())

        // A write to the TV's node after its screen opened starts exactly one player with the new
        // url.
        channels.child(tv).setValue(mapOf("channel_url" to "http://127.0.0.1/de/kinder.m3u8", "country" to "de"))
        idle(100)
        assertEquals(listOf("http://127.0.0.1/de/kinder.m3u8"), started().map { it.getStringExtra("url") })
    }

    @Test
    fun aClosedTvScreenStopsListening() {
        val tv = unique("tv")
        val uid = account(email, tv)
        addDevice(tv, "device_tv", "de", uid)
        thisDevice(tv, uid, email)
        // The controller is kept so that the test can step the activity through its end of life.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { "DE Nachrichten" in screen.get().texts }
        idle(100)
        // Once the screen is destroyed, a write to its node starts nothing.
        screen.pause().stop().destroy()
        // Drains the starts made while the screen was open.
        started()
        Firebase.database.reference.child("current_channels").child(tv).setValue(mapOf("channel_url" to news, "country" to "de"))
        idle(100)
        assertEquals(listOf<String>(), startedNames())
    }
}
