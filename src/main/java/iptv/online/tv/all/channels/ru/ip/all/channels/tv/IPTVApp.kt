/*
 * Starts Koin with the four modules, then sets up billing and ads for the process. Dependencies
 * are injected lazily, so startKoin must run before ad or remoteConfig is first read. Once owned
 * purchases have been queried, the billing listener rewrites the premium flag from the first owned
 * product. restore and completePurchase handle the manual path: find an owned product, store the
 * premium state, timestamp and SKU, then relaunch the launcher activity and exit.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.vojtkovszky.billinghelper.BillingEvent
import com.vojtkovszky.billinghelper.BillingHelper
import com.vojtkovszky.billinghelper.BillingListener

import gt0.ads.DB
import gt0.ads.GtAd
import gt0.ads.enums.AdUnitType
import gt0.ads.interfaces.OnAdvertisingCoreInitialized
import gt0.ads.use.AppOpenAds

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.di.adModule
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.di.appModule
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.di.dbModule
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.di.repoModule
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.Preferences
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.RemoteConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class IPTVApp : Application() {

    val ad: GtAd by inject()

    private val remoteConfig: RemoteConfig by inject()

    lateinit var billing: BillingHelper


    /**
     * Stays null until the ad core reports that it is initialised, and stays null if no OPEN ad
     * unit is configured.
     */
    var openAd: AppOpenAds? = null

    /**
     * Holds a premium flag in memory for the whole process; it starts false on each launch, and
     * set_ changes only this field.
     */
    object Prem {
        private var is_: Boolean = false
        private val ad: Ad? = null

        fun is_() = is_

        fun set_(is_: Boolean) {
            this.is_ = is_
        }

        fun getAd() = ad
    }


    override fun onCreate() {
        super.onCreate()


        val ctx = this

        startKoin {
            androidContext(this@IPTVApp)
            modules(
                listOf(

                    adModule,
                    dbModule,
                    repoModule,
                    appModule
                )
            )
        }




        // Read once at startup, so the listener compares against this snapshot rather than the
        // current preference.
        val purchaseTime = Preferences(ctx).purchaseTime

        // Reading the delegated property forces its lazy injection now, after Koin has started.
        remoteConfig
        billing = BillingHelper(
            ctx, listOf(), listOf("annual", "monthly", "weekly", "premonboard"),
            false, null, false, false,
            false, false, object : BillingListener {
                override fun onBillingEvent(
                    event: BillingEvent,
                    message: String?,
                    responseCode: Int?
                ) {
                    // Premium status is re-checked only once three days have passed since the last purchase
                    if (System.currentTimeMillis() - purchaseTime >= 259200000L
                        && event == BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE
                    ) {
                        // Products are checked in a fixed priority. For example, if weekly and
                        // premonboard are both owned the result is weekly; if none is owned the
                        // result is null, so premium is set to false.
                        val isPurchased: String? =
                            if (billing.isPurchased("annual")) "annual"
                            else if (billing.isPurchased("monthly")) "monthly"
                            else if (billing.isPurchased("weekly")) "weekly"
                            else if (billing.isPurchased("premonboard")) "premonboard"
                            else null

                        DB(ctx).setPremium(isPurchased != null)
                    }



                }
            })



        GlobalScope.launch {

            ad.setAdCoreListener(object : OnAdvertisingCoreInitialized {
                override fun onAdvertisingCoreInitialized() {
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            // Runs on the main thread, and the let skips construction when
                            // adsUnitUtil or its OPEN unit is null.
                            openAd = ad.adsUnitUtil?.adUnit(AdUnitType.OPEN)?.let {
                                AppOpenAds(ctx, it)
                            }
                        }
                    }
                }
            })
        }


    }


    /**
     * Uses the same priority chain as the listener but ignores the time window. Returns true as
     * soon as an owned product is found, before the launched completePurchase has finished.
     */
    fun restore(): Boolean = (if (billing.isPurchased("annual"))
        "annual"
    else if (billing.isPurchased("monthly"))
        "monthly"
    else if (billing.isPurchased("weekly"))
        "weekly"
    else if (billing.isPurchased("premonboard"))
        "premonboard"
    else null)?.let {

        FirebaseAnalytics.getInstance(this).logEvent("purchase_restored_after",
            bundleOf()
        )

        GlobalScope.launch {
            completePurchase(it)
        }
        true
    } ?: false


    /**
     * Because purchaseTime is set to now, the restarted process's listener skips its re-check
     * until the window has passed again.
     */
    private suspend fun completePurchase(sku: String) {
        DB(this).setPremium(true)
        Preferences(this).purchaseTime = System.currentTimeMillis()
        Preferences(this).purchasedSku = sku

        delay(1000)

        val packageManager: PackageManager = packageManager
        val intent = packageManager
            .getLaunchIntentForPackage(packageName)!!
        val mainIntent = Intent
            .makeRestartActivityTask(intent.component)
        startActivity(mainIntent)
        // The exit follows the restart intent, so the app comes back as a new process that reads
        // the newly stored state.
        Runtime.getRuntime().exit(0)

    }

}
