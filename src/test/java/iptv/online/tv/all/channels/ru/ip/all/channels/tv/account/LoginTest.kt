package iptv.online.tv.all.channels.ru.ip.all.channels.tv.account

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ActivityLoginBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.LoginActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** LoginActivity, e-mail → code → account stored, device config written → SplashActivity. */
class LoginTest : AccountTest() {
    private lateinit var login: LoginActivity
    private lateinit var views: ActivityLoginBinding

    private fun open(intent: Intent? = null) {
        login = start(LoginActivity::class.java, intent)
        // Binds to the root of the layout inside android.R.id.content, so views reaches the same
        // widgets the activity shows.
        views = ActivityLoginBinding.bind(login.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * One submit button serves both the e-mail step and the code step; the field filled decides
     * which step runs.
     */
    private fun submit(field: EditText, text: String) {
        field.setText(text)
        views.submitBtn.performClick()
        idle(10)
    }

    private fun requestCode(email: String) {
        submit(views.emailInput, email)
        // The code field shows only once the code request has been answered.
        waitUntil { views.codeInput.isShown }
    }

    @Test
    fun codeLoginStoresTheAccountAndWritesTheDeviceConfig() {
        val email = unique("login") + "@mail.example"
        val device = unique("tv")
        thisDevice(device)
        // The same extras that DeviceConfigStep2 passes after a new device's set-up.
        open(Intent().putExtra("device_type", "device_tv").putExtra("countries", "ua,de"))
        requestCode(email)
        assertEquals("Code requested", views.codeStatus.text.toString())
        submit(views.codeInput, backend.lastCode(email)!!)
        assertEquals("SplashActivity", waitStarted().screen)
        assertTrue(login.isFinishing)
        val uid = call("cauth", "email" to email, "device" to device)["uid"]
        assertEquals(listOf(uid, email), listOf(Prefs(app).uid, Prefs(app).email))
        val config = call("deviceconfig", "device" to device)
        // The config written at login takes the type and countries from the extras and the uid of
        // the account.
        assertEquals(listOf("device_tv", "ua,de", uid), listOf(config["device_type"], config["countries"], config["device_user_uid"]))
    }

    @Test
    fun wrongInputIsRefused() {
        val email = unique("typo") + "@mail.example"
        val device = unique("phone")
        thisDevice(device)
        open()
        // A value without an at sign is refused on the device: a toast, and the code field stays
        // hidden.
        submit(views.emailInput, "no-at-sign.example")
        assertEquals("Invalid email", ShadowToast.getTextOfLatestToast())
        assertFalse(views.codeInput.isShown)

        requestCode(email)
        val code = backend.lastCode(email)!!
        // A code of three characters is refused with "Invalid code".
        submit(views.codeInput, code.take(3))
        assertEquals("Invalid code", ShadowToast.getTextOfLatestToast())
        // A different four-digit code: "0042" becomes "0043", and "9999" wraps by % 10000 to
        // "0000". The server refuses it, and the answer comes later, hence the waitUntil.
        submit(views.codeInput, String.format("%04d", (code.toInt() + 1) % 10000))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Incorrect code" }
        assertTrue(views.codeInput.isShown)
        // Wrong codes leave the screen in place and start nothing.
        assertEquals(listOf<Intent>(), started())

        // Without set-up extras (a known device) the right code goes on without writing a config.
        submit(views.codeInput, code)
        assertEquals("SplashActivity", waitStarted().screen)
        assertTrue(runCatching { call("deviceconfig", "device" to device) }.isFailure)

        open()
        // The QR button starts QRLoginDialog and nothing else.
        login.tap("Log in with a QR code")
        assertEquals(listOf("QRLoginDialog"), startedNames())
    }

    @Test
    fun newCodeOnlyAfterTheCountdown() {
        open()
        requestCode(unique("again") + "@mail.example")
        // After a short while the status shows the countdown and takes no clicks, so no new code
        // can be asked for.
        idle(2500)
        assertTrue(views.codeStatus.text.startsWith("You will be able to request another code in"))
        assertFalse(views.codeStatus.hasOnClickListeners())
        // Idling a further 60000 ms lets the countdown run out; the status then offers a new code
        // and takes clicks.
        idle(60000)
        assertEquals("Request new code", views.codeStatus.text.toString())
        views.codeStatus.performClick()
        waitUntil { views.codeStatus.text.toString() == "Code requested" }
    }

    @Test
    fun refusedCodeRequestLeavesTheScreenUsable() {
        open()
        // The LoginViewModel instance the activity itself uses, fetched through its
        // ViewModelProvider.
        val model = ViewModelProvider(login)[LoginViewModel::class.java]
        // The private iptvService field is swapped by reflection; served keeps the real service so
        // it can be put back.
        val service = LoginViewModel::class.java.getDeclaredField("iptvService").apply { isAccessible = true }
        val served = service.get(model)
        // The same server under a path it does not serve: the code request is answered 404.
        service.set(model, Retrofit.Builder().baseUrl("http://127.0.0.1:${backend.port()}/refused/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(IPTVService::class.java))
        views.emailInput.setText(unique("refused") + "@mail.example")
        views.submitBtn.performClick()
        // The button is disabled while the request is under way.
        assertFalse(views.submitBtn.isEnabled)
        // After the error, the button is enabled again, the progress view is hidden and the e-mail
        // field is still there.
        waitUntil { views.submitBtn.isEnabled }
        assertFalse(views.prgress.isShown)
        assertTrue(views.emailInput.isShown)

        // With the real service back, the same e-mail gets a code, so the failed request left no
        // state behind.
        service.set(model, served)
        requestCode(views.emailInput.text.toString())
        assertEquals("Code requested", views.codeStatus.text.toString())
    }
}
