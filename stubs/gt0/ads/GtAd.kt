// Stand-in for the gt0 ads library's GtAd core: no ads are loaded or shown. Interstitials call
// their action at once, ad frames stay empty, initialisation completes at once.
package gt0.ads

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import gt0.ads.enums.AdUnitType
import gt0.ads.interfaces.OnAdvertisingCoreInitialized
import org.json.JSONObject

interface GtAd {
    /** The ad unit ids, known once setDefaultUnits has been given a JSON object; null before. */
    val adsUnitUtil: AdsUnitUtil?
    val adsFrameShow: AdsFrameShow

    fun setDefaultUnits(json: String)
    fun initGt0Ads(url: String, callback: () -> Unit, isPremium: Boolean)
    fun setAdCoreListener(listener: OnAdvertisingCoreInitialized)
    fun showInterstitial(activity: Activity, onDone: () -> Unit)
    fun showDelayedInter(activity: Activity, onDone: () -> Unit)
    fun showFrameAd(activity: Activity, frame: ViewGroup)
}

class GtGtAdImpl(val application: Application) : GtAd {

    @Volatile
    override var adsUnitUtil: AdsUnitUtil? = null
        private set
    override val adsFrameShow = AdsFrameShow()

    @Volatile
    private var initialized = false
    @Volatile
    private var coreListener: OnAdvertisingCoreInitialized? = null

    /** Reads a JSON object whose keys are unit type names in lower case ("open", "native", ...). */
    override fun setDefaultUnits(json: String) {
        val units = try {
            JSONObject(json)
        } catch (e: Exception) {
            return
        }
        adsUnitUtil = AdsUnitUtil(AdUnitType.values().associateWith { type ->
            units.optString(type.name.lowercase(), "").takeIf { it.isNotEmpty() }
        })
    }

    /** Nothing is fetched from [url]: the core counts as ready at once, with the default units. */
    override fun initGt0Ads(url: String, callback: () -> Unit, isPremium: Boolean) {
        initialized = true
        callback()
        coreListener?.onAdvertisingCoreInitialized()
    }

    /** A listener set after initialisation is told at once. */
    override fun setAdCoreListener(listener: OnAdvertisingCoreInitialized) {
        coreListener = listener
        if (initialized) listener.onAdvertisingCoreInitialized()
    }

    override fun showInterstitial(activity: Activity, onDone: () -> Unit) = onDone()

    override fun showDelayedInter(activity: Activity, onDone: () -> Unit) = onDone()

    override fun showFrameAd(activity: Activity, frame: ViewGroup) = frame.removeAllViews()
}

/** Unit ids by type; a type without an id gives null. */
class AdsUnitUtil(private val units: Map<AdUnitType, String?>) {
    fun adUnit(type: AdUnitType): String? = units[type]
}

class AdsFrameShow {
    val nativeAdConfigurationConfig = NativeAdConfigurationConfig()
}

/** The style native ads would be drawn with; colours are "#RRGGBB" strings. */
class NativeAdConfigurationConfig {
    var typeface: Typeface? = null
        private set
    var colors: List<Int> = emptyList()
        private set

    fun setupNativeAdConfiguration(
        typeface: Typeface,
        headlineColor: String,
        bodyColor: String,
        buttonColor: String,
        buttonTextColor: String
    ) {
        this.typeface = typeface
        colors = listOf(headlineColor, bodyColor, buttonColor, buttonTextColor).map { Color.parseColor(it) }
    }
}
