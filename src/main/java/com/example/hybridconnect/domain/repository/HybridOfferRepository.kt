/*
 * Offers held on connected devices, stored per appId. A device's report replaces its whole list,
 * while updateOffer changes a single offer.
 */
package com.example.hybridconnect.domain.repository

import com.example.hybridconnect.domain.model.HybridOffer
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface HybridOfferRepository {
    fun getOffersForApp(appId: String): Flow<List<HybridOffer>>
    /**
     * Null when no stored offer has this id.
     */
    suspend fun getOfferById(id: UUID): HybridOffer?

    /**
     * Replaces every stored offer of the app with these, as the device reported them.
     */
    suspend fun saveOffersForApp(appId: String, offers: List<HybridOffer>)
    suspend fun updateOffer(offer: HybridOffer)
}
