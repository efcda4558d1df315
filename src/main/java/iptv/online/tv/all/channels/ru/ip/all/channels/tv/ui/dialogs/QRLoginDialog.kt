/*
 * Runs a sign-in screen that shows a QR code and a countdown, both produced by QrLoginViewModel,
 * then waits for the view model to report an account. The observers are attached first and getQr
 * is called last, so the first values the view model posts reach views that are already wired up.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.dialogs

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.DialogQrLoginBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.SplashActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels.QrLoginViewModel

class QRLoginDialog : AppCompatActivity() {

    private lateinit var viewModel: QrLoginViewModel
    private lateinit var binding: DialogQrLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogQrLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[QrLoginViewModel::class.java]

        binding.cancel.setOnClickListener {
            finish()
        }

        viewModel.qrCode.observe(this, {
            binding.qr.setImageBitmap(it)
        })

        viewModel.timer.observe(this) {
            // The timer value is in milliseconds. For example, 125000 gives 125000 / 60000 = 2
            // minutes and 125 % 60 = 5 seconds, shown as 2:05.
            binding.timer.text = String.format("%d:%02d", it / 60000, it / 1000 % 60)
        }

        // Once a phone has signed this device in, the account is kept and the splash takes it on.
        viewModel.account.observe(this) {
            Prefs(this).uid = it.uid
            Prefs(this).email = it.status
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }

        viewModel.getQr(this)
    }
}
