/*
 * Room generates this data-access interface over the channel table, and AppDatabase.channelDao()
 * hands it out.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChannelDao {
    @Query("SELECT * FROM channel")
    fun getAll(): List<ChannelEntity>

    /**
     * Because url is the primary key, inserting a url already stored overwrites its row, including
     * its isFav flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg channel: ChannelEntity)

    /**
     * Rows are matched by url, and entities whose url is not stored are not inserted.
     */
    @Update
    fun updateFav(vararg channel: ChannelEntity)

    @Query("SELECT * FROM channel WHERE url = :url")
    fun findByUrl(url: String): ChannelEntity

    @Delete
    fun delete(channel: ChannelEntity)
}
