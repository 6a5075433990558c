/*
 * Gives the process one shared Room database, named "qrcode_database" and built on first request
 * from the application context, through which callers reach the HistoryDao.
 */
package com.lordevo.barcodescanner.scannerapp.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.HistoryDao

public abstract class AppDatabase : RoomDatabase() {

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: AppDatabase? = null

        /** The one database of the process, opened on first use. */
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock keeps two threads that both found no
                // instance from building two databases.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext, AppDatabase::class.java, "qrcode_database"
                ).build().also { INSTANCE = it }
            }
    }

    abstract fun getHistoryDao(): HistoryDao
}
