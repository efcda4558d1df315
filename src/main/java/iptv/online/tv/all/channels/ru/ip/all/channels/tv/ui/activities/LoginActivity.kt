/*
 * Drives a two-step email login, where the user enters an address, receives a code and submits it,
 * or can branch to a QR login screen instead. A single observer on the view model's login state
 * rebuilds the button, inputs, status text and progress bar for each state. The submit button's
 * listener is swapped as the state changes, so one button first requests a code and later submits
 * it. On success, an optional config write runs before the app restarts through the splash screen.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ActivityLoginBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.dialogs.QRLoginDialog
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.DeviceIdentifier
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.LoginState
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels.LoginViewModel

class LoginActivity : AppCompatActivity() {

    private lateinit var binding : ActivityLoginBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model is tied to this activity, so the observer registered below keeps
        // receiving the current login state.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        binding.loginWithQr.setOnClickListener {
            startActivity(Intent(this, QRLoginDialog::class.java))
        }

        // Every state change runs this whole block, so each case must set all the views it depends
        // on rather than relying on the previous case.
        viewModel.loginState.observe(this, Observer {
            when(it){
                LoginState.STATE_CODE_REQUESTED -> {
                    Log.e("Info" , "STATE REQUESTED "+(binding.submitBtn.visibility == View.VISIBLE))
                    binding.submitBtn.visibility = View.VISIBLE
                    binding.submitBtn.isEnabled = true
                    // From here on, the submit button sends the entered code instead of requesting
                    // one.
                    binding.submitBtn.setOnClickListener {
                        auth()
                    }
                    // The email field is hidden but keeps its text, and auth later reads the
                    // address from it.
                    binding.emailInput.visibility = View.GONE
                    binding.codeInput.visibility = View.VISIBLE
                    binding.codeStatus.visibility = View.VISIBLE
                    binding.codeStatus.setText("Code requested")
                    // Clears any earlier "Request new code" handler so the status text can't
                    // trigger a resend while a code is pending.
                    binding.codeStatus.setOnClickListener(null)

                    binding.prgress.visibility = View.GONE

                    binding.codeInput.requestFocus()

                    // After a 2000 ms pause, a 60000 ms countdown ticks once a second, showing 60,
                    // 59 and so on down to 1 before onFinish runs.
                    Handler().postDelayed({
                        val timer = object : CountDownTimer(60000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                val seconds = millisUntilFinished / 1000
                                binding.codeStatus.setText("You will be able to request another code in ${seconds} seconds")
                            }

                            override fun onFinish() {
                                binding.codeStatus.setText("Request new code")
                                binding.codeStatus.setOnClickListener{
                                    // The state moves to re-requested before reqStart, because
                                    // reqStart returns early unless the state is idle or
                                    // re-requested.
                                    viewModel.loginState.value = LoginState.STATE_CODE_RE_REQUESTED
                                    reqStart()
                                }
                            }
                        }
                        timer.start()
                    },2000)
                }

                LoginState.STATE_INVALID_CODE -> {
                    Log.e("Info" , "STATE INCORRECT "+(binding.submitBtn.visibility == View.VISIBLE))
                    Toast.makeText(this, "Incorrect code", Toast.LENGTH_LONG).show()


                    // Restores the same code-entry layout as when a code is requested, but keeps
                    // the existing status text and countdown.
                    binding.submitBtn.visibility = View.VISIBLE
                    binding.submitBtn.isEnabled = true
                    binding.submitBtn.setOnClickListener {
                        Log.e("info" , "Sub click")
                        auth()
                    }
                    binding.emailInput.visibility = View.GONE
                    binding.codeInput.visibility = View.VISIBLE
                    binding.codeStatus.visibility = View.VISIBLE

                    binding.prgress.visibility = View.GONE
                }

                LoginState.STATE_SUCCESS -> {
                    val countries = intent.getStringExtra("countries")
                    val deviceType = intent.getStringExtra("device_type")

                    Log.e("Info", "Coountries: $countries d:$deviceType")

                    // Without both extras, there is no config to save and the app restarts
                    // straight away.
                    if (countries == null || deviceType == null) {
                        openMainOrOnboard()
                    } else {
                        Log.e("Info", "Adding config ${Prefs(this).uid}")
                        viewModel.addConfig(Prefs(this).uid, deviceType, countries, this)
                        // Restarting waits until the config write state reports 1, and any other
                        // value leaves the user on this screen.
                        viewModel.configWriteState.observe(this) { it ->
                            Log.e("info", "Config ; $it")
                            if (it == 1) {
                                openMainOrOnboard()
                            }
                        }
                    }
                }

                LoginState.STATE_IDLE -> {
                    Log.e("Info" , "STATE IDLE")
                    binding.submitBtn.isEnabled = true
                    binding.prgress.visibility = View.GONE

                    // In the idle state, the submit button requests a code for the typed email.
                    binding.submitBtn.setOnClickListener {
                        reqStart()
                    }
                }

                LoginState.STATE_IN_PROGRESS -> {
                    Log.e("Info" , "STATE PROGRESS")
                    binding.submitBtn.isEnabled = false
                    binding.prgress.visibility = View.VISIBLE
                }

                // Only re-enables the button, keeping whichever click handler the previous state
                // installed.
                LoginState.STATE_ERROR -> {
                    Log.e("Info" , "STATE ERROR")
                    binding.submitBtn.isEnabled = true
                }

                else -> {}
            }

            // The subject carries the device identifier, and the mail app is launched only if some
            // app can handle the intent, so devices without one do nothing.
            binding.contactUs.setOnClickListener {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:") // only email apps should handle this
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "Having an account problem with DiD: ${DeviceIdentifier.getDeviceIdentifier(this@LoginActivity)}")
                }
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * Guarded by state so that repeated taps during a request or after a code was sent are
     * ignored.
     */
    fun reqStart(){
        Log.e("info" , "req start ${viewModel.loginState.value == LoginState.STATE_IDLE || viewModel.loginState.value == LoginState.STATE_CODE_RE_REQUESTED}")
        if (viewModel.loginState.value != LoginState.STATE_IDLE &&
            viewModel.loginState.value != LoginState.STATE_CODE_RE_REQUESTED){
            return
        }
        if (isValidEmail(binding.emailInput.text.toString())){
            viewModel.requestCode(binding.emailInput.text.toString())
        }else{
            Toast.makeText(this,"Invalid email",Toast.LENGTH_LONG).show()
        }
    }

    private fun auth(){
        // Codes shorter than 4 characters are rejected locally without any call to the view model.
        if (binding.codeInput.length() < 4){
            Toast.makeText(this,"Invalid code",Toast.LENGTH_SHORT).show()
            return
        }
        // Login is allowed only after a code has been requested, re-requested or rejected, which
        // blocks submission while a request is in progress.
        if (viewModel.loginState.value != LoginState.STATE_CODE_REQUESTED &&
            viewModel.loginState.value != LoginState.STATE_INVALID_CODE &&
            viewModel.loginState.value != LoginState.STATE_CODE_RE_REQUESTED){
            return
        }
        val email = binding.emailInput.text.toString()
        viewModel.login(this,email,binding.codeInput.text.toString())
    }

    private fun isValidEmail(email: String): Boolean {
        // The empty check runs first, so an empty field fails before the pattern match.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Finishes this activity before launching the splash screen, so the back button doesn't return
     * to the login form.
     */
    private fun openMainOrOnboard(){
        finish()
        startActivity(Intent(this,SplashActivity::class.java))
    }
}
