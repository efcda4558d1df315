/*
 * Gson model holding a single url, empty when absent.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.api

import com.google.gson.annotations.SerializedName

data class Current(@SerializedName("url") val url: String = "")
