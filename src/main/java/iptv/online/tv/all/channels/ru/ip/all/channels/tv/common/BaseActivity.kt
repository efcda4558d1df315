/*
 * Base activity that exposes an ad object, resolved from the Koin scope on first access under
 * synchronized locking.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.common

import androidx.appcompat.app.AppCompatActivity

import gt0.ads.GtAd

import org.koin.android.ext.android.getKoinScope

open class BaseActivity : AppCompatActivity() {

    val ad: GtAd by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
        this.getKoinScope().get()
    }

}
