/*
 * Stores a channel of a playlist in new_channels of NewDatabase, under a generated id. playlistId
 * holds a PlaylistEntity id, but no foreign key is declared, so Room neither checks it nor removes
 * channels along with their playlist.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "new_channels")
data class NewChannelEntity (
    @PrimaryKey(autoGenerate = true)
    var id: Int,

    @ColumnInfo(name = "playlist_id")
    var playlistId: Int,

    @ColumnInfo(name = "title")
    var title: String,

    @ColumnInfo(name = "url")
    var url: String,

    @ColumnInfo(name = "is_fav")
    var isFav: Boolean = false)
