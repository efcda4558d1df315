/*
 * Declares suspending calls to load channel entities from a path or URL, create and list
 * playlists, and read a playlist's channels, plus two plain calls on a single channel.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.repo

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.NewChannelEntity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.ChannelNew
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.Playlist

interface IPTVRepository {
    suspend fun loadLocalPlaylist(path : String) : List<NewChannelEntity>
    suspend fun loadPlaylist(url: String): List<NewChannelEntity>
    suspend fun createPlaylist(pathOrUrl: String, title: String, image: String, local: Boolean)
    suspend fun getPlaylists() : List<Playlist>
    /**
     * q defaults to null, so callers may leave it out.
     */
    suspend fun getPlaylistChannels(playlistId : Int, q: String? = null) : List<ChannelNew>
    /**
     * Unlike the calls above, this and modifyItem are not suspend functions, so they can be called
     * outside a coroutine.
     */
    fun deleteChannel(channelNew: ChannelNew)
    fun modifyItem(channelNew: ChannelNew)
}
