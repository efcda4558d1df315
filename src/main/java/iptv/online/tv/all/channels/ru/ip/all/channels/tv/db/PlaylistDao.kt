/*
 * Room data-access interface over the playlists table, obtained from NewDatabase.playlistsDao().
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PlaylistDao {
    @Query("SELECT * FROM playlists")
    fun getAll(): List<PlaylistEntity>

    /**
     * With id 0, Room generates a new id. An existing id replaces that playlist row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg playlist: PlaylistEntity)

    @Update
    fun updateFav(vararg playlist: PlaylistEntity)

    /**
     * Deletes only the playlists row. new_channels rows with that playlist_id stay.
     */
    @Delete
    fun delete(playlist: PlaylistEntity)

}
