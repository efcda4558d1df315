/*
 * Declares a Koin module that binds the repository interface to one shared implementation.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.di

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.NewChannelDao
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.PlaylistDao
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.repo.IPTVRepository
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.repo.IPTVRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val repoModule: Module = module {
    // Both DAOs must come from another loaded module, or resolution fails when the repository is
    // first requested.
    single<IPTVRepository> { IPTVRepositoryImpl(get<NewChannelDao>(), get<PlaylistDao>()) }
}
