/*
 * Declares storage for Offer records, with suspending writes and lookups by UUID or price and Flow
 * streams of all offers and their count.
 */
package com.example.hybridconnect.domain.repository

import com.example.hybridconnect.domain.model.Offer
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface OfferRepository {
    suspend fun addOffer(offer: Offer)
    suspend fun updateOffer(updatedOffer: Offer)
    suspend fun deleteOffer(offer: Offer)
    /**
     * Not suspending, so it builds an Offer from an amount directly.
     */
    fun createSubscriptionOffer(amount: Int) : Offer
    suspend fun getOfferById(id: UUID): Offer
    suspend fun getOfferByPrice(price: Int): Offer
    fun getAllOffers(): Flow<List<Offer>>
    fun getAllOffersCount(): Flow<Int>
}
