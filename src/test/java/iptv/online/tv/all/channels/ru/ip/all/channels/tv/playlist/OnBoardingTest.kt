/*
 * Clicks Continue through the four on-boarding pages, then checks where navigation ends. An
 * ordinary user lands on the premium offer, and a launch with premium = true lands on the home
 * screen. Both tests require the onboarded preference to be true at the end.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.playlist

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OnBoardingTest : FoundationTest() {
    @Test
    fun fourPagesThenThePremiumOffer() {
        launch(R.id.onBoardingFragment)
        val pages = (1..4).map {
            // The page's texts are read before its click, so each entry records the first text of
            // the page being left.
            val page = texts()
            assertFalse(Preferences(app).onBoarded)
            click("Continue")
            idle(500)
            page.first()
        }
        assertEquals(listOf("Welcome", "Add playlists", "Find playlists", "Favourites"), pages)
        waitUntil { nav.currentDestination?.id == R.id.onBoardingPremiumFragment }
        assertTrue(Preferences(app).onBoarded)
    }

    @Test
    fun premiumUsersGoHomeAfterTheLastPage() {
        launch(R.id.onBoardingFragment, premium = true)
        repeat(4) { click("Continue"); idle(500) }
        waitUntil { nav.currentDestination?.id == R.id.homeFragment }
        assertTrue(Preferences(app).onBoarded)
    }
}
