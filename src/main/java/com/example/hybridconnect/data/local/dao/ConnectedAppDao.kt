/*
 * Reads and updates connected_apps rows keyed by connectId. upsert replaces a whole row, while the
 * four update methods each change a single column. So a balance, usage, state or online change
 * leaves the other columns alone, and an unknown connectId updates nothing.
 */
package com.example.hybridconnect.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.hybridconnect.data.local.entity.ConnectedAppEntity
import com.example.hybridconnect.domain.enums.AppState
import kotlinx.coroutines.flow.Flow

@Dao
interface ConnectedAppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(app: ConnectedAppEntity)

    @Query("SELECT * FROM connected_apps ORDER BY createdAt")
    fun getAll(): Flow<List<ConnectedAppEntity>>

    /**
     * Emits null while no row has that connectId, and again if the row is later removed.
     */
    @Query("SELECT * FROM connected_apps WHERE connectId = :connectId")
    fun getByConnectId(connectId: String): Flow<ConnectedAppEntity?>

    @Query("UPDATE connected_apps SET airtimeBalance = :balance WHERE connectId = :connectId")
    suspend fun updateAirtimeBalance(connectId: String, balance: Double)

    @Query("UPDATE connected_apps SET airtimeUsed = :used WHERE connectId = :connectId")
    suspend fun updateAirtimeUsed(connectId: String, used: Double)

    @Query("UPDATE connected_apps SET appState = :state WHERE connectId = :connectId")
    suspend fun updateAppState(connectId: String, state: AppState)

    @Query("UPDATE connected_apps SET isOnline = :isOnline WHERE connectId = :connectId")
    suspend fun updateOnlineStatus(connectId: String, isOnline: Boolean)
}
