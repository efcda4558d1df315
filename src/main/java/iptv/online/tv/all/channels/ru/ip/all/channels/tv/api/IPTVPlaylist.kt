/*
 * Gson model of one playlist: its country name and code, both declared with empty-string defaults,
 * plus its channels.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.api

import com.google.gson.annotations.SerializedName

data class IPTVPlaylist(
    @SerializedName("country") val country: String = "",
    @SerializedName("country_code") val country_code: String = "",
    @SerializedName("channels") val channels: List<Channel>
)
