/*
 * Lets the user pick how this device will be used and then either continues setup or changes the
 * type on the server. Three buttons each set a type string and call updBtns, which keeps the three
 * radio indicators in line with it. Next branches on the "from_settings" extra. Without it, the
 * type is handed to DeviceConfigStep2. With it, the type is sent to the server, and on success the
 * app restarts through restartApp. The two info buttons open DeviceTypeInfoDialog with argument 1
 * or 0.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.setup

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.ApiClient
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.LoginResult
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ActivityDeviceConfigStep1Binding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.MainActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.dialogs.DeviceTypeInfoDialog
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.DeviceIdentifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.system.exitProcess

class DeviceConfigStep1 : AppCompatActivity() {

    private lateinit var binding: ActivityDeviceConfigStep1Binding

    /**
     * Holds one of "controller", "device_tv" or "universal" and starts as "controller", so pressing
     * next with no button touched sends "controller".
     */
    private var deviceType = "controller";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityDeviceConfigStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each of the three handlers assigns deviceType before calling updBtns, so the radio state
        // always reflects the last button pressed.
        binding.watchChannelsBtn.setOnClickListener {
            deviceType = "device_tv";
            updBtns()
        }
        binding.controlTvBtn.setOnClickListener {
            deviceType = "controller";
            updBtns()
        }
        binding.bothBtn.setOnClickListener {
            deviceType = "universal";
            updBtns()
        }

        binding.info.setOnClickListener {
            DeviceTypeInfoDialog(this,1).show()
        }
        binding.info2.setOnClickListener {
            DeviceTypeInfoDialog(this,0).show()
        }

        binding.next.setOnClickListener {
            // A missing extra reads as false, so a normal setup launch takes the else branch.
            if(intent.getBooleanExtra("from_settings", false)){
                // The request is keyed by this device's identifier, and enqueue reports back
                // through the callback instead of blocking the click handler.
                ApiClient.client.create(IPTVService::class.java).changeDeviceType(
                    DeviceIdentifier.getDeviceIdentifier(this), deviceType
                ).enqueue(
                    object : Callback<LoginResult> {
                        override fun onResponse(
                            call: Call<LoginResult>,
                            response: Response<LoginResult>
                        ) {
                            // Only a successful HTTP response counts; an error status goes to the
                            // failure toast just like a network failure in onFailure.
                            if(response.isSuccessful) {
                                Toast.makeText(
                                    this@DeviceConfigStep1,
                                    "Type changed",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // The one-second delay leaves the toast time to appear before
                                // restartApp kills the process; this activity is not finished on
                                // this path.
                                CoroutineScope(Dispatchers.IO).launch {
                                    delay(1000);
                                    restartApp()
                                }
                            } else {
                                Toast.makeText(
                                    this@DeviceConfigStep1,
                                    "Failed to change device type",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // On failure nothing restarts and the screen closes, so the device
                                // type stays whatever the server had.
                                finish()
                            }
                        }

                        override fun onFailure(call: Call<LoginResult>, t: Throwable) {
                            Toast.makeText(
                                this@DeviceConfigStep1,
                                "Failed to change device type",
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        }
                    })
            }
            else {
                // In the setup flow the chosen type travels as "device_type" to step 2, which
                // passes it on to LoginActivity.
                val intent = Intent(this, DeviceConfigStep2::class.java);
                intent.putExtra("device_type", deviceType);
                startActivity(intent)
                finish()
            }

        }
    }
    // Schedules MainActivity to start shortly and kills the current process.
    internal fun restartApp() {
        val intent = Intent(baseContext, MainActivity::class.java)
        // Request code 101 with FLAG_CANCEL_CURRENT replaces any earlier pending intent with that
        // code, so repeated restarts leave a single scheduled launch.
        val pendingIntent = PendingIntent.getActivity(
            this, 101, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmService = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm must be registered before exitProcess, because nothing in this process runs
        // afterwards; RTC fires 100 ms later by wall-clock time.
        alarmService.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent)
        exitProcess(0)
    }
    /**
     * Checks exactly the radio whose type matches deviceType and unchecks the others; for example,
     * "universal" checks bothRadio and clears controllerRadio and currentRadio.
     */
    private fun updBtns(){
        binding.bothRadio.isChecked = (deviceType.equals("universal"))
        binding.controllerRadio.isChecked = (deviceType.equals("controller"))
        binding.currentRadio.isChecked = (deviceType.equals("device_tv"))
    }
}
