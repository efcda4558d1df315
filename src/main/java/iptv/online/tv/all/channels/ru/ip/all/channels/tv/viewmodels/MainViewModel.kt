/*
 * Fetches the device config, one country's playlist and the playlist list through the shared
 * Retrofit service, and publishes each into its own LiveData for MainActivity to observe. Each
 * fetch method starts an asynchronous call and returns at once. A value changes only when a
 * response carries a body, so an error status is ignored without a log, while a network failure is
 * logged.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.ApiClient
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.DeviceConfig
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVPlaylist
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.DeviceIdentifier

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds MainActivity's device config, the shown country's playlist and the list of countries.
 * Failed requests leave the values as they were.
 */
class MainViewModel : ViewModel() {
    private val iptvService = ApiClient.client.create(IPTVService::class.java)
    var iptvPlaylist: MutableLiveData<IPTVPlaylist> = MutableLiveData()
    var deviceConfig: MutableLiveData<DeviceConfig> = MutableLiveData()
    private val playLists: MutableLiveData<List<IPTVPlaylist>> = MutableLiveData()

    /**
     * True while a player started from this screen is open; MainActivity clears it on resume.
     */
    var playerWorking = false

    /**
     * Keyed by the device's ANDROID_ID, or by the stored fallback id that DeviceIdentifier
     * creates.
     */
    fun getDeviceConfig(context: Context) {
        iptvService.getDeviceConfig(DeviceIdentifier.getDeviceIdentifier(context)).enqueue(object : Callback<DeviceConfig> {
            override fun onResponse(call: Call<DeviceConfig>, response: Response<DeviceConfig>) {
                // Setting value directly needs the callback on the main thread, where Retrofit
                // delivers it on Android.
                response.body()?.let { deviceConfig.value = it }
            }

            override fun onFailure(call: Call<DeviceConfig>, t: Throwable) {
                Log.e("Info", "Device config failed: " + t.message)
            }
        })
    }

    /**
     * Calls for different countries may answer out of order; iptvPlaylist keeps whichever response
     * arrives last.
     */
    fun getChannels(countryCode: String) {
        iptvService.getPlaylist(countryCode).enqueue(object : Callback<IPTVPlaylist> {
            override fun onResponse(call: Call<IPTVPlaylist>, response: Response<IPTVPlaylist>) {
                response.body()?.let { iptvPlaylist.value = it }
            }

            override fun onFailure(call: Call<IPTVPlaylist>, t: Throwable) {
                Log.e("Info", "Playlist failed: " + t.message)
            }
        })
    }

    /**
     * Returns the holder that getPlaylists fills; the two names differ only in case, one reading
     * and the other fetching.
     */
    fun getPlayLists(): MutableLiveData<List<IPTVPlaylist>> = playLists

    fun getPlaylists() {
        iptvService.getPlaylists().enqueue(object : Callback<List<IPTVPlaylist>> {
            override fun onResponse(call: Call<List<IPTVPlaylist>>, response: Response<List<IPTVPlaylist>>) {
                response.body()?.let { playLists.value = it }
            }

            override fun onFailure(call: Call<List<IPTVPlaylist>>, t: Throwable) {
                Log.e("Info", "Playlists failed: " + t.message)
            }
        })
    }
}
