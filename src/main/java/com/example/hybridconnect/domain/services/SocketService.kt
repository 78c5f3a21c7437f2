/*
 * Declares a socket contract: connection control, per-event listeners and emits, a
 * connection-status state flow, and requests for app state and offers keyed by connect id.
 */
package com.example.hybridconnect.domain.services

import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.model.ConnectedApp
import com.example.hybridconnect.domain.model.HybridOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SocketService {
    fun connect()
    fun disconnect()
    fun on(event: String, listener: (List<Any>) -> Unit)
    /**
     * Takes only the event name, not a listener, so removal is per event.
     */
    fun off(event: String)
    fun emit(event: String, data: Any)
    fun isConnected(): StateFlow<Boolean>


    //Connect App State Management
    fun requestAppState(connectId: String)
    fun setAppState(connectId: String, state: AppState)

    fun requestOffers(connectId: String)
    /**
     * Returns a flow of Boolean and String pairs rather than a single value, which callers
     * collect.
     */
    fun updateOffer(connectId: String, updatedOffer: HybridOffer): Flow<Pair<Boolean, String>>

    fun cleanup() // Clean up listeners and resources
    fun sendMessageToApp(app: ConnectedApp ,data: Any)

}
