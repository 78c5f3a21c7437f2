/*
 * Maintains the app_offers link table between connected apps and offers and reads across it in
 * both directions. Links are added with IGNORE, so a row that conflicts with an existing one is
 * skipped without error. Links are removed one at a time with delete.
 */
package com.example.hybridconnect.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.hybridconnect.data.local.entity.AppOfferCount
import com.example.hybridconnect.data.local.entity.AppOfferEntity
import com.example.hybridconnect.data.local.entity.ConnectedAppEntity
import com.example.hybridconnect.data.local.entity.OfferEntity
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Dao
interface AppOfferDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(appOffer: AppOfferEntity)

    @Delete
    suspend fun delete(appOffer: AppOfferEntity)

    /**
     * In the order the apps were added, so round robin over the result is stable.
     */
    @Query(
        "SELECT connected_apps.* FROM connected_apps INNER JOIN app_offers " +
            "ON connected_apps.connectId = app_offers.connectId " +
            "WHERE app_offers.offerId = :offerId ORDER BY connected_apps.createdAt"
    )
    suspend fun getAppsByOffer(offerId: UUID): List<ConnectedAppEntity>

    @Query(
        "SELECT offers.* FROM offers INNER JOIN app_offers ON offers.id = app_offers.offerId " +
            "WHERE app_offers.connectId = :connectId ORDER BY offers.price"
    )
    /**
     * Emits a new list whenever offers or app_offers change, sorted by price ascending.
     */
    fun getOffersForApp(connectId: String): Flow<List<OfferEntity>>

    /**
     * Apps with no linked offers get no row in this result rather than a count of zero.
     */
    @Query("SELECT connectId, COUNT(*) AS count FROM app_offers GROUP BY connectId")
    fun getOfferCounts(): Flow<List<AppOfferCount>>
}
