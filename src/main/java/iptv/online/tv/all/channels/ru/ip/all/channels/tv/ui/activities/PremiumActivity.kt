/*
 * Hosts PremiumFragment full-screen in the holder container and passes it the argument
 * fromActivity set to true.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ActivityPremiumBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.fragments.PremiumFragment

class PremiumActivity : AppCompatActivity() {

    /**
     * With CreateMethod.INFLATE the binding is inflated on first access, which happens at
     * setContentView.
     */
    private val binding: ActivityPremiumBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and replacing it would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.holder, PremiumFragment::class.java, bundleOf(
                        Pair("fromActivity", true)
                    )
                )
                .commitAllowingStateLoss()

        }

    }
}
