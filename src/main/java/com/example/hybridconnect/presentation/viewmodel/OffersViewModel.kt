/*
 * Lists, edits, adds and deletes stored offers. loadOffer fills offer for an edit form. saveOffer
 * checks the form text, refuses a price already held by another offer, then adds or updates and
 * sets saved. deleteOffer removes one offer. Form problems go to error, which belongs to this
 * ViewModel, while outcome texts go to the message held by SharedOffersRepository.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.enums.OfferType
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.repository.OfferRepository
import com.example.hybridconnect.domain.usecase.AddOfferUseCase
import com.example.hybridconnect.domain.usecase.GetOfferByPriceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

private const val TAG = "OffersViewModel"

@HiltViewModel
class OffersViewModel @Inject constructor(
    private val getOfferByPriceUseCase: GetOfferByPriceUseCase,
    private val addOfferUseCase: AddOfferUseCase,
    private val offerRepository: OfferRepository,
    private val sharedOffersRepository: SharedOffersRepository,
) : ViewModel() {

    val offers: StateFlow<List<Offer>> = offerRepository.getAllOffers()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The outcome of the last save or delete, from whichever offer screen made it.
     */
    val message: StateFlow<String?> = sharedOffersRepository.message

    /**
     * Null until loadOffer finds the offer, and stays null for a new offer.
     */
    private val _offer = MutableStateFlow<Offer?>(null)
    val offer: StateFlow<Offer?> = _offer.asStateFlow()

    /**
     * The validation or save problem for the form. It is set to null when a save passes
     * validation.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /**
     * Set to true after a successful save; nothing here sets it back.
     */
    private val _saved = MutableStateFlow(false)
    val saved: StateFlow<Boolean> = _saved.asStateFlow()

    fun loadOffer(id: UUID) {
        viewModelScope.launch {
            // A null result sets offer to null without an error; only a thrown exception fills
            // error.
            try {
                _offer.value = offerRepository.getOfferById(id)
            } catch (e: Exception) {
                Log.e(TAG, "loadOffer", e)
                _error.value = e.message ?: "Offer not found"
            }
        }
    }

    /**
     * Adds a new offer when id is null, otherwise updates that offer. Payments pick an offer by
     * price, so a price already used by another offer is refused.
     */
    fun saveOffer(id: UUID?, name: String, ussdCode: String, priceText: String, type: OfferType) {
        // Trimmed first so " 50 " parses, while "50.5" or an empty text give null.
        val price = priceText.trim().toIntOrNull()
        // The checks run in order and only the first problem is shown; null means the form passed.
        // Example: "0" or "-5" fail the price check.
        _error.value = when {
            name.isBlank() -> "Offer name is required"
            ussdCode.isBlank() -> "USSD code is required"
            price == null || price <= 0 -> "Enter a valid price"
            else -> null
        }
        // price == null is already excluded above. Testing it again lets Kotlin smart-cast price
        // to Int in the coroutine.
        if (_error.value != null || price == null) return

        viewModelScope.launch {
            try {
                // Looked up on every save, even when the price did not change.
                val samePrice = getOfferByPriceUseCase(price)
                // Example: editing offer A at price 50 while A itself has 50 passes, because the
                // ids match. A new offer (id null) at 50 fails if any offer has 50.
                if (samePrice != null && samePrice.id != id) {
                    _error.value = "The offer ${samePrice.name} already has the price $price"
                    return@launch
                }
                // A new offer gets a random id. Name and USSD code are stored trimmed.
                val offer = Offer(id ?: UUID.randomUUID(), name.trim(), ussdCode.trim(), price, type)
                if (id == null) {
                    addOfferUseCase(offer)
                    sharedOffersRepository.setMessage("Offer ${offer.name} added")
                } else {
                    offerRepository.updateOffer(offer)
                    sharedOffersRepository.setMessage("Offer ${offer.name} updated")
                }
                // Set only after the write and the message, so any failure leaves saved false with
                // error set.
                _saved.value = true
            } catch (e: Exception) {
                Log.e(TAG, "saveOffer", e)
                _error.value = e.message ?: "Could not save the offer"
            }
        }
    }

    fun deleteOffer(offer: Offer) {
        viewModelScope.launch {
            try {
                offerRepository.deleteOffer(offer)
                sharedOffersRepository.setMessage("Offer ${offer.name} deleted")
            } catch (e: Exception) {
                Log.e(TAG, "deleteOffer", e)
                // Delete failures go to the shared message, unlike saveOffer, which reports to
                // error.
                sharedOffersRepository.setMessage(e.message ?: "Could not delete the offer")
            }
        }
    }

    /**
     * Clears the message in SharedOffersRepository, so anything watching that message sees null.
     */
    fun resetMessage() {
        sharedOffersRepository.setMessage(null)
    }
}
