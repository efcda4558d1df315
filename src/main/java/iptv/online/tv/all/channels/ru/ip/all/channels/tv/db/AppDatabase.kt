/*
 * Lazily opens one Room database per process, "channels-props.db", holding the channel table of
 * favourite flags keyed by stream url. Callers get it through AppDatabase(context) and then use
 * channelDao().
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ChannelEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun channelDao():ChannelDao
    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees a fully built instance.
         */
        @Volatile
        private var instance: AppDatabase? = null
        private val LOCK = Any()

        /**
         * Checks instance once without the lock and again inside it, so two threads racing on
         * first use build only one database.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK){
            instance ?: buildDatabase(context).also{
                instance = it
            }
        }

        /**
         * Main-thread queries are allowed, so DAO calls may run on the UI thread without Room
         * throwing.
         */
        private fun buildDatabase(context: Context) = Room.databaseBuilder(context, AppDatabase::class.java, "channels-props.db").allowMainThreadQueries().build()

    }
}
