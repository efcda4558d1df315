/*
 * Turns M3U8 playlists, fetched from a URL or read from a local path by ChannelParser, into
 * channel rows, and serves stored playlists and channels back as model objects. Reads suspend on
 * the IO dispatcher and return their results directly. Writes are launched on a private IO scope,
 * so createPlaylist, modifyItem and deleteChannel return before the database changes.
 * createPlaylist links parsing to storage: it loads channels, stamps each with a freshly drawn
 * playlist id, then inserts the playlist and its channels.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.repo

import android.util.Log
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.NewChannelDao
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.NewChannelEntity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.PlaylistDao
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.PlaylistEntity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.ChannelNew
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.Playlist
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.ChannelParser
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IPTVRepositoryImpl(
    private val channelsDao: NewChannelDao,
    private val playlistsDao: PlaylistDao
) : IPTVRepository {

    private val channelParser = ChannelParser()
    /**
     * Runs the background writes; nothing here cancels its Job, so launched work outlives the
     * caller.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    override suspend fun loadPlaylist(url: String): List<NewChannelEntity> {
        val channels = channelParser.parseWebM3U8(url)
        // Each channel gets a random id and playlist id 0; createPlaylist swaps the 0 for the real
        // playlist id before inserting.
        return channels.map { NewChannelEntity(Random.nextInt(), 0, it.title, it.url) }
    }

    override suspend fun loadLocalPlaylist(path: String): List<NewChannelEntity> {
        val channels = channelParser.parseLocalM3U8(path)
        return channels.map { NewChannelEntity(Random.nextInt(), 0, it.title, it.url) }
    }

    override suspend fun getPlaylists() = withContext(Dispatchers.IO) {
        return@withContext playlistsDao.getAll().map { Playlist(it.id, it.title, it.imagePath) }
    }

    override suspend fun getPlaylistChannels(playlistId: Int, q: String?) = withContext(Dispatchers.IO) {
        // A null q picks the unfiltered query; any non-null q, even an empty one, goes to the
        // two-argument overload.
        val channels = if (q == null) channelsDao.getChannelsById(playlistId)
                       else channelsDao.getChannelsById(playlistId, q)
        // sortedByDescending is stable, so the greatest fav values come first and each group keeps
        // the DAO's order.
        return@withContext channels.map { ChannelNew(it.id, it.title, it.playlistId, it.isFav, it.url) }.sortedByDescending { it.fav }
    }

    override suspend fun createPlaylist(pathOrUrl: String, title: String, image: String, local: Boolean) {
        scope.launch {
            withContext(Dispatchers.IO) {
                val playlistEntity = PlaylistEntity(Random.nextInt(), title, image)
                val channels = try {
                    // Only IOException becomes an empty list; any other failure ends the coroutine
                    // before anything is inserted.
                    if (!local) loadPlaylist(pathOrUrl) else loadLocalPlaylist(pathOrUrl)
                } catch (e: IOException) {
                    Log.e("Error", "Playlist not loaded", e)
                    listOf()
                }
                channels.forEach { it.playlistId = playlistEntity.id }
                // The playlist row is written only if at least one channel was parsed, and it goes
                // in before its channels.
                if (channels.isNotEmpty()) {
                    Log.e("Info", "PlaylistInsert:$playlistEntity")
                    playlistsDao.insertAll(playlistEntity)
                    Log.e("Info", "ChannelsInsert:${channels.toTypedArray()}")
                    channelsDao.insertAll(*channels.toTypedArray())
                } else {
                    Log.e("Error", "Playlist is empty")
                }
            }
        }
    }

    override fun modifyItem(channelNew: ChannelNew) {
        scope.launch(Dispatchers.IO) {
            // Keeps the model's id and fav; whether insertAll replaces an existing row depends on
            // the DAO's conflict rule.
            val channel = NewChannelEntity(channelNew.id, channelNew.playlistId, channelNew.title, channelNew.url, channelNew.fav)
            channelsDao.insertAll(channel)
        }
    }

    override fun deleteChannel(channelNew: ChannelNew) {
        scope.launch(Dispatchers.IO) {
            val channel = NewChannelEntity(channelNew.id, channelNew.playlistId, channelNew.title, channelNew.url, channelNew.fav)
            channelsDao.delete(channel)
        }
    }
}
