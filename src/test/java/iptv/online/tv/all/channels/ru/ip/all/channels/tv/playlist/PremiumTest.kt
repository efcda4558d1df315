/*
 * Follows the premium offer from two entry points: after the four on-boarding pages, and from the
 * Premium button on home. Each run checks the texts and default prices shown. It also checks that
 * Continue leaves the user unpaid on the same screen, and that closing goes home or finishes the
 * activity.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.playlist

import android.view.View
import android.widget.CheckBox
import gt0.ads.DB
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.PremiumActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The billing stand-in has no products and owns nothing: no purchase may complete here (it would end the JVM). */
class PremiumTest : FoundationTest() {
    @Test
    fun offerShowsTheDefaultPriceBuyStaysUnpaidAndCloseGoesHome() {
        launch(R.id.onBoardingFragment)
        repeat(4) { click("Continue"); idle(500) }
        // Waiting for the fragment's view as well as the destination means texts() is read only
        // after the offer is laid out.
        waitUntil { nav.currentDestination?.id == R.id.onBoardingPremiumFragment && fragment.view != null }
        assertEquals(listOf("Go Premium", "Unlock all features for 9.99$", "Continue"), texts())
        click("Continue")
        idle(1500)
        // After the pause the offer is still showing, so Continue did not navigate away.
        assertEquals(R.id.onBoardingPremiumFragment, nav.currentDestination?.id)
        assertFalse(DB(app).isPremium())
        view<View>(R.id.btn_close).performClick()
        waitUntil { nav.currentDestination?.id == R.id.homeFragment }
    }

    @Test
    fun premiumScreenFromHomeShowsDefaultPricesSwitchesPlansAndStaysUnpaid() {
        launch(R.id.homeFragment, onboarded = true)
        click("Premium")
        // Robolectric records the activity the Premium click started but does not create it, so
        // the test builds it here and runs it through setup().
        val screen = Robolectric.buildActivity(PremiumActivity::class.java, started()).setup().get()
        val root = screen.window.decorView
        // Waits for the yearly price before comparing the whole list of visible texts.
        waitUntil { "96$ / year" in visibleTexts(root) }
        assertEquals(listOf("Premium", "No ads", "All features available", "Total support", "96$ / year", "Best offer",
            "9.99$ / month", "2.99$ / week", "Continue", "Restore purchases"), visibleTexts(root))
        fun plans() = listOf(R.id.plan_1_cb, R.id.plan_2_cb, R.id.plan_3_cb).map { screen.findViewById<CheckBox>(it).isChecked }
        assertEquals(listOf(true, false, false), plans())
        click("9.99$ / month", root)
        assertEquals(listOf(false, true, false), plans())
        // Choosing the monthly plan hides the Best offer label that shows with the yearly one.
        assertFalse("Best offer" in visibleTexts(root))
        click("2.99$ / week", root)
        assertEquals(listOf(false, false, true), plans())

        click("Continue", root)
        idle(1500)
        assertFalse(screen.isFinishing || DB(app).isPremium())
        click("Restore purchases", root)
        waitUntil { ShadowToast.getTextOfLatestToast() == "No purchase found" }
        screen.findViewById<View>(R.id.close).performClick()
        assertTrue(screen.isFinishing)
    }
}
