/*
 * Stores and reads offers through OfferDao, converting each domain Offer to its entity on the way
 * in and back on the way out. Writes and single lookups suspend, while the full list and the count
 * are Flows, so collectors get a new value after each later change to the table. Single lookups
 * throw instead of returning null when nothing matches.
 */
package com.example.hybridconnect.data.repository

import com.example.hybridconnect.data.local.dao.OfferDao
import com.example.hybridconnect.data.mappers.toDomain
import com.example.hybridconnect.data.mappers.toEntity
import com.example.hybridconnect.domain.enums.OfferType
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.repository.OfferRepository
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OfferRepositoryImpl(
    private val offerDao: OfferDao,
) : OfferRepository {
    override suspend fun addOffer(offer: Offer) {
        offerDao.insert(offer.toEntity())
    }

    override suspend fun updateOffer(updatedOffer: Offer) {
        offerDao.update(updatedOffer.toEntity())
    }

    override suspend fun deleteOffer(offer: Offer) {
        offerDao.delete(offer.toEntity())
    }

    /**
     * An unsaved offer standing for a subscription payment of the given amount.
     */
    override fun createSubscriptionOffer(amount: Int): Offer = Offer(
        id = UUID.randomUUID(),
        name = "Subscription",
        ussdCode = "",
        price = amount,
        type = OfferType.SUBSCRIPTION,
    )

    /**
     * Throws a plain Exception naming the id when the DAO finds no row, so callers must catch it;
     * findOffer in TransactionRepositoryImpl turns that failure into a missing offer.
     */
    override suspend fun getOfferById(id: UUID): Offer =
        offerDao.getById(id)?.toDomain() ?: throw Exception("No offer with id $id")

    /**
     * Only an exact price match counts: with offers at 20 and 100 stored, asking for 50 throws
     * rather than picking the nearest.
     */
    override suspend fun getOfferByPrice(price: Int): Offer =
        offerDao.getByPrice(price)?.toDomain() ?: throw Exception("No offer priced at $price")

    /**
     * Each emitted entity list is converted element by element, so every table change yields a
     * fresh list of domain offers.
     */
    override fun getAllOffers(): Flow<List<Offer>> =
        offerDao.getAll().map { list -> list.map { it.toDomain() } }

    override fun getAllOffersCount(): Flow<Int> = offerDao.getCount()
}
