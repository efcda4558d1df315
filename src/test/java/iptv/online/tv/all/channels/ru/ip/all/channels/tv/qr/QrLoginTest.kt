/*
 * Runs the QR sign-in between a TV and a phone in one Robolectric process, against the loopback
 * backend. The TV shows an encrypted code in QRLoginDialog, a signed-in phone reads it through
 * LoginViaQrActivity, and the TV then takes on the phone's account. Both sides share one app, so
 * the test switches the Android ID with useDevice and rewrites Prefs to act as each device in
 * turn. Accounts and the TV's device config are made directly over HTTP before any screen opens.
 * The second test checks that the phone turns away an expired code and a foreign text without
 * adding a user to the TV.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.qr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.client.android.Intents
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.AppTest
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.DeviceConfig
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.LoginResult
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.LoginActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.LoginViaQrActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.MainActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.SettingsActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.SplashActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.dialogs.QRLoginDialog
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.AESCrypt
import java.net.URL
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class QrLoginTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so this random eight-character suffix gives each
     * test its own e-mails and device names.
     */
    private val id = UUID.randomUUID().toString().take(8)
    private val tv = "tv-$id"

    private fun get(path: String) = URL("http://127.0.0.1:${backend.port()}/$path").readText()

    /**
     * Rewrites the secure setting ANDROID_ID, which is how the test switches between acting as the
     * TV and acting as the phone.
     */
    private fun useDevice(device: String) = Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)

    /** An account on the backend, signed in on [device]; its uid. */
    private fun account(email: String, device: String): String {
        get("sauth?email=$email")
        return Gson().fromJson(get("auth?email=$email&device=$device&code=${backend.lastCode(email)}"), LoginResult::class.java).uid
    }

    /** The TV's device config on the backend, as its set-up leaves it, with [users]. */
    private fun tvConfig(users: String) =
        get("adddeviceconfig?device_type=device_tv&countries=ua&device=$tv&device_user_uid=$users&device_name=TV")

    /**
     * Reads the TV's user list back from the backend, to see whether a scan added anyone.
     */
    private fun tvUsers() = Gson().fromJson(get("deviceconfig?device=$tv"), DeviceConfig::class.java).device_user_uid

    /**
     * Each call takes the intent off Robolectric's queue of started activities, so the next call
     * sees the following one, or null.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** A phone signed in to [uid] opens the QR scan from its settings and the scanner reads [text]. */
    private fun phoneScans(uid: String, email: String, text: String): LoginViaQrActivity {
        useDevice("phone-$id")
        Prefs(app).uid = uid
        Prefs(app).email = email
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        settings.findViewById<View>(R.id.login_via_qr).performClick()
        val opened = nextStarted()!!
        assertEquals(LoginViaQrActivity::class.java.name, opened.component!!.className)
        val phone = Robolectric.buildActivity(LoginViaQrActivity::class.java, opened).setup().get()
        // The activity asks for the scanner's result; answering with a ZXing scan result hands it
        // [text] as if the camera had read it.
        val scan = shadowOf(phone).nextStartedActivityForResult.intent
        shadowOf(phone).receiveResult(scan, Activity.RESULT_OK,
            Intent().putExtra(Intents.Scan.RESULT, text).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"))
        return phone
    }

    @Test
    fun aSignedInPhoneScansTheTvsCodeAndTheTvSignsIn() {
        val before = account("qr-old-$id@mail.example", "other-$id") // the TV's earlier user
        val email = "qr-$id@mail.example"
        val uid = account(email, "phone-$id")
        // The TV starts with only the earlier user, who must not sign it in while it polls.
        tvConfig(before)
        useDevice(tv)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.login_with_qr).performClick()
        val dialog = Robolectric.buildActivity(QRLoginDialog::class.java, nextStarted()).setup().get()

        // The drawable becomes a BitmapDrawable only once the dialog has drawn the code.
        waitUntil { dialog.findViewById<ImageView>(R.id.qr).drawable is BitmapDrawable }
        val bitmap = (dialog.findViewById<ImageView>(R.id.qr).drawable as BitmapDrawable).bitmap
        // getPixels copies ARGB values row by row into pixels, which RGBLuminanceSource turns into
        // grey levels for the decoder.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The bitmap holds the code alone, so it is read as a pure barcode (the general finder misses a few codes).
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
        val (scheme, device, expiry) = AESCrypt.decrypt(code).split("://")
        assertEquals(listOf("IAUTH", tv), listOf(scheme, device))
        // The expiry lies ten minutes ahead, less the time since the code was made. For example, a
        // code made at t and checked at t + 2 s gives 598 000.
        assertTrue(expiry.toLong() - System.currentTimeMillis() in 590_000..600_000)
        // The TV keeps polling; its earlier user does not sign it in.
        waitUntil { dialog.findViewById<TextView>(R.id.timer).text == "9:57" }
        assertFalse(dialog.isFinishing)

        val phone = phoneScans(uid, email, code)
        // Drains what the phone started (its scanner), so later nextStarted calls see only what
        // the TV starts.
        while (nextStarted() != null) continue // the phone's scanner
        Prefs(app).uid = "" // the TV's own preferences: not signed in
        Prefs(app).email = ""
        // Back to the TV's Android ID before its dialog polls again.
        useDevice(tv)
        waitUntil { phone.isFinishing }
        assertEquals("Device signed in", ShadowToast.getTextOfLatestToast())

        waitUntil { dialog.isFinishing }
        // The TV's preferences now hold the phone's account, both its uid and its e-mail.
        assertEquals(listOf(uid, email), listOf(Prefs(app).uid, Prefs(app).email))
        // Signing in starts SplashActivity, and building it lets the test see it go on to
        // MainActivity.
        val splash = nextStarted()!!
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        waitUntil { nextStarted()?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun thePhoneRefusesAnExpiredCodeAndAForeignText() {
        val email = "qr-$id@mail.example"
        val uid = account(email, "phone-$id")
        // The TV has no users, so tvUsers() must still be empty after both scans.
        tvConfig("")
        val expired = AESCrypt.encrypt("IAUTH://$tv://${System.currentTimeMillis() - 1000}")
        // The second text is a plain URL that contains IAUTH and the TV's name but is not an
        // encrypted code.
        for (text in listOf(expired, "https://example.com/IAUTH://$tv")) {
            val phone = phoneScans(uid, email, text)
            // Each refused text finishes the phone's activity at once and shows a toast.
            assertTrue(phone.isFinishing)
            assertEquals("Invalid or expired QR code", ShadowToast.getTextOfLatestToast())
        }
        assertEquals("", tvUsers())
    }
}
