/*
 * Checks where FoundationActivity's navigation host lands on start: the onboarding destination,
 * showing the welcome text, for a new user, and the home destination once the onboarded flag is
 * stored in Preferences. The flag outlives the first activity, so the two launches must run in
 * this order.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv

import androidx.navigation.fragment.NavHostFragment
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.FoundationActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.Preferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StartupTest : AppTest() {

    private fun start(): FoundationActivity = Robolectric.buildActivity(FoundationActivity::class.java).setup().get()

    /**
     * The id of the destination the nav_host_fragment's controller shows now, or null while it has
     * none; waitUntil polls it.
     */
    private fun FoundationActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun splashLeadsNewUsersToTheOnboardingAndOnboardedOnesHome() {
        val first = start()
        waitUntil { first.destination() == R.id.onBoardingFragment }
        assertTrue(first.getString(R.string.welcome) in visibleTexts(first.window.decorView))

        Preferences(first).setOnBoarded(true)
        val again = start()
        waitUntil { again.destination() == R.id.homeFragment }
    }
}
