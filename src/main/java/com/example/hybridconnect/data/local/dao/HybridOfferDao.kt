/*
 * Keeps each app's hybrid offers, returned sorted by price ascending, and lets an app's whole
 * offer list be swapped in one step.
 */
package com.example.hybridconnect.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.example.hybridconnect.data.local.entity.HybridOfferEntity
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Dao
interface HybridOfferDao {
    @Query("SELECT * FROM hybrid_offers WHERE appId = :appId ORDER BY price")
    fun getByApp(appId: String): Flow<List<HybridOfferEntity>>

    @Query("SELECT * FROM hybrid_offers WHERE id = :id")
    suspend fun getById(id: UUID): HybridOfferEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(offers: List<HybridOfferEntity>)

    @Update
    suspend fun update(offer: HybridOfferEntity)

    @Query("DELETE FROM hybrid_offers WHERE appId = :appId")
    suspend fun deleteByApp(appId: String)

    /**
     * Runs the delete and the insert in one transaction, so a failed insert rolls back the delete
     * and observers never see the gap in between. An empty list leaves the app with no offers.
     */
    @Transaction
    suspend fun replaceForApp(appId: String, offers: List<HybridOfferEntity>) {
        deleteByApp(appId)
        insertAll(offers)
    }
}
