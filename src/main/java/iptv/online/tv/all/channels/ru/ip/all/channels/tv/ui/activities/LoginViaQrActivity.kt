/*
 * Opens the QR scanner at start, decrypts the scanned text, checks its format and expiry, and asks
 * the server to attach the encoded device to this phone's uid. Every path ends the activity, with
 * a toast for all but a cancelled scan.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.ApiClient
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.LoginResult
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.AESCrypt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Scans the QR code that a TV shows (QRLoginDialog) and signs that TV in to this phone's account.
 */
class LoginViaQrActivity : AppCompatActivity() {

    /**
     * Registered as a property so it exists before onCreate, as result registration requires; a
     * cancelled scan gives null contents and just closes the screen.
     */
    private val scanner = registerForActivityResult(ScanContract()) { result ->
        if (result.contents == null) finish() else authorize(result.contents)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, so recreating the activity does not launch the scanner again.
        if (savedInstanceState == null) {
            scanner.launch(ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE).setBeepEnabled(false))
        }
    }

    /**
     * The code holds IAUTH://<device>://<expiry in ms>, encrypted; anything else, or an expired
     * code, is refused.
     */
    private fun authorize(code: String) {
        val parts = try {
            AESCrypt.decrypt(code).split("://")
        } catch (e: Exception) {
            // Text that fails to decrypt becomes an empty list, which the size check below
            // refuses.
            listOf()
        }
        if (parts.size != 3 || parts[0] != "IAUTH" || (parts[2].toLongOrNull() ?: 0) < System.currentTimeMillis()) {
            done("Invalid or expired QR code")
            return
        }
        ApiClient.client.create(IPTVService::class.java).addUserToDevice(Prefs(this).uid, parts[1])
            .enqueue(object : Callback<LoginResult> {
                override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
                    done(if (response.isSuccessful) "Device signed in" else "Failed to sign the device in")
                }

                override fun onFailure(call: Call<LoginResult>, t: Throwable) {
                    done("Failed to sign the device in")
                }
            })
    }

    private fun done(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        finish()
    }
}
