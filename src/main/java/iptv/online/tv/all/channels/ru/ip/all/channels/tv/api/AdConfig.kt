/*
 * Gson model of ad settings: an admob flag, an app value and one string per ad format. Fields
 * absent from the JSON stay true or empty.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.api

import com.google.gson.annotations.SerializedName

data class AdConfig(
    @SerializedName("admob") val admob: Boolean = true,
    @SerializedName("app") val app: String = "",
    @SerializedName("open") val open: String = "",
    @SerializedName("banner") val banner: String = "",
    @SerializedName("interstitial") val interstitial: String = "",
    @SerializedName("rewarded") val rewarded: String = "",
    @SerializedName("native") val native: String = ""
)
