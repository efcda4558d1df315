/*
 * Settings screen that opens device setup, the device list and QR login, and handles logout by
 * clearing the stored uid and email and restarting the whole app. The device icon comes from the
 * user_device_type extra the caller supplies. QR login depends on the camera permission:
 * checkPermissionAndOpenCamera either opens LoginViaQrActivity at once or asks for the permission,
 * and onRequestPermissionsResult opens it when request 5 comes back granted. restartApp finishes
 * this activity, schedules SplashActivity through AlarmManager and then ends the process.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ActivitySettingsBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.setup.DeviceConfigStep1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class SettingsActivity : AppCompatActivity() {

    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.close.setOnClickListener { finish() }
        binding.deviceTypeBtn.setOnClickListener {
            val intent = Intent(this, DeviceConfigStep1::class.java)
            intent.putExtra("from_settings", true)
            this.startActivity(intent)
        }
        val userDeviceType = intent.getStringExtra("user_device_type")
        // The match is exact and case-sensitive. A missing extra gives null, which equals treats
        // as false, so the phone icon shows. For example, "DEVICE_TV" also gets ic_phone.
        val imageResource = if (userDeviceType.equals("device_tv", ignoreCase = false)) {
            R.drawable.ic_tv
        } else {
            R.drawable.ic_phone
        }
        binding.deviceTypeImg.setImageResource(imageResource)

        binding.devicesList.setOnClickListener {
            startActivity(Intent(this, DevicesActivity::class.java))
        }

        binding.logout.setOnClickListener {
            // Empty strings overwrite the stored uid and email before the restart.
            Prefs(this).uid = ""
            Prefs(this).email = ""

            // give the cleared session a moment, then relaunch from the splash screen
            CoroutineScope(Dispatchers.IO).launch {
                // The coroutine waits 1000 ms on the IO dispatcher before calling restartApp.
                delay(1000)
                restartApp()
            }
        }

        binding.loginViaQr.setOnClickListener {
            checkPermissionAndOpenCamera()
        }
    }
    fun checkPermissionAndOpenCamera() {
        // 5 is the request code that comes back with the permission result.
        if (ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            // you have to ask permission before open camera
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), 5);
        } else {
            // you have permission, launch or open camera
            startActivity(Intent(this, LoginViaQrActivity::class.java))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull returns null when grantResults is empty, which happens if the request is
        // cancelled, so in that case nothing opens.
        if (requestCode == 5 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startActivity(Intent(this, LoginViaQrActivity::class.java))
        }
    }

    internal fun restartApp() {
        finish()
        val intent = Intent(baseContext, SplashActivity::class.java)
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent that matches request code 101 and
        // this intent before creating the new one.
        val pendingIntent = PendingIntent.getActivity(
            this, 101, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmService = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm fires 100 ms later in wall-clock time and does not wake the device. It has to
        // be registered before exitProcess ends the process.
        alarmService.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent)
        // Ending the process means the relaunched splash starts with fresh in-memory state.
        exitProcess(0)
    }

}
