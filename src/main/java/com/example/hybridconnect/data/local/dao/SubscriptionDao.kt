/*
 * Room DAO for subscription_plan_table, keyed by feature_code: suspend calls write, look up and
 * clear rows, and the Flow query re-emits the full list whenever Room sees the table change.
 */
package com.example.hybridconnect.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.hybridconnect.data.local.entity.SubscriptionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SubscriptionDao {
    /**
     * REPLACE makes an insert with an existing feature_code overwrite that row, so this works as
     * insert-or-update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(subscriptionPlan: SubscriptionEntity)
    /**
     * Matches rows by feature_code, so an entity with no stored row changes nothing.
     */
    @Update
    suspend fun updateSubscription(subscription: SubscriptionEntity)
    @Delete
    suspend fun deleteSubscription(subscriptionPlan: SubscriptionEntity)
    @Query("SELECT * FROM subscription_plan_table WHERE feature_code = :featureCode LIMIT 1")
    suspend fun getByFeatureCode(featureCode: String): SubscriptionEntity?
    @Query("SELECT * FROM subscription_plan_table WHERE type = :type LIMIT 1")
    suspend fun getByType(type: String): SubscriptionEntity?
    @Query("SELECT * FROM subscription_plan_table")
    suspend fun getAllSubscriptions(): List<SubscriptionEntity>
    @Query("SELECT * FROM subscription_plan_table")
    fun getAllSubscriptionsFlow(): Flow<List<SubscriptionEntity>>
    @Query("DELETE FROM subscription_plan_table")
    suspend fun deleteAllSubscriptions()
}
