/*
 * Room access to the offers table: suspend calls write or fetch single rows, while the Flows emit
 * again whenever the table changes. getByPrice returns one matching row when several offers share
 * a price, and getAll lists offers by ascending price.
 */
package com.example.hybridconnect.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.example.hybridconnect.data.local.entity.OfferEntity
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Dao
interface OfferDao {
    /**
     * Uses Room's default abort strategy, so inserting an id that is already stored throws.
     */
    @Insert
    suspend fun insert(offer: OfferEntity)

    @Update
    suspend fun update(offer: OfferEntity)

    @Delete
    suspend fun delete(offer: OfferEntity)

    @Query("SELECT * FROM offers WHERE id = :id")
    suspend fun getById(id: UUID): OfferEntity?

    @Query("SELECT * FROM offers WHERE price = :price LIMIT 1")
    suspend fun getByPrice(price: Int): OfferEntity?

    @Query("SELECT * FROM offers ORDER BY price")
    fun getAll(): Flow<List<OfferEntity>>

    @Query("SELECT COUNT(*) FROM offers")
    fun getCount(): Flow<Int>
}
