/*
 * First setup choice: new user, new device or existing user. The first two open DeviceConfigStep1
 * straight away, with a PARAM_ constant in the "params" extra. Existing user asks the server for
 * this device's configuration. A successful response goes straight to LoginActivity. Any error
 * status or network failure falls back to DeviceConfigStep1 with PARAM_EXIST_USER_NO_CONFIG.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.setup

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.ApiClient
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.DeviceConfig
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ActivityUserTypeBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.LoginActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.DeviceIdentifier
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserTypeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserTypeBinding
    /**
     * Assigned in onCreate before any click listener is attached, so the non-null assertion in the
     * existing-user handler only runs after it is set.
     */
    private var iptvService: IPTVService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        iptvService = ApiClient.client.create(IPTVService::class.java)
        binding.newUser.setOnClickListener {
            launchDeviceConfigWithParams(PARAM_NEW_USER)
        }
        binding.newDevice.setOnClickListener {
            launchDeviceConfigWithParams(PARAM_NEW_DEVICE)
        }
        binding.existing.setOnClickListener {
            iptvService!!.getDeviceConfig(DeviceIdentifier.getDeviceIdentifier(this))
                .enqueue(object : Callback<DeviceConfig> {
                    override fun onFailure(call: Call<DeviceConfig>, t: Throwable) {

                        Log.e("Info", "failed")
                        launchDeviceConfigWithParams(PARAM_EXIST_USER_NO_CONFIG)
                    }

                    override fun onResponse(
                        call: Call<DeviceConfig>,
                        response: Response<DeviceConfig>
                    ) {
                        Log.e("Info", "resp: "+response.isSuccessful())
                        // Success depends only on the HTTP status; the returned DeviceConfig body
                        // is not read here.
                        if(response.isSuccessful){
                            // Calling finish before startActivity still lets the start go ahead,
                            // and it takes this screen off the back stack.
                            finish()
                            startActivity(Intent(this@UserTypeActivity, LoginActivity::class.java))
                        }
                        else launchDeviceConfigWithParams(PARAM_EXIST_USER_NO_CONFIG)
                    }
                })
        }
    }

    /**
     * Values for the "params" extra that launchDeviceConfigWithParams attaches to the
     * DeviceConfigStep1 intent.
     */
    companion object {
        const val PARAM_NEW_USER = "PARAM_NEW_USER"
        const val PARAM_EXIST_USER_NO_CONFIG = "PARAM_EXIST_USER_NO_CONFIG"
        const val PARAM_NEW_DEVICE = "PARAM_NEW_DEVICE"

    }
    /**
     * Finishes first so that going back from DeviceConfigStep1 does not return to this choice
     * screen.
     */
    private fun launchDeviceConfigWithParams(params:String){
        finish()
        val intent = Intent(this, DeviceConfigStep1::class.java)
        intent.putExtra("params", params)
        startActivity(intent)
    }
}
