/*
 * Declares Koin singletons for ad display and for remote configuration.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.di

import gt0.ads.GtAd
import gt0.ads.GtGtAdImpl
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.RemoteConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val adModule = module {

    // Injected by its GtAd interface and built with the application context.
    single<GtAd> {
        GtGtAdImpl(androidApplication())
    }

    single {
        RemoteConfig()
    }

}
