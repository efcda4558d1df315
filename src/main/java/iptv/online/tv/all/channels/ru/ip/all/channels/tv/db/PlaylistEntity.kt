/*
 * A user playlist row in table playlists with a generated id, a title and an image path.
 * NewChannelEntity.playlistId refers to its id.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlists")
data class PlaylistEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int,

    @ColumnInfo(name = "title")
    var title: String,

    @ColumnInfo(name = "image_path")
    var imagePath: String,
)
