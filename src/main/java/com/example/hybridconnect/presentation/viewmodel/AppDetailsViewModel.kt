/*
 * State for one connected device's detail screen. Every per-device flow is built with forApp from
 * connectId, so none emits until setConnectId is called, and a new id switches them all to the new
 * device. Relay results and offer update failures both land in message, which the screen clears
 * with resetMessage. refresh resends the status and airtime requests for the current id.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.model.ConnectedApp
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.model.Transaction
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.repository.HybridOfferRepository
import com.example.hybridconnect.domain.repository.OfferRepository
import com.example.hybridconnect.domain.repository.TransactionRepository
import com.example.hybridconnect.domain.services.SocketService
import com.example.hybridconnect.domain.sockets.AirtimeRelay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

private const val TAG = "AppDetailsViewModel"

/**
 * One connected device: its status and airtime (synced over the socket through AirtimeRelay), the
 * agent's offers assigned to it, and its transactions.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class AppDetailsViewModel @Inject constructor(
    private val connectedAppRepository: ConnectedAppRepository,
    private val offerRepository: OfferRepository,
    private val transactionRepository: TransactionRepository,
    private val socketService: SocketService,
    private val hybridOfferRepository: HybridOfferRepository,
    private val airtimeRelay: AirtimeRelay,
) : ViewModel() {

    /**
     * Null until setConnectId is called; forApp filters the null out.
     */
    private val connectId = MutableStateFlow<String?>(null)

    /**
     * SharingStarted.Eagerly starts collection when the view model is created. app stays null
     * until an id is set and the repository emits for it.
     */
    val app: StateFlow<ConnectedApp?> = forApp { connectedAppRepository.getConnectedApp(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val transactions: StateFlow<List<Transaction>> = forApp { transactionRepository.getTransactionsForApp(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Independent of connectId, so this flow emits from creation whether or not a device has been
     * chosen.
     */
    val offers: StateFlow<List<Offer>> = offerRepository.getAllOffers()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val assignedOffers: StateFlow<List<Offer>> = forApp { connectedAppRepository.getOffersForApp(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * How many offers the device itself reported (see AppOffersScreen).
     */
    val deviceOffersCount: StateFlow<Int> = forApp { id -> hybridOfferRepository.getOffersForApp(id).map { it.size } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    init {
        viewModelScope.launch {
            // Each result is destructured as (success, text). The text is shown in both cases, but
            // only a failure is logged.
            airtimeRelay.airtimeBalanceResult.collect { (success, text) ->
                if (!success) Log.e(TAG, text)
                _message.value = text
            }
        }
    }

    /**
     * flatMapLatest cancels the previous device's source when the id changes, so a late emission
     * for the old id cannot reach the new device's state.
     */
    private fun <T> forApp(source: (String) -> Flow<T>): Flow<T> =
        connectId.filterNotNull().flatMapLatest { source(it) }

    /**
     * Shows the device with this connectId and asks it for its status and airtime.
     */
    fun setConnectId(id: String) {
        // Setting the same id again does nothing, so repeated calls from a recomposing screen do
        // not resend the requests. A new id is stored before refresh reads it.
        if (connectId.value == id) return
        connectId.value = id
        refresh()
    }

    fun refresh() {
        // Does nothing before an id is set.
        val id = connectId.value ?: return
        socketService.requestAppState(id)
        airtimeRelay.requestAirtimeBalance(id)
        airtimeRelay.requestAirtimeUsed(id)
    }

    /**
     * Assigns the offer to the device, or removes it; payments for an assigned offer are forwarded
     * to the device.
     */
    fun setOfferAssigned(offer: Offer, assigned: Boolean) {
        // The id is read at call time, so a change made before any id is set is dropped. Only
        // failures write to message; a successful change sets none.
        val id = connectId.value ?: return
        viewModelScope.launch {
            try {
                if (assigned) connectedAppRepository.addOfferToApp(id, offer)
                else connectedAppRepository.removeOfferFromApp(id, offer)
            } catch (e: Exception) {
                Log.e(TAG, "setOfferAssigned", e)
                _message.value = e.message ?: "Could not update the device's offers"
            }
        }
    }

    fun resetMessage() {
        _message.value = null
    }
}
