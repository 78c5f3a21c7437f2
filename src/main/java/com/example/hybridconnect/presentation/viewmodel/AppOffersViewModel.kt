/*
 * Holds the offers of one connected device, chosen by connectId, and the text of the last update
 * result. setConnectId must run first; until then offers stays empty and requestOffers and
 * setOfferActive do nothing. The offers list comes from the repository flow for the current id,
 * while the socket calls only ask the device to send or change data.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.model.HybridOffer
import com.example.hybridconnect.domain.repository.HybridOfferRepository
import com.example.hybridconnect.domain.services.SocketService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

private const val TAG = "AppOffersViewModel"

/**
 * The offers a connected device holds: requested over the socket, stored by SocketService when
 * the device answers, and updated on the device one at a time.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class AppOffersViewModel @Inject constructor(
    private val hybridOfferRepository: HybridOfferRepository,
    private val socketService: SocketService,
) : ViewModel() {

    /**
     * Null until setConnectId runs, and filterNotNull below keeps the offers flow idle until then.
     */
    private val connectId = MutableStateFlow<String?>(null)

    /**
     * flatMapLatest cancels the previous id's repository flow when the id changes, so the old
     * device's offers stop arriving. Eagerly starts collecting at creation, with an empty list
     * first.
     */
    val offers: StateFlow<List<HybridOffer>> = connectId.filterNotNull()
        .flatMapLatest { hybridOfferRepository.getOffersForApp(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun setConnectId(id: String) {
        // Setting the same id again neither restarts the flow nor asks the device again.
        if (connectId.value == id) return
        connectId.value = id
        requestOffers()
    }

    fun requestOffers() {
        connectId.value?.let { socketService.requestOffers(it) }
    }

    /**
     * Sends the changed offer to the device; the device's answer becomes the message.
     */
    fun setOfferActive(offer: HybridOffer, isActive: Boolean) {
        val id = connectId.value ?: return
        viewModelScope.launch {
            try {
                // first() takes the single answer for this update and stops collecting. The pair
                // is a success flag and a text, and the text becomes the message whether the
                // update succeeded or not.
                val (success, text) = socketService.updateOffer(id, offer.copy(isActive = isActive)).first()
                if (!success) Log.e(TAG, text)
                _message.value = text
            } catch (e: Exception) {
                Log.e(TAG, "setOfferActive", e)
                // A thrown error, such as a socket failure, still sets a message, so the screen
                // gets feedback on failure too.
                _message.value = e.message ?: "Could not update the offer"
            }
        }
    }

    fun resetMessage() {
        _message.value = null
    }
}
