/*
 * Gson model of device details: device, type, a countries string, user uid and name, each an empty
 * string when the JSON omits it.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.api

import com.google.gson.annotations.SerializedName

data class DeviceConfig(
    @SerializedName("device") val device: String = "",
    @SerializedName("device_type") val device_type: String = "",
    @SerializedName("countries") val countries: String = "",
    @SerializedName("device_user_uid") val device_user_uid: String = "",
    @SerializedName("device_name") val device_name: String = ""
)
