/*
 * Fetches the playlist list through the Retrofit service built from ApiClient and publishes the
 * outcome in a LiveData for observers. getPlaylists enqueues the request, and its callback writes
 * either the response body or null, so observers see null for both an HTTP error and a network
 * failure.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.ApiClient
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVPlaylist
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceConfigStep2ViewModel: ViewModel() {
    private val iptvService = ApiClient.client.create(IPTVService::class.java)
    var playLists = MutableLiveData<List<IPTVPlaylist>?>()

    fun getPlaylists() {
        iptvService.getPlaylists().enqueue(object : Callback<List<IPTVPlaylist>> {
            override fun onResponse(
                call: Call<List<IPTVPlaylist>>,
                response: Response<List<IPTVPlaylist>>
            ) {
                if (response.isSuccessful) {
                    // A successful response can still have a null body, which is passed on
                    // unchanged; setting value directly relies on Retrofit delivering callbacks on
                    // the main thread on Android.
                    playLists.value = response.body()
                } else {
                    playLists.value = null
                }
            }

            override fun onFailure(call: Call<List<IPTVPlaylist>>, t: Throwable) {
                playLists.value = null
            }
        })
    }
}
