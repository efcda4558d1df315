/*
 * Provides HomeViewModel to Koin and rebuilds it on every request.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.di

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels.HomeViewModel
import org.koin.dsl.module

val appModule = module {
    // get() resolves its dependency by type.
    factory { HomeViewModel(get()) }
}
