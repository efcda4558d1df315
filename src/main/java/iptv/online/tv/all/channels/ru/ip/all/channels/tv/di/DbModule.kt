/*
 * Registers Koin singletons for three DAOs, each built with the application context: one from
 * AppDatabase and two from NewDatabase.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.di

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.AppDatabase
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.ChannelDao
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.NewChannelDao
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.NewDatabase
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.PlaylistDao
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val dbModule = module {

    single<ChannelDao>{
        AppDatabase (androidApplication()).channelDao()
    }

    // Koin creates each single on its first request and reuses it afterwards.
    single<PlaylistDao> {
        NewDatabase(androidApplication()).playlistsDao()
    }

    // Consumers resolve it by the NewChannelDao type.
    single<NewChannelDao> {
        NewDatabase(androidApplication()).newChannelsDao()
    }

}
