package iptv.online.tv.all.channels.ru.ip.all.channels.tv.account

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.IPTVApp
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** SplashActivity asks the server where this device and its stored account stand. */
class SplashTest : AccountTest() {
    /**
     * Starts the splash and returns the simple class name of the next screen. The splash must also
     * be finishing, so Back cannot return to it.
     */
    private fun splashGoesTo(): String {
        val splash = start(SplashActivity::class.java)
        val next = waitStarted().screen
        assertTrue(splash.isFinishing)
        return next
    }

    @Test
    fun signedInDeviceOpensChannelsBindsTheUserAndTakesPremium() {
        val email = unique("start") + "@mail.example"
        val device = unique("tv")
        val uid = account(email, device)
        addDevice(device, "device_tv", "de", "")
        backend.setPremium(uid, true)
        thisDevice(device, uid, email)
        // Prem is reached statically, so it is reset in finally whatever the outcome, and later
        // tests start with premium off.
        try {
            assertEquals("MainActivity", splashGoesTo())
            // The server now records this device as belonging to the account's user.
            assertEquals(uid, call("deviceconfig", "device" to device)["device_user_uid"])
            assertTrue(IPTVApp.Prem.is_())
        } finally {
            IPTVApp.Prem.set_(false)
        }
    }

    @Test
    fun otherwiseSetUpOrLogin() {
        // A device the server does not know goes to the device set-up.
        thisDevice(unique("new"))
        assertEquals("DeviceConfigStep1", splashGoesTo())

        // A known device with nobody signed in on it goes to login.
        val known = unique("known")
        addDevice(known, "controller", "ua", "")
        thisDevice(known)
        assertEquals("LoginActivity", splashGoesTo())

        // A stored account that the server has not signed in on this device: login again.
        val email = unique("other") + "@mail.example"
        val uid = account(email, unique("elsewhere"))
        // The account was made on another device, so the server has no user on this one even
        // though an account is stored.
        thisDevice(known, uid, email)
        assertEquals("LoginActivity", splashGoesTo())
    }

    @Test
    fun premiumOnlyWhenTheServerSaysSo() {
        val email = unique("free") + "@mail.example"
        val device = unique("phone")
        val uid = account(email, device)
        // The device is bound to the user but nobody set premium on the server. A locally set
        // premium flag must therefore be cleared.
        addDevice(device, "controller", "ua", uid)
        thisDevice(device, uid, email)
        IPTVApp.Prem.set_(true)
        try {
            assertEquals("MainActivity", splashGoesTo())
            assertFalse(IPTVApp.Prem.is_())
        } finally {
            IPTVApp.Prem.set_(false)
        }
    }
}
