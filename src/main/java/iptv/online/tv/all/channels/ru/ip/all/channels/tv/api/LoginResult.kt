/*
 * Gson model of a login-type response, holding a status string and a user uid.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.api

import com.google.gson.annotations.SerializedName

data class LoginResult(
    @SerializedName("status") val status: String = "",
    @SerializedName("uid") val uid: String = ""
)
