package iptv.online.tv.all.channels.ru.ip.all.channels.tv.account

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.DevicesActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** SettingsActivity and the account's devices (DevicesActivity). */
@Config(shadows = [RestartAlarm::class])
class SettingsTest : AccountTest() {
    @Test
    fun logoutForgetsTheAccountAndRestartsAtTheSplash() {
        val email = unique("leave") + "@mail.example"
        val device = unique("phone")
        thisDevice(device, account(email, device), email)
        // Clears the static left by earlier tests, so the wait below sees only this logout's
        // alarm.
        RestartAlarm.restart = null
        val settings = start(SettingsActivity::class.java)
        settings.tap("Log out")
        // The account is cleared at the tap itself; the restart comes later, hence the wait.
        assertEquals(listOf("", ""), listOf(Prefs(app).uid, Prefs(app).email))
        waitUntil { RestartAlarm.restart != null }
        assertEquals("SplashActivity", RestartAlarm.restart!!.screen)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun deviceTypeShownAndChangedFromSettings() {
        // Starts a new SettingsActivity for each extra value and returns the resource id of its
        // device type drawable.
        fun image(type: String?) = shadowOf(start(SettingsActivity::class.java, Intent().putExtra("user_device_type", type))
            .findViewById<ImageView>(R.id.device_type_img).drawable).createdFromResId
        // Only device_tv shows the TV icon; controller and a missing extra both show the phone
        // icon.
        assertEquals(listOf(R.drawable.ic_tv, R.drawable.ic_phone, R.drawable.ic_phone), listOf(image("device_tv"), image("controller"), image(null)))
        // Drains the intents left by the three starts above.
        started()

        start(SettingsActivity::class.java).tap("Device type")
        val step1 = started().single()
        assertEquals("DeviceConfigStep1", step1.screen)
        assertTrue(step1.getBooleanExtra("from_settings", false))
    }

    @Test
    fun devicesListsTheAccountsDevicesAndDeletesOne() {
        val email = unique("owner") + "@mail.example"
        val phone = unique("phone")
        val tv = unique("tv")
        val uid = account(email, phone)
        addDevice(phone, "controller", "ua", uid, "Phone")
        addDevice(tv, "device_tv", "ua", uid, "Kitchen TV")
        // A TV on another account, which must not appear in this list.
        addDevice(unique("stranger"), "device_tv", "ua", account(unique("other") + "@mail.example", "x"), "Not mine")
        thisDevice(phone, uid, email)
        start(SettingsActivity::class.java).tap("Devices")
        // DevicesActivity is started with the very intent SettingsActivity recorded, extras
        // included.
        val devices = start(DevicesActivity::class.java, started().single())
        waitUntil { "Kitchen TV" in devices.texts }
        // A header, then a name and a Delete button for each of the two devices; the stranger's TV
        // is absent.
        assertEquals(listOf("Devices", "Phone", "Delete", "Kitchen TV", "Delete"), devices.texts)
        // Child 1 is the Kitchen TV row, so its Delete button is clicked.
        click(devices.findViewById<RecyclerView>(R.id.recycler).getChildAt(1), "Delete")
        waitUntil { "Kitchen TV" !in devices.texts }
        // The device is gone on the server too: its deviceconfig call now fails.
        assertTrue(runCatching { call("deviceconfig", "device" to tv) }.isFailure)
    }

    @Test
    fun qrLoginAsksForTheCameraFirst() {
        val settings = start(SettingsActivity::class.java)
        settings.tap("Log in a TV with a QR code")
        // The request Robolectric recorded for this activity, with its code and permissions,
        // replayed below as the user's answer.
        val asked = shadowOf(settings).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        assertEquals(listOf<String>(), startedNames())
        // A denial starts nothing.
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf<String>(), startedNames())

        // The grant is made in the application shadow first, so later permission checks also see
        // it, and then reported to the activity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("LoginViaQrActivity"), startedNames())
        // Once granted, the button opens the scanner at once.
        settings.tap("Log in a TV with a QR code")
        // startedNames() drained the earlier intent, so this one entry is the new start made
        // without asking again.
        assertEquals(listOf("LoginViaQrActivity"), startedNames())
    }
}
