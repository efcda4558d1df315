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
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.AESCrypt
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.DeviceIdentifier

import kotlinx.coroutines.launch

class QrLoginViewModel:ViewModel() {
    var qrCode:MutableLiveData<Bitmap> = MutableLiveData()
    private var iptvService = ApiClient.client.create(IPTVService::class.java)
    var timer:MutableLiveData<Long> = MutableLiveData()
init {
    // Runs for 10 minutes (600000 ms) with a tick each second, and starts as soon as the ViewModel
    // is created. It is not cancelled in onCleared.
    object : CountDownTimer(1000 * 60 * 10.toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            timer.value = millisUntilFinished
            // CountDownTimer tick times are rarely exact multiples of 1000, so this check seldom
            // passes. For example, 599987 % 1000 = 987.
            if (millisUntilFinished.toInt() % 1000 == 0) {
                checkAuth()
            }
        }

        override fun onFinish() {}
    }.start()
}
    fun getQr(context: Context){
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
            BarcodeFormat.QR_CODE, 512, 512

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
    private fun checkAuth(){

    }
}
