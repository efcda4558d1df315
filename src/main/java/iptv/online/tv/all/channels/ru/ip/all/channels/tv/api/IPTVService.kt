/*
 * Retrofit interface for the backend, with every endpoint an HTTP GET and every argument sent as a
 * URL query parameter. Each method returns an unexecuted Call, so nothing reaches the network
 * until the caller runs execute or enqueue. The endpoints cover playlist and ad-config fetches,
 * per-device configuration keyed by a device string, and account linking between devices and a
 * user uid. They also include authentication calls that answer with a LoginResult and a per-device
 * "current" value that can be read or set. Response bodies are converted into the declared types
 * by whatever converter the Retrofit instance was built with.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface IPTVService {
    /**
     * The country_code string is sent exactly as passed; choosing which country to ask for is up
     * to the caller.
     */
    @GET("playlist")
    fun getPlaylist(@Query("country_code") country_code: String): Call<IPTVPlaylist>

    @GET("playlists")
    fun getPlaylists(): Call<List<IPTVPlaylist>>

    @GET("ad_config")
    fun adConfig(): Call<AdConfig>

    @GET("udevices")
    fun getUserDevices(@Query("uid") uid: String): Call<List<DeviceConfig>>

    /**
     * This call changes server state, yet as a GET its device and new_type values travel in the
     * URL.
     */
    @GET("change_device_type")
    fun changeDeviceType(@Query("device") device: String, @Query("new_type") new_type: String): Call<LoginResult>

    @GET("delete_device")
    fun deleteDevice(@Query("device") device: String, @Query("device_user_uid") user_uid: String): Call<LoginResult>

    @GET("auth")
    fun auth(
        @Query("email") email: String,
        @Query("device") device: String,
        @Query("code") code: String
    ): Call<LoginResult>

    @GET("add_user_to_device")
    fun addUserToDevice(
        @Query("uid") uid: String,
        @Query("device") device: String
    ): Call<LoginResult>

    @GET("cauth")
    fun checkAuth(
        @Query("email") email: String,
        @Query("device") device: String
    ): Call<LoginResult>

    @GET("sauth")
    fun sAuth(
        @Query("email") email: String
    ): Call<LoginResult>

    @GET("asdasjdoaspjoek213asdmoasdoa31asdasdas")
    fun asdasjdoaspjoek213asdmoasdoa31asdasdas(
        @Query("uid") uid: String,
        @Query("email") email: String
    ): Call<LoginResult>


    /**
     * All five values, including countries, go as plain strings; any list encoding inside
     * countries is decided by the caller.
     */
    @GET("adddeviceconfig")
    fun addDeviceConfig(
        @Query("device_type") device_type: String,
        @Query("countries") countries: String,
        @Query("device") device: String,
        @Query("device_user_uid") device_user_uid: String,
        @Query("device_name") device_name: String
    ): Call<DeviceConfig>

    @GET("deviceconfig")
    fun getDeviceConfig(
        @Query("device") device: String
    ): Call<DeviceConfig>

    /**
     * Retrofit URL-encodes the url value as a query parameter, so characters like & or ? in it do
     * not split the request.
     */
    @GET("setcurrent")
    fun setCurrent(
        @Query("device") device: String,
        @Query("url") url: String
    ): Call<Current>

    @GET("current")
    fun getCurrent(
        @Query("device") device: String
    ): Call<Current>

    /**
     * The body must parse as a bare JSON boolean for this Call to succeed.
     */
    @GET("udevices2")
    fun udevices2(@Query("uid") uid: String): Call<Boolean>
}
