/*
 * Gson model of one channel: name, url and a prem flag, defaulting to empty and false.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.api

import com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName("name") val name: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("prem") val prem: Boolean = false
)
