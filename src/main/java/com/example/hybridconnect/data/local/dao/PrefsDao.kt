/*
 * Reads and writes settings as rows of the prefs table; upsert replaces any row with the same key,
 * and getValueFlow emits null while the key has no row.
 */
package com.example.hybridconnect.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.hybridconnect.data.local.entity.PrefEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PrefsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(pref: PrefEntity)

    @Query("SELECT value FROM prefs WHERE `key` = :key")
    fun getValueFlow(key: String): Flow<String?>
}
