/*
 * Holds one row per stream url with a favourite flag, in table "channel" of AppDatabase.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channel")
data class ChannelEntity(
    @PrimaryKey
    @ColumnInfo(name = "url")
    var url: String

    , @ColumnInfo(name = "is_fav")
var isFav: Boolean = false)
