/*
 * Presents three subscription plans, runs the Play billing purchase and restore flows, and
 * restarts the app once a purchase is recorded. When the view is created, a BillingHelper is built
 * with this fragment as its listener. Plan clicks change selectedSku and redraw the cards through
 * updPlanView. Prices are filled in only when the helper reports that product details have loaded.
 * Both a completed purchase and a successful restore end in completePurchase, which stores the
 * purchase, relaunches the launcher activity and exits the process.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.firebase.analytics.FirebaseAnalytics
import com.vojtkovszky.billinghelper.BillingEvent
import com.vojtkovszky.billinghelper.BillingHelper
import com.vojtkovszky.billinghelper.BillingListener
import com.vojtkovszky.billinghelper.getFormattedPrice

import gt0.ads.DB

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.FragmentPremiunBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.Preferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PremiumFragment: Fragment(), BillingListener {

    /**
     * The binding is inflated by the delegate, so onCreateView only returns its root and any
     * access to binding needs the fragment's view lifecycle.
     */
    private val binding: FragmentPremiunBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * The annual plan is preselected, so before any click the first card is highlighted and its
     * discount text is shown.
     */
    private var selectedSku = SKU_ANNUAL
    private var billing: BillingHelper? = null

    private var fromActivity = false
    /**
     * Copied from selectedSku when the buy button is pressed and read back on PURCHASE_COMPLETE,
     * so the stored sku is the one chosen at launch even if the selection changes later.
     */
    private var purchasedSku = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or a missing key both count as false, which hides the close button.
        fromActivity = arguments?.getBoolean("fromActivity") ?: false

        binding.apply {
            close.isVisible = fromActivity
        }

        // init billing for all available in-app products
        billing = BillingHelper(
            context = requireContext(),
            productIdsConsumables = listOf(),
            productIdsNonConsumables = listOf(SKU_ANNUAL, SKU_MONTHLY, SKU_WEEKLY, "premonboard"),
            billingListener = this@PremiumFragment,
        )

        // Plans are drawn right away using the default selection, and prices are filled in later
        // by onBillingEvent.
        setupControls()
        updPlanView()
    }

    private fun setupControls(){
        binding.apply {
            plan1.setOnClickListener {
                selectedSku = SKU_ANNUAL
                updPlanView()
            }
            plan2.setOnClickListener {
                selectedSku = SKU_MONTHLY
                updPlanView()
            }
            plan3.setOnClickListener {
                selectedSku = SKU_WEEKLY
                updPlanView()
            }
            close.setOnClickListener {
                requireActivity().finish()
            }
            buyBtn.setOnClickListener {
                purchasedSku = selectedSku
                FirebaseAnalytics.getInstance(requireContext()).logEvent("btn_purchase_click", bundleOf())
                billing?.launchPurchaseFlow(requireActivity(), selectedSku)
            }
            textView10.setOnClickListener {
                // The purchase checks run on the IO dispatcher, and only the toast is switched
                // back to Main because it touches the UI.
                lifecycleScope.launch(Dispatchers.IO){

                    // The order of checks sets priority: if both annual and weekly are owned,
                    // annual is restored. The non-consumable "premonboard", which has no plan
                    // card, is checked last.
                    val sku = if(billing?.isPurchased(SKU_ANNUAL) == true){
                        SKU_ANNUAL
                    }else if(billing?.isPurchased(SKU_MONTHLY) == true){
                        SKU_MONTHLY
                    }else if(billing?.isPurchased(SKU_WEEKLY) == true){
                        SKU_WEEKLY
                    }else if(billing?.isPurchased("premonboard") == true){
                        "premonboard"
                    }else{
                        null
                    }

                    if(sku != null){
                        FirebaseAnalytics.getInstance(requireContext()).logEvent("purchase_restored", bundleOf())
                        completePurchase(sku)
                    }else{
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.no_purchase_found),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }



            }
        }
    }

    /**
     * Keeps the checkbox, the stroke and the discount text of all three cards in step with
     * selectedSku, so exactly one card appears selected for any of the three plan ids.
     */
    private fun updPlanView() {

        binding.apply {
            plan1Cb.isChecked = selectedSku == SKU_ANNUAL
            plan2Cb.isChecked = selectedSku == SKU_MONTHLY
            plan3Cb.isChecked = selectedSku == SKU_WEEKLY

            discountText.isVisible = selectedSku == SKU_ANNUAL

            // A selected card gets a white stroke and the others get a transparent one, so only
            // one outline is visible.
            plan1.setStrokeColor(if(selectedSku == SKU_ANNUAL) requireActivity().getColor(R.color.white) else requireActivity().getColor(android.R.color.transparent))
            plan2.setStrokeColor(if(selectedSku == SKU_MONTHLY) requireActivity().getColor(R.color.white) else requireActivity().getColor(android.R.color.transparent))
            plan3.setStrokeColor(if(selectedSku == SKU_WEEKLY) requireActivity().getColor(R.color.white) else requireActivity().getColor(android.R.color.transparent))

        }

    }

    /**
     * Called only after product details have been queried, so getProductDetails can return data by
     * then.
     */
    private fun setPrice(){

        val annual = billing?.getProductDetails(SKU_ANNUAL)?.getFormattedPrice()
        val monthly = billing?.getProductDetails(SKU_MONTHLY)?.getFormattedPrice()
        val weekly = billing?.getProductDetails(SKU_WEEKLY)?.getFormattedPrice()

        // Each fallback is used when billing is null or a product has no details, for example when
        // the weekly product is missing from the store.
        val p1 = annual ?: "96$"
        val p2 = monthly ?: "9.99$"
        val p3 = weekly ?: "2.99$"

        // Each string resource gets the price as its only format argument.
        binding.plan1Text.text = String.format(getString(R.string._15_year), p1)
        binding.plan2Text.text = String.format(getString(R.string._2_month), p2)
        binding.plan3Text.text = String.format(getString(R.string.price_week), p3)
    }

    /**
     * Events arrive from the BillingHelper created in onViewCreated, and every branch except
     * BILLING_CONNECTED logs an analytics event.
     */
    override fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?) {
        when (event) {
            BillingEvent.BILLING_CONNECTED -> {

            }
            BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE -> {
                setPrice()

            }
            BillingEvent.PURCHASE_COMPLETE -> {

                // A coroutine is launched here because completePurchase is a suspend function that
                // delays.
                lifecycleScope.launch {
                    FirebaseAnalytics.getInstance(requireContext())
                        .logEvent("purchase_completed", bundleOf())

                    completePurchase(purchasedSku)
                }
            }
            BillingEvent.PURCHASE_FAILED -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("purchase_failed", bundleOf())
            }
            BillingEvent.PURCHASE_CANCELLED -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("purchase_cancelled", bundleOf())
            }

            else -> {
                // Unlisted events are logged under their enum name in lower case, so a constant
                // named AB_CD is logged as ab_cd.
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent(event.name.replace(" ", "_").lowercase(), bundleOf())
            }
        }
    }

    /**
     * Stores the premium state, purchase time and sku first, then waits one second before
     * restarting, so the writes happen before the process is killed.
     */
    private suspend fun completePurchase(sku: String){
        DB(requireContext()).setPremium(true)
        Preferences(requireContext()).setPurchaseTime(System.currentTimeMillis())
        Preferences(requireContext()).setPurchasedSku(sku)
        delay(1000L)

        val intent = requireActivity().packageManager.getLaunchIntentForPackage(
            requireActivity().packageName
        )
        // makeRestartActivityTask builds an intent that clears the existing task and starts the
        // launcher component as its new root; the !! throws if the package has no launch intent.
        val restartIntent =
            Intent.makeRestartActivityTask(intent!!.component)
        startActivity(restartIntent)
        // Exiting the process makes the restarted activity start in a fresh process rather than
        // reuse the state loaded in memory.
        Runtime.getRuntime().exit(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the billing client opened in onViewCreated when the fragment is destroyed.
        billing?.endClientConnection()
    }

    /**
     * These ids are both the product ids passed to BillingHelper and the values stored in
     * selectedSku.
     */
    companion object{
        const val SKU_ANNUAL = "annual"
        const val SKU_MONTHLY = "monthly"
        const val SKU_WEEKLY = "weekly"

    }
}
