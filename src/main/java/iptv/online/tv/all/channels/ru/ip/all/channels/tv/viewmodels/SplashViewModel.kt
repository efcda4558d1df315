/*
 * Decides where the splash screen sends the user by chaining Retrofit callbacks and publishing one
 * SplashState into goState. checkSplash waits a second, then branches on whether Prefs holds an
 * email. Without one, it only fetches the device config. With one, it checks auth, then the device
 * config, binds the user to the device when needed, and runs validatePrem. validatePrem sets
 * IPTVApp.Prem and hands off to getAdConfig, which may call adInit before running the final state
 * assignment.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.IPTVApp
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.AdConfig
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.ApiClient
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.DeviceConfig
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.LoginResult
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.DeviceIdentifier
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.SplashState

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashViewModel : ViewModel() {
    /**
     * Observers receive the routing decision here; Retrofit's enqueue delivers callbacks on the
     * Android main thread, so assigning value directly is allowed.
     */
    var goState: MutableLiveData<SplashState>? = MutableLiveData<SplashState>()
    /**
     * Built once per view model from the shared ApiClient.client; every request below goes through
     * this instance.
     */
    var iptvService: IPTVService? = ApiClient.client.create(IPTVService::class.java)
    /**
     * Read only when the ad config response arrives, so the caller needs to set it before then for
     * ad setup to run.
     */
    var adInit: (() -> Unit)? = null
    fun checkSplash(context: Context){
        viewModelScope.launch {
            // Every path starts with this one-second pause before any request is sent.
            delay(1000)
            // An empty stored email is treated as no saved login; each Prefs(context) read builds
            // a fresh instance.
            if (Prefs(context).email == "") {
                Log.e("Info", "email is null")
                // On the not-logged-in path, a successful device config leads to GO_LOGIN and
                // anything else to GO_CONFIG, both only after the ad config call finishes.
                iptvService!!.getDeviceConfig(DeviceIdentifier.getDeviceIdentifier(context)).enqueue(object : Callback<DeviceConfig> {
                    override fun onFailure(call: Call<DeviceConfig>, t: Throwable) {
                        // A network failure still waits for the ad config call before routing to
                        // configuration.
                        getAdConfig{ goState!!.value = SplashState.GO_CONFIG }
                    }

                    override fun onResponse(
                        call: Call<DeviceConfig>,
                        response: Response<DeviceConfig>
                    ) {
                        Log.e("Info", "resp: " + response.isSuccessful )
                        // Routing is deferred until getAdConfig calls back, whether the ad request
                        // succeeded or failed.
                        getAdConfig{
                            if (response.isSuccessful) {
                                goState!!.value = SplashState.GO_LOGIN
                            } else {
                                goState!!.value = SplashState.GO_CONFIG
                            }}

                    }

                })
            } else {
                // Logged-in path: auth check, then device config, then optional binding and the
                // premium check.
                Log.e("Info", "check auth")
                iptvService!!.checkAuth(
                    Prefs(context).email,
                    DeviceIdentifier.getDeviceIdentifier(context)
                ).enqueue(object : Callback<LoginResult> {
                    override fun onFailure(call: Call<LoginResult>, t: Throwable) {
                        Log.e("Info", "failed")
                        // Auth network failure goes straight to login without fetching premium
                        // status or ad config.
                        goState!!.value = SplashState.GO_LOGIN
                    }

                    override fun onResponse(
                        call: Call<LoginResult>,
                        response: Response<LoginResult>
                    ) {
                        Log.e(
                            "Info",
                            "resp:" + response.isSuccessful + "respDevv:" + response.body()
                                .toString()
                        )
                        // The device config is fetched whatever the auth status was; the auth
                        // response is examined only inside this nested callback.
                        iptvService!!.getDeviceConfig(DeviceIdentifier.getDeviceIdentifier(context))
                            .enqueue(object : Callback<DeviceConfig> {
                                override fun onResponse(
                                    call: Call<DeviceConfig>,
                                    response2: Response<DeviceConfig>
                                ) {
                                    // Outcomes: device config not successful gives GO_CONFIG; auth
                                    // not successful gives GO_LOGIN; otherwise GO_HOME after
                                    // validatePrem and getAdConfig.
                                    if (response2.isSuccessful) {
                                        Log.e(
                                            "Info",
                                            "Get device conf:" + response2.body().toString()
                                        )
                                        // If device_user_uid is null, the safe call yields null
                                        // rather than false, so binding is skipped and the else
                                        // branch runs.
                                        if (response.isSuccessful) {
                                            // The logged-in user is not yet bound to this device
                                            if (response.body() != null && (response2.body()?.device_user_uid?.contains(
                                                    response.body()?.uid.toString()
                                                ) == false)
                                            ) {
                                                // The condition above checks the body, so a null
                                                // body skips this branch.
                                                iptvService!!.addUserToDevice(
                                                    response.body()!!.uid,
                                                    DeviceIdentifier.getDeviceIdentifier(context)
                                                )
                                                    .enqueue(object :
                                                        Callback<LoginResult> {
                                                        // The binding result is not inspected; success and
                                                        // failure continue the same way.
                                                        override fun onResponse(
                                                            call: Call<LoginResult>,
                                                            response3: Response<LoginResult>
                                                        ) {

                                                            // uid comes from the auth response captured by the
                                                            // outer callback, not from response3.
                                                            validatePrem(response.body()?.uid.toString()) {
                                                                goState!!.value =
                                                                    SplashState.GO_HOME
                                                            }
                                                        }

                                                        // A failed binding still lets the user reach home
                                                        // after the premium check.
                                                        override fun onFailure(
                                                            call: Call<LoginResult>,
                                                            t3: Throwable
                                                        ) {
                                                            validatePrem(response.body()?.uid.toString()) {
                                                                goState!!.value =
                                                                    SplashState.GO_HOME
                                                            }
                                                        }
                                                    })

                                            } else {

                                                // Reached when the user is already listed or the
                                                // device list is null; a null auth body passes the
                                                // text "null" as the uid.
                                                validatePrem(response.body()?.uid.toString()) {
                                                    goState!!.value =
                                                        SplashState.GO_HOME
                                                }
                                            }

                                        } else {
                                            // Auth returned a non-2xx status while the device
                                            // config succeeded.
                                            goState!!.value = SplashState.GO_LOGIN
                                        }
                                    } else goState!!.value = SplashState.GO_CONFIG
                                }

                                override fun onFailure(call: Call<DeviceConfig>, t2: Throwable) {
                                    goState!!.value = SplashState.GO_CONFIG
                                }
                            })

                    }
                })
            }
            // enqueue returns immediately, so this pause ends without waiting for any callback and
            // does not delay routing.
            delay(1000)

        }

    }
    /**
     * Stores the premium flag, then chains to getAdConfig, which runs action0; if iptvService is
     * null, no request is made and action0 never runs.
     */
    fun validatePrem(uid: String, action0: () -> Unit) {
        iptvService?.udevices2(uid)
            ?.enqueue(object : Callback<Boolean> {
                override fun onResponse(
                    call: Call<Boolean>,
                    response: Response<Boolean>
                ) {
                    // A 2xx answer stores its boolean body; any other status counts as not
                    // premium.
                    if (response.isSuccessful) IPTVApp.Prem.set_(response.body()!!)
                    else IPTVApp.Prem.set_(false)
                    // Ad config is fetched only after the premium flag is stored.
                    getAdConfig(action0)

                }

                override fun onFailure(call: Call<Boolean>, t: Throwable) {
                    // A network failure also clears premium, and the flow still continues to ad
                    // config.
                    IPTVApp.Prem.set_(false)
                    getAdConfig(action0)
                }
            })
    }
    /**
     * The AdConfig body is ignored; only the status decides whether adInit runs, and action0 is
     * called once per outcome.
     */
    fun getAdConfig(action0: () -> Unit){
        iptvService?.adConfig()
            ?.enqueue(object : Callback<AdConfig> {
                override fun onResponse(
                    call: Call<AdConfig>,
                    response: Response<AdConfig>
                ) {
                    if (response.isSuccessful) {
                        // Runs before action0, so ad setup starts before goState changes.
                        adInit?.invoke()
                    }
                    action0()

                }

                override fun onFailure(call: Call<AdConfig>, t: Throwable) {
                    // On failure ad setup is skipped, but navigation still proceeds.
                    action0()
                }
            })

    }

}
