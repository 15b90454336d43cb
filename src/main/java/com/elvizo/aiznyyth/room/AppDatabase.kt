/*
 * Room database for the CallRecord table. It is reached through one process-wide instance that
 * DatabaseProvider creates lazily with double-checked locking.
 */
package com.elvizo.aiznyyth.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.CallRecord
import app.db.CallRecordDao

@Database(entities = [CallRecord::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun recordDao(): CallRecordDao

    companion object {
        /**
         * Volatile, so a thread reading outside the lock sees a fully published instance.
         */
        @Volatile
        private var instance: AppDatabase? = null
        val provider: DatabaseProvider = DatabaseProvider()
    }

    class DatabaseProvider {
        fun getDatabase(context: Context): AppDatabase {
            var inst: AppDatabase? = instance
            if (inst == null) {
                // Locks the single provider object and rechecks instance, so concurrent first
                // calls build only one database.
                synchronized(this) {
                    // Using applicationContext keeps the database from holding on to an Activity.
                    inst = instance ?: Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "ai_database"
                    )
                        .build()
                    instance = inst
                }
            }
            return inst!!
        }
    }
}
