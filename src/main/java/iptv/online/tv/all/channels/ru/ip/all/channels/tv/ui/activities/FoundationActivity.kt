/*
 * Sets up the navigation drawer: onCreate hides the premium entry for premium users and routes
 * each menu choice either to an intent or to a purchase restore. openSidebar is the public way to
 * slide the drawer open.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.core.view.GravityCompat

import gt0.ads.DB

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.IPTVApp
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.common.BaseActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ActivityFoundationBinding

/**
 * Hosts the playlist player's navigation graph, with the sidebar that HomeFragment opens.
 */
class FoundationActivity : BaseActivity() {

    private lateinit var binding: ActivityFoundationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFoundationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Checked once in onCreate, so a purchase made while this activity lives hides the entry
        // only after the activity is recreated.
        binding.navView.menu.findItem(R.id.nav_prem).isVisible = !DB(this).isPremium()
        binding.navView.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.nav_contact_us -> open(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example")), "Contact us"))
                R.id.nav_feedback -> open(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example")), "Send feedback"))
                R.id.nav_rate -> open(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                R.id.nav_more_apps -> open(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")))
                R.id.nav_prem -> open(Intent(this, PremiumActivity::class.java))
                // restore returning false means no purchase was restored, and only then is the
                // user told.
                R.id.nav_restore -> if (!(application as IPTVApp).restore()) {
                    Toast.makeText(this, getString(R.string.no_purchase_found), Toast.LENGTH_SHORT).show()
                }
            }
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // Returning true marks the choice as handled; the drawer has already been closed for
            // every choice, restore included.
            true
        }
    }

    fun openSidebar() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun open(intent: Intent) {
        try {
            // startActivity throws when no installed app handles the intent, such as a device with
            // no mail app; the exception is only logged.
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
