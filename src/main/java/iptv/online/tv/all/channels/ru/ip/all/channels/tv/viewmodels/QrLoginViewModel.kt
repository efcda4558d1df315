package iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.ApiClient
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.DeviceConfig
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.LoginResult
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.AESCrypt
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.DeviceIdentifier

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QrLoginViewModel:ViewModel() {
    var qrCode:MutableLiveData<Bitmap> = MutableLiveData()
    private var iptvService = ApiClient.client.create(IPTVService::class.java)
    var timer:MutableLiveData<Long> = MutableLiveData()
    // The account (uid, and its e-mail as status) that a phone signed this device in to
    var account:MutableLiveData<LoginResult> = MutableLiveData()
    private var device:String? = null
    // This device's users when the code was shown; a phone's authorization adds one
    private var users:String? = null
    private var countDown:CountDownTimer? = null
init {
    // Runs for 10 minutes (600000 ms) with a tick each second, and starts as soon as the ViewModel
    // is created. It is cancelled in onCleared.
    countDown = object : CountDownTimer(1000 * 60 * 10.toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            timer.value = millisUntilFinished
            // The server is asked on every tick, once a second.
            checkAuth()
        }

        override fun onFinish() {}
    }.start()
}
    override fun onCleared() {
        countDown?.cancel()
    }
    fun getQr(context: Context){
        device = DeviceIdentifier.getDeviceIdentifier(context)
        checkAuth()
        // The payload is the device identifier plus an expiry time 10 minutes ahead, matching the
        // timer length. The whole string is passed through AESCrypt.encrypt before encoding.
        viewModelScope.launch { qrCode.value = getQrCodeBitmap(AESCrypt.encrypt("IAUTH://${DeviceIdentifier.getDeviceIdentifier(context)}://${(System.currentTimeMillis() + (1000 * 60 * 10))}")) }
    }
    private fun getQrCodeBitmap(password: String): Bitmap {
        val hintMap = HashMap<EncodeHintType, Int>()
        // A one-module quiet zone instead of ZXing's default of 4, leaving more of the 512 px for
        // the code.
        hintMap[EncodeHintType.MARGIN] = 1

        val qrCodeWriter = QRCodeWriter()
        val bitMatrix = qrCodeWriter.encode(
            password,
            BarcodeFormat.QR_CODE, 512, 512, hintMap

        )

        // RGB_565 is enough for pure black and white and uses half the memory of ARGB_8888.
        val bitmap = Bitmap.createBitmap(
            512, 512,
            Bitmap.Config.RGB_565
        )
        // The bounds must stay equal to the 512x512 size requested from encode.
        for (x in 0..511) { //width
            for (y in 0..511) { //height
                bitmap.setPixel(
                    x,
                    y,
                    if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                )
            }
        }

        return bitmap
    }
    /**
     * Reads this device's users; once a phone has added one since the code was shown, asks for
     * that account's e-mail and publishes the account.
     */
    private fun checkAuth(){
        val device = device ?: return
        iptvService.getDeviceConfig(device).enqueue(object : Callback<DeviceConfig> {
            override fun onResponse(call: Call<DeviceConfig>, response: Response<DeviceConfig>) {
                val current = response.body()?.device_user_uid ?: return
                if (users == null) users = current
                if (current == users || account.value != null) return
                iptvService.asdasjdoaspjoek213asdmoasdoa31asdasdas(current.split(",").last(), "")
                    .enqueue(object : Callback<LoginResult> {
                        override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
                            if (response.isSuccessful) account.value = response.body()
                        }

                        override fun onFailure(call: Call<LoginResult>, t: Throwable) {}
                    })
            }

            override fun onFailure(call: Call<DeviceConfig>, t: Throwable) {}
        })
    }
}
