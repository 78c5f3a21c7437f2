/*
 * Stores the signed-in agent in the agents table. upsert replaces any row with the same primary
 * key, getAgent streams the first row or null when the table is empty, and deleteAll clears the
 * table on sign-out or reset.
 */
package com.example.hybridconnect.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.hybridconnect.data.local.entity.AgentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AgentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(agent: AgentEntity)

    /**
     * One agent is signed in at a time.
     */
    @Query("SELECT * FROM agents LIMIT 1")
    fun getAgent(): Flow<AgentEntity?>

    @Query("DELETE FROM agents")
    suspend fun deleteAll()
}
