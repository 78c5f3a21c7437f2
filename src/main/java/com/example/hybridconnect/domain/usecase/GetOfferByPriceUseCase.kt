/*
 * Looks up the offer for an exact price and turns any repository failure into null.
 */
package com.example.hybridconnect.domain.usecase

import android.util.Log
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.repository.OfferRepository
import javax.inject.Inject

private const val TAG = "GetOfferByPriceUseCase"

class GetOfferByPriceUseCase @Inject constructor(
    private val offerRepository: OfferRepository
) {
    /**
     * The offer priced at exactly this amount, or null when the agent has none at that price.
     */
    suspend operator fun invoke(price: Int): Offer? {
        // Every exception is caught and only logged at debug level, so a missing offer and a
        // failed lookup both give null.
        return try {
            offerRepository.getOfferByPrice(price)
        } catch (e: Exception) {
            Log.d(TAG, "No offer for Ksh$price: ${e.message}")
            null
        }
    }
}
