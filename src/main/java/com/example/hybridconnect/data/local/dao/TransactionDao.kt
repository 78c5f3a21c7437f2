/*
 * Room access to stored transactions. The suspend calls insert, update, fetch one row, or fetch a
 * batch with one status ordered oldest first. The Flows give one app's transactions and the
 * per-app status counts, and re-emit as the table changes.
 */
package com.example.hybridconnect.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.example.hybridconnect.data.local.entity.TransactionEntity
import com.example.hybridconnect.data.local.entity.TransactionStatusCount
import com.example.hybridconnect.domain.enums.TransactionStatus
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Dao
interface TransactionDao {
    /**
     * Uses the default abort strategy, so inserting an id that is already stored throws instead of
     * replacing the row.
     */
    @Insert
    suspend fun insert(transaction: TransactionEntity)

    @Update
    suspend fun update(transaction: TransactionEntity)

    @Query("SELECT * FROM transactions WHERE id = :id")
    suspend fun getById(id: UUID): TransactionEntity?

    @Query("SELECT * FROM transactions WHERE mpesaCode = :mpesaCode LIMIT 1")
    suspend fun getByMpesaCode(mpesaCode: String): TransactionEntity?

    @Query("SELECT * FROM transactions WHERE status = :status ORDER BY createdAt")
    suspend fun getByStatus(status: TransactionStatus): List<TransactionEntity>

    /**
     * Newest first by createdAt; rows with a null appId never match.
     */
    @Query("SELECT * FROM transactions WHERE appId = :appId ORDER BY createdAt DESC")
    fun getByApp(appId: String): Flow<List<TransactionEntity>>

    /**
     * Transactions not yet given to an app have no appId and are left out.
     */
    @Query("SELECT appId, status, COUNT(*) AS count FROM transactions WHERE appId IS NOT NULL GROUP BY appId, status")
    fun getStatusCounts(): Flow<List<TransactionStatusCount>>
}
