/*
 * Entry screen that asks SplashViewModel where to go and then opens MainActivity, LoginActivity or
 * DeviceConfigStep1, depending on the SplashState that goState delivers. adInit is assigned before
 * checkSplash runs so the view model already has the callback, and goState is observed with this
 * activity as lifecycle owner.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.util.Log
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.setup.DeviceConfigStep1
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.SplashState
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels.SplashViewModel

class SplashActivity : AppCompatActivity() {

    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        viewModel = ViewModelProvider(this)[SplashViewModel::class.java]

        viewModel.adInit = {
            Log.e("Info", "Init ad start")
        }

        viewModel.checkSplash(this)
        // goState must be non-null once checkSplash returns, or the !! throws.
        viewModel.goState!!.observe(this) {
            // when covers all three SplashState values with no else branch, so adding a new state
            // means adding a branch here.
            val goIntent = when (it) {
                SplashState.GO_HOME -> Intent(this, MainActivity::class.java)
                SplashState.GO_LOGIN -> Intent(this, LoginActivity::class.java)
                SplashState.GO_CONFIG -> Intent(this, DeviceConfigStep1::class.java)
            }

            Log.e("Info", "Show ad start")
            if (iptv.online.tv.all.channels.ru.ip.all.channels.tv.IPTVApp.Prem.getAd() != null){
                startActivity(goIntent)
                // finish removes the splash from the back stack, so pressing Back on the
                // destination does not return to it.
                finish()
            }else{
                startActivity(goIntent)
                finish()
            }
        }
    }
}
