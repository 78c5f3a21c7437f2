/*
 * Serves hybrid offers per app from Room, converting rows to domain models on the way out and back
 * to rows on the way in.
 */
package com.example.hybridconnect.data.repository

import com.example.hybridconnect.data.local.dao.HybridOfferDao
import com.example.hybridconnect.data.mapper.toHybridOffer
import com.example.hybridconnect.data.mapper.toHybridOfferEntity
import com.example.hybridconnect.domain.model.HybridOffer
import com.example.hybridconnect.domain.repository.HybridOfferRepository
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HybridOfferRepositoryImpl(
    private val hybridOfferDao: HybridOfferDao,
) : HybridOfferRepository {
    override fun getOffersForApp(appId: String): Flow<List<HybridOffer>> =
        hybridOfferDao.getByApp(appId).map { list -> list.map { it.toHybridOffer() } }

    override suspend fun getOfferById(id: UUID): HybridOffer? =
        hybridOfferDao.getById(id)?.toHybridOffer()

    override suspend fun saveOffersForApp(appId: String, offers: List<HybridOffer>) {
        // The offers are converted first, and then the whole list for appId goes to replaceForApp
        // in a single call.
        hybridOfferDao.replaceForApp(appId, offers.map { it.toHybridOfferEntity() })
    }

    override suspend fun updateOffer(offer: HybridOffer) {
        hybridOfferDao.update(offer.toHybridOfferEntity())
    }
}
