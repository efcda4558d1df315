/*
 * Fetches a device's config and a country's playlist from the service, and tracks which channel is
 * playing. getChannels stores the playlist and then picks the starting channel by URL.
 * playNextChannel and playPrevChannel step through that list and wrap around at both ends. They
 * dereference playList with !!, so they need a successful getChannels first. deviceConfig is
 * filled on its own by getDeviceConfig.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels

import android.content.ContentValues
import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.ApiClient
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.Channel
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.DeviceConfig
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVPlaylist
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.DeviceIdentifier

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlayerViewModel :ViewModel(){

    private var iptvService = ApiClient.client.create(IPTVService::class.java)
    /**
     * Null until the first 2xx playlist reply; each later successful getChannels replaces it.
     */
    var playList:IPTVPlaylist? = null
    var currentChannel:MutableLiveData<Channel> = MutableLiveData()

    var deviceConfig:MutableLiveData<DeviceConfig> = MutableLiveData()

    init {
        Log.e("Info","Init")
    }

    fun getDeviceConfig(context:Context){
        iptvService.getDeviceConfig(DeviceIdentifier.getDeviceIdentifier(context)).enqueue(object : Callback<DeviceConfig> {
            override fun onResponse(call: Call<DeviceConfig>, response: Response<DeviceConfig>) {
                // On a non-2xx reply, body() is null, so deviceConfig is set to null. A transport
                // failure leaves it unchanged.
                deviceConfig.value = response.body()
                Log.e("Info", "Device $deviceConfig")
            }

            override fun onFailure(call: Call<DeviceConfig>, t: Throwable) {

            }
        })
    }

    fun getChannels(country: String, firstUrl: String) {
        // Catches only exceptions thrown while the call is built and enqueued. The callbacks run
        // later, outside this block.
        try {
            Log.e(ContentValues.TAG, "getChannels: $country")
            iptvService.getPlaylist(country ).enqueue(object : Callback<IPTVPlaylist> {
                override fun onResponse(call: Call<IPTVPlaylist>, response: Response<IPTVPlaylist>) {
                    Log.e("info","REsp:"+response.isSuccessful)
                    if(response.isSuccessful) {
                        playList = response.body()

                        // Runs after playList is assigned, because getChannelByUrl reads it.
                        initFirstChannel(firstUrl)
                    }


                }

                override fun onFailure(call: Call<IPTVPlaylist>, t: Throwable) {
                    Log.e("info","REspErr:"+t.message)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        }

    fun playNextChannel(){
        // indexOf compares with equals. With 5 channels, index 4 gives 5, which is not below 5, so
        // playback wraps to channel 0. If the current channel is absent, index is -1 and channel 0
        // is chosen.
        var index = playList!!.channels.indexOf(currentChannel.value)
        if(index+1<playList!!.channels.size){
            currentChannel.value = playList!!.channels[index+1]
        }else{
            currentChannel.value = playList!!.channels[0]
        }
    }
    fun playPrevChannel(){
        // Index 0 gives -1, so playback wraps to the last channel. An absent channel gives -1 and
        // then -2, which also picks the last channel.
        var index = playList!!.channels.indexOf(currentChannel.value)
        if(index-1>=0){
            currentChannel.value = playList!!.channels[index-1]
        }else{
            currentChannel.value = playList!!.channels[playList!!.channels.size-1]
        }
    }

    fun initFirstChannel(string:String){
        currentChannel.value = getChannelByUrl(string)
    }

    /**
     * Returns the first channel whose url matches exactly, otherwise the first channel. If the
     * list is empty, the fallback throws IndexOutOfBoundsException.
     */
    private fun getChannelByUrl(url: String): Channel {
    playList!!.channels.forEach {
        if(it.url==url){
            return it
        }
    }
        return  playList!!.channels[0]
    }

    }
