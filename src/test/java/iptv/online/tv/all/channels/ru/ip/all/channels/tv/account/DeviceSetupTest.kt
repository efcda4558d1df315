package iptv.online.tv.all.channels.ru.ip.all.channels.tv.account

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.setup.DeviceConfigStep1
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.setup.DeviceConfigStep2
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.setup.UserTypeActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** UserTypeActivity, then the device type (DeviceConfigStep1) and the countries (DeviceConfigStep2). */
@Config(shadows = [RestartAlarm::class])
class DeviceSetupTest : AccountTest() {
    @Test
    fun newUserPicksTvAndCountriesThenLogsIn() {
        // A fresh device id with no account stored, so the server does not know it.
        thisDevice(unique("tv"))
        start(UserTypeActivity::class.java).tap("New user")
        // Each step is built from the intent the previous step started, so the extras flow on.
        start(DeviceConfigStep1::class.java, waitStarted()).tap("TV", "Continue")
        val step2 = start(DeviceConfigStep2::class.java, waitStarted())
        waitUntil { "Germany" in step2.texts }
        step2.tap("Ukraine", "Germany", "Continue")
        val login = waitStarted()
        assertEquals("LoginActivity", login.screen)
        // The TV button becomes device_type "device_tv", and the two ticked countries become
        // "ua,de".
        assertEquals("device_tv" to "ua,de", login.getStringExtra("device_type") to login.getStringExtra("countries"))
    }

    @Test
    fun userTypeChoices() {
        thisDevice(unique("new"))
        start(UserTypeActivity::class.java).tap("New device of my account")
        // This choice starts step 1 at once, without waiting on the server.
        assertEquals(listOf("DeviceConfigStep1"), startedNames())
        // "Already set up": an unknown device is set up all the same, a known one goes to login.
        start(UserTypeActivity::class.java).tap("This device is already set up")
        assertEquals("DeviceConfigStep1", waitStarted().screen)
        val known = unique("known")
        // Registers the device on the server with no users, so it now counts as known.
        addDevice(known, "controller", "ua", "")
        thisDevice(known)
        start(UserTypeActivity::class.java).tap("This device is already set up")
        assertEquals("LoginActivity", waitStarted().screen)
    }

    @Test
    fun typeButtonsAndInfoDialogs() {
        val step1 = start(DeviceConfigStep1::class.java)
        // Checked state of the TV, Phone and Both radio buttons, in that order.
        fun ticked() = listOf(R.id.current_radio, R.id.controller_radio, R.id.both_radio).map { step1.findViewById<RadioButton>(it).isChecked }
        // Phone is ticked before any tap.
        assertEquals(listOf(false, true, false), ticked())
        step1.tap("TV")
        assertEquals(listOf(true, false, false), ticked())
        step1.tap("Phone")
        assertEquals(listOf(false, true, false), ticked())
        step1.tap("Both")
        assertEquals(listOf(false, false, true), ticked())

        // Clicks an info button and returns the dialog Robolectric last saw shown.
        fun info(button: Int) = step1.findViewById<View>(button).performClick().let { ShadowDialog.getLatestDialog() }
        val tv = info(R.id.info)
        assertTrue(app.getString(R.string.about_tv) in visibleTexts(tv.window!!.decorView))
        tv.findViewById<View>(R.id.close).performClick()
        assertFalse(tv.isShowing)
        assertTrue(app.getString(R.string.about_phone) in visibleTexts(info(R.id.info2).window!!.decorView))

        step1.tap("Continue")
        // "Both" is sent on as device_type "universal".
        assertEquals("universal", started().single().getStringExtra("device_type"))
        // Without a choice the type is "controller".
        start(DeviceConfigStep1::class.java).tap("Continue")
        assertEquals("controller", started().single().getStringExtra("device_type"))
    }

    @Test
    fun countriesNeedAtLeastOne() {
        val step2 = start(DeviceConfigStep2::class.java, Intent().putExtra("device_type", "controller"))
        waitUntil { "Ukraine" in step2.texts }
        step2.tap("Continue")
        // With no country ticked, Continue only shows this toast.
        assertEquals("Select at least one country", ShadowToast.getTextOfLatestToast())
        // A second tap takes a country off again.
        step2.tap("Ukraine", "Ukraine", "Continue")
        // Ticked and then unticked, Ukraine leaves nothing chosen, so no next screen starts.
        assertEquals(listOf<String>(), startedNames())
        step2.tap("United States", "Continue")
        // United States goes on as the code "us".
        assertEquals("us", started().single().getStringExtra("countries"))
    }

    @Test
    fun fromSettingsTheTypeChangesOnTheServerAndTheAppRestarts() {
        val device = unique("phone")
        addDevice(device, "controller", "ua", "")
        thisDevice(device)
        // restart is a static in RestartAlarm's companion and outlives earlier tests, so it is
        // cleared before each check.
        RestartAlarm.restart = null
        start(DeviceConfigStep1::class.java, Intent().putExtra("from_settings", true)).tap("TV", "Continue")
        // The type change and the restart happen after the tap, so the test waits for the alarm.
        waitUntil { RestartAlarm.restart != null }
        // The server now holds the type chosen here.
        assertEquals("device_tv", call("deviceconfig", "device" to device)["device_type"])
        // The restart alarm reopens MainActivity.
        assertEquals("MainActivity", RestartAlarm.restart!!.screen)
        assertEquals("Type changed", ShadowToast.getTextOfLatestToast())

        // A device the server does not know: the screen closes without a restart.
        thisDevice(unique("gone"))
        RestartAlarm.restart = null
        // The device was never registered, so the server cannot change its type.
        val failed = start(DeviceConfigStep1::class.java, Intent().putExtra("from_settings", true))
        failed.tap("Continue")
        waitUntil { failed.isFinishing }
        assertEquals("Failed to change device type", ShadowToast.getTextOfLatestToast())
        // No alarm was set, so the app does not restart.
        assertEquals(null, RestartAlarm.restart)
    }
}
