/*
 * Runs the e-mail sign-in flow and writes a device config through the Retrofit service, and
 * publishes progress as LiveData for a screen to observe. requestCode asks for a code and login
 * sends it. Both move loginState to STATE_IN_PROGRESS first, and each enqueued callback then sets
 * one outcome. A successful login stores the uid and e-mail through Prefs. addConfig takes a uid
 * and registers this device's type, countries, identifier and model, and reports the result as an
 * integer in configWriteState.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.ApiClient
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.DeviceConfig
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.LoginResult
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.DeviceIdentifier
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.LoginState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginViewModel:ViewModel() {
    var loginState:MutableLiveData<LoginState> = MutableLiveData()
    var qrCode:MutableLiveData<Bitmap> = MutableLiveData()
    /**
     * Result codes: 0 while the request is in flight, 1 after a 2xx reply, -1 after a transport
     * failure. A non-2xx reply leaves it at 0.
     */
    var configWriteState:MutableLiveData<Int> = MutableLiveData()

    /**
     * One service proxy per ViewModel, built from the shared ApiClient.client.
     */
    private val iptvService = ApiClient.client.create(IPTVService::class.java)

    init {
        // Gives observers a starting value, so a screen sees STATE_IDLE before any request runs.
        loginState.value = LoginState.STATE_IDLE
    }

    /**
     * Moves to STATE_IN_PROGRESS, then to STATE_CODE_REQUESTED on a 2xx reply. A non-2xx reply
     * goes back to STATE_IDLE, so a code can be asked for again; a transport failure sets
     * STATE_ERROR.
     */
    fun requestCode(email: String){
        loginState.value = LoginState.STATE_IN_PROGRESS
        iptvService.sAuth(email).enqueue(object :Callback<LoginResult>{
            override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
                if(response.isSuccessful){
                    loginState.value = LoginState.STATE_CODE_REQUESTED
                } else {
                    loginState.value = LoginState.STATE_IDLE
                }
            }

            override fun onFailure(call: Call<LoginResult>, t: Throwable) {

                loginState.value = LoginState.STATE_ERROR
            }
        })
    }

    /**
     * Sends email, device identifier and code. A 2xx reply stores the returned uid and the email
     * through Prefs; any other HTTP status is reported as STATE_INVALID_CODE.
     */
    fun login(context:Context, email:String, code:String){
        // The same identifier is sent by addConfig, which ties the signed-in uid and the config to
        // one device.
        val deviceId = DeviceIdentifier.getDeviceIdentifier(context)
        loginState.value = LoginState.STATE_IN_PROGRESS
        Log.e("Info","onreq")
        iptvService.auth(email,deviceId,code).enqueue(object : Callback<LoginResult> {
            override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
                Log.e("Info","onresp "+ response.message() +response.isSuccessful+" "+response.code()+" "+response.body())
                if(response.isSuccessful) {
                    // The uid is written before STATE_SUCCESS is published, so an observer
                    // reacting to that state can already read it from Prefs. The e-mail is stored
                    // only after that notification.
                    Prefs(context).uid = response.body()!!.uid
                        Log.e("Info","SetUid:${response.body()!!.uid}")

                        loginState.value = LoginState.STATE_SUCCESS
                        Prefs(context).email = email
                } else {
                    loginState.value = LoginState.STATE_INVALID_CODE
                }

            }

            override fun onFailure(call: Call<LoginResult>, t: Throwable) {
                Log.e("Info","onfail")

                loginState.value = LoginState.STATE_ERROR
            }
        })
    }

    fun addConfig(
        uid: String,
        deviceType: String,
        countries: String,
        context: Context
    ){
        // Reset on every call, so a value of 1 or -1 from an earlier write does not carry over.
        configWriteState.value = 0
        val deviceId = DeviceIdentifier.getDeviceIdentifier(context)
        // Build.MODEL is the device's model name, sent as the os argument.
        val os = Build.MODEL;
        iptvService.addDeviceConfig(deviceType,countries,deviceId,uid,os).enqueue(object : Callback<DeviceConfig> {
            override fun onResponse(call: Call<DeviceConfig>, response: Response<DeviceConfig>) {
                Log.e("Info","onresp2 "+ response.message() +response.isSuccessful+" "+response.code()+" "+response.body())
                // Only a 2xx reply reaches 1.
                if(response.isSuccessful) {
                    configWriteState.value = 1;
                }
            }

            override fun onFailure(call: Call<DeviceConfig>, t: Throwable) {
                Log.e("Info","onfail")
                // Also set by transport errors such as having no network.
                configWriteState.value = -1;
            }
        })

    }
    fun getQr(context: Context){


    }
}
