package com.lordevo.barcodescanner.scannerapp.data.local

import androidx.room.RoomDatabase
import dao.HistoryDao

public abstract class AppDatabase : RoomDatabase() {

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: AppDatabase? = null
    }

    abstract fun getHistoryDao(): HistoryDao
}
