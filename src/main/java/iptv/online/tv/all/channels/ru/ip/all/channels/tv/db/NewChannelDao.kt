/*
 * Room data-access interface over new_channels rows, reached through NewDatabase.newChannelsDao(),
 * with lookups by playlist, title substring or url.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NewChannelDao {

    @Query("SELECT * FROM new_channels ")
    fun getAll(): List<NewChannelEntity>

    /**
     * Returns an empty list when the playlist has no channels.
     */
    @Query("SELECT * FROM new_channels WHERE playlist_id = :id ")
    fun getChannelsById(id: Int): List<NewChannelEntity>

    // Channels of the playlist whose title contains q
    @Query("SELECT * FROM new_channels WHERE playlist_id = :id AND title LIKE '%' || :q || '%' ")
    fun getChannelsById(id: Int, q: String): List<NewChannelEntity>

    /**
     * Replace keys on the generated id: an entity with id 0 gets a new row, while a stored id
     * overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg channel: NewChannelEntity)

    @Update
    fun updateFav(vararg channel: NewChannelEntity)

    /**
     * url is not a key here, so the same url may sit in several playlists, and all such rows are
     * returned.
     */
    @Query("SELECT * FROM new_channels WHERE url = :url")
    fun findByUrl(url: String): List<NewChannelEntity>

    @Delete
    fun delete(channel: NewChannelEntity)

}
