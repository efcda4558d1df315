/*
 * Lazily opens one Room database, "new-channels.db", holding playlists and their channels, and
 * exposes one DAO for each table. Access goes through NewDatabase(context), with the same locking
 * as AppDatabase but in a separate file.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [PlaylistEntity::class, NewChannelEntity::class], version = 1)
abstract class NewDatabase : RoomDatabase() {
    abstract fun playlistsDao(): PlaylistDao
    abstract fun newChannelsDao(): NewChannelDao

    companion object {
        @Volatile
        private var instance: NewDatabase? = null
        private val LOCK = Any()

        /**
         * The second null check under the lock stops two first callers from each building a
         * database.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also {
                instance = it
            }
        }

        /**
         * allowMainThreadQueries lets both DAOs run on the UI thread.
         */
        private fun buildDatabase(context: Context) = Room.databaseBuilder(context, NewDatabase::class.java, "new-channels.db").allowMainThreadQueries().build()

    }
}
