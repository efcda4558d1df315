/*
 * Offers the onboarding premium subscription and handles its purchase. onViewCreated creates a
 * BillingHelper for the single subscription SKU, with this fragment as listener, then shows a
 * fallback price that is replaced once product details arrive through onBillingEvent. Next starts
 * the purchase flow. A completed purchase calls setPremium(true) and relaunches the app's launcher
 * task in a new process, while Close goes straight home.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.vojtkovszky.billinghelper.BillingEvent
import com.vojtkovszky.billinghelper.BillingHelper
import com.vojtkovszky.billinghelper.BillingListener
import com.vojtkovszky.billinghelper.getFormattedPrice

import gt0.ads.DB

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.common.BaseFragment
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.FragmentOnboardingPremiumBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.RemoteConfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class OnBoardingPremiumFragment: BaseFragment(), BillingListener {
    companion object {
        const val SKU_SUB_ONBOARDING = "premonboard"
    }

    /**
     * Created in onViewCreated, before the controls that call it are wired up.
     */
    private lateinit var billing: BillingHelper
    private val binding by viewBinding<FragmentOnboardingPremiumBinding>(CreateMethod.INFLATE)
    private val remoteConfig by inject<RemoteConfig>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        billing = BillingHelper(
            requireContext(),
            listSkuOneTime = emptyList(),
            listSkuSubscription = listOf(SKU_SUB_ONBOARDING),
            listener = this
        )

        setupControls()
        setPrice()

        Glide.with(requireContext())
            .load(remoteConfig.image_2)
            .centerCrop()
            .into(binding.img)
    }

    private fun setupControls() {
        binding.btnClose.setOnClickListener {
            findNavController().navigate(R.id.action_onBoardingPremiumFragment_to_homeFragment)
        }
        binding.next.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("btn_onboarding_purchase_click", bundleOf())
            billing.launchPurchaseFlow(requireActivity(), SKU_SUB_ONBOARDING)
        }
    }

    private fun setPrice() {
        // Product details are null until the query finishes, so the first call shows the fixed
        // fallback. QUERY_PRODUCT_DETAILS_COMPLETE calls this again to show the store's formatted
        // price.
        val price = billing.getProductDetails(SKU_SUB_ONBOARDING)?.getFormattedPrice() ?: "9.99$"
        // The price is substituted into prem_descr through String.format, so that resource needs a
        // matching placeholder.
        binding.textView14.text = requireActivity().getString(R.string.prem_descr).format(price)
    }

    /**
     * Suspends, so it runs from the coroutine started on PURCHASE_COMPLETE, and the one-second
     * delay does not block the main thread.
     */
    private suspend fun completePurchase() {
        DB(requireActivity()).setPremium(true)
        delay(1000)
        val packageManager: PackageManager = requireActivity().packageManager
        val intent = packageManager.getLaunchIntentForPackage(requireActivity().packageName)
        // Builds an intent that starts the launcher activity as the root of a cleared task.
        val mainIntent = Intent.makeRestartActivityTask(intent!!.component)
        startActivity(mainIntent)
        // Ends the current process right after the restart is requested, so the relaunched task
        // starts in a fresh process.
        Runtime.getRuntime().exit(0)
    }

    override fun onBillingEvent(
        event: BillingEvent,
        message: String?,
        responseCode: Int?
    ) {
        when(event) {
            // Needs no handling, but is listed so it does not fall through to the logging else
            // branch.
            BillingEvent.BILLING_CONNECTED -> {
            }

            BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE -> {
                setPrice()
            }

            BillingEvent.PURCHASE_COMPLETE -> {
                // completePurchase is a suspend function and needs a coroutine. lifecycleScope
                // cancels that coroutine if the fragment is destroyed first.
                lifecycleScope.launch {
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("purchase_onboarding_completed", bundleOf())
                    completePurchase()
                }
            }

            BillingEvent.PURCHASE_FAILED -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("purchase_onboarding_failed", bundleOf())
            }

            BillingEvent.PURCHASE_CANCELLED -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("purchase_onboarding_cancelled", bundleOf())
            }

            else -> {
                // Logs any other event under its lowercased enum name plus "_onboarding", so an
                // event named ABC_DEF logs "abc_def_onboarding".
                FirebaseAnalytics.getInstance(requireContext()).logEvent("${event.name.replace(" ", "_").lowercase()}_onboarding", bundleOf())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        billing.endClientConnection()
    }
}
