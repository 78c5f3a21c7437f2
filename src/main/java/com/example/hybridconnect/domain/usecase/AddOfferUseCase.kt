/*
 * Saves a new offer only after checking that no stored offer already has the same price.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.repository.OfferRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class AddOfferUseCase @Inject constructor(
    private val offerRepository: OfferRepository
) {
    /**
     * A payment picks its offer by price, so two offers may not share one price.
     */
    suspend operator fun invoke(offer: Offer) {
        // first() takes a single snapshot of the offers flow; with an offer at 50 already stored,
        // adding another at 50 throws and nothing is saved.
        if (offerRepository.getAllOffers().first().any { it.price == offer.price }) {
            throw IllegalArgumentException("An offer priced at Ksh${offer.price} already exists")
        }
        offerRepository.addOffer(offer)
    }
}
