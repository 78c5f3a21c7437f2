/*
 * Devices paired with this agent and the offers assigned to each. Reads are exposed as flows or
 * suspend lookups, and every write is a suspend call keyed by connectId. MessageForwardingService
 * relies on the online flag kept here to decide where a transaction goes.
 */
package com.example.hybridconnect.domain.repository

import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.model.ConnectedApp
import com.example.hybridconnect.domain.model.Offer
import kotlinx.coroutines.flow.Flow

interface ConnectedAppRepository {
    /**
     * Pairs the device with this agent on the server, then stores it.
     */
    suspend fun connectApp(connectId: String): ConnectedApp
    fun getConnectedApps(): Flow<List<ConnectedApp>>
    /**
     * Nullable: MessageForwardingService takes only its first value, and if that value is null it
     * picks another app.
     */
    fun getConnectedApp(connectId: String): Flow<ConnectedApp?>

    /**
     * The apps the offer is assigned to.
     */
    suspend fun getAppsByOffer(offer: Offer): List<ConnectedApp>
    fun getOffersForApp(connectId: String): Flow<List<Offer>>

    /**
     * Number of assigned offers per connectId.
     */
    fun getConnectedOffersCount(): Flow<Map<String, Int>>
    suspend fun addOfferToApp(connectId: String, offer: Offer)
    suspend fun removeOfferFromApp(connectId: String, offer: Offer)
    suspend fun updateAirtimeBalance(connectId: String, balance: Double)
    suspend fun updateAirtimeUsed(connectId: String, used: Double)
    suspend fun updateAppState(connectId: String, state: AppState)
    /**
     * The isOnline flag set here decides whether MessageForwardingService keeps a transaction's
     * assigned app or chooses another one.
     */
    suspend fun updateOnlineStatus(connectId: String, isConnected: Boolean)
}
