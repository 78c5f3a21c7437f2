package com.example.hybridconnect

import android.content.Context
import androidx.room.Room
import com.example.hybridconnect.data.local.database.AppDatabase

/**
 * An in-memory AppDatabase, opened at once on the calling thread: Room deadlocks when a test's
 * close() meets the database's first open on another thread, as a setting's background save starts it.
 */
fun testDatabase(context: Context): AppDatabase =
    Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        .apply { openHelper.writableDatabase }
