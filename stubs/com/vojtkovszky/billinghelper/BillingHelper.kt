// Stand-in for the BillingHelper library (Google Play billing). There is no store here: no product
// has details, nothing is owned, and a purchase flow ends cancelled. Only a test's own call to
// BillingHelper.ownedForTests can make it report a purchase.
package com.vojtkovszky.billinghelper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

enum class BillingEvent {
    BILLING_CONNECTED,
    QUERY_PRODUCT_DETAILS_COMPLETE,
    QUERY_OWNED_PURCHASES_COMPLETE,
    PURCHASE_COMPLETE,
    PURCHASE_FAILED,
    PURCHASE_CANCELLED
}

interface BillingListener {
    fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?)
}

/** What the store tells of a product. */
class ProductDetails(val productId: String, val formattedPrice: String)

fun ProductDetails.getFormattedPrice(): String? = formattedPrice

/**
 * Arguments 4 to 9 of the long form are taken only so that the app's call compiles; the stand-in
 * has no use for them.
 */
class BillingHelper(
    context: Context,
    productIdsConsumables: List<String> = emptyList(),
    productIdsNonConsumables: List<String> = emptyList(),
    option4: Boolean = false,
    option5: String? = null,
    option6: Boolean = false,
    option7: Boolean = false,
    option8: Boolean = false,
    option9: Boolean = false,
    billingListener: BillingListener? = null
) {
    constructor(
        context: Context,
        listSkuOneTime: List<String>,
        listSkuSubscription: List<String>,
        listener: BillingListener?
    ) : this(
        context,
        productIdsConsumables = listSkuOneTime,
        productIdsNonConsumables = listSkuSubscription,
        billingListener = listener
    )

    private val productIds: Set<String> = (productIdsConsumables + productIdsNonConsumables).toSet()
    private val listener = billingListener

    @Volatile
    private var connected = true

    init {
        // The three events are posted in this fixed order without contacting Google Play.
        post(BillingEvent.BILLING_CONNECTED, null)
        post(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE, null)
        post(BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE, null)
    }

    /** There is no store to give details, so this is always null. */
    fun getProductDetails(productId: String): ProductDetails? = null

    fun isPurchased(productId: String): Boolean = productId in productIds && productId in ownedForTests

    fun launchPurchaseFlow(activity: Activity, productId: String) {
        when {
            productId !in productIds -> post(BillingEvent.PURCHASE_FAILED, "unknown product $productId")
            isPurchased(productId) -> post(BillingEvent.PURCHASE_COMPLETE, null)
            else -> post(BillingEvent.PURCHASE_CANCELLED, "no store on this device")
        }
    }

    /** Events not yet delivered are dropped after this. */
    fun endClientConnection() {
        connected = false
    }

    private fun post(event: BillingEvent, message: String?) {
        Handler(Looper.getMainLooper()).post {
            if (connected) listener?.onBillingEvent(event, message, null)
        }
    }

    companion object {
        /** Test-only: product ids that count as bought. Nothing in the app sets this. */
        @JvmStatic
        @Volatile
        var ownedForTests: Set<String> = emptySet()
    }
}
