/*
 * Base fragment that gives subclasses an ad object resolved lazily from Koin. Once a view exists,
 * it wires an optional premium button to open PremiumActivity. It also hides that button for users
 * the DB reports as premium.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import gt0.ads.DB
import gt0.ads.GtAd

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.PremiumActivity

import org.koin.android.ext.android.getKoinScope

open class BaseFragment : Fragment() {

    /**
     * Private Lazy kept behind getAd, so Koin resolution happens on the first getAd call, and
     * concurrent first calls share one instance.
     */
    private val ad: Lazy<GtAd> = lazy (LazyThreadSafetyMode.SYNCHRONIZED){
        this.getKoinScope().get()
    }

    fun getAd(): GtAd = ad.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findViewById returns null when the layout has no btn_prem, so the ?. calls below let
        // such fragments skip both steps.
        val btnPrem = view.findViewById<LinearLayout>(R.id.btn_prem)

        btnPrem?.setOnClickListener {
            startActivity(Intent(requireContext(), PremiumActivity::class.java))
        }

        // The premium button is only shown to users without premium
        view.findViewById<LinearLayout>(R.id.btn_prem)?.visibility =
            if (!DB(requireContext()).isPremium()) {
                View.VISIBLE
            } else {
                View.GONE
            }

    }

}
