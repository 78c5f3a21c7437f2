/*
 * Links apps to this agent through the server and keeps the apps, their offer links and their live
 * figures in Room. connectApp is the only remote call: it sends the stored agent id with the
 * connect id and saves the reply as a new local app. Reads are Flows that map Room rows to domain
 * models. The update methods each hand one value for one app to the DAO.
 */
package com.example.hybridconnect.data.repository

import android.util.Log
import com.example.hybridconnect.data.local.dao.AppOfferDao
import com.example.hybridconnect.data.local.dao.ConnectedAppDao
import com.example.hybridconnect.data.local.entity.AppOfferEntity
import com.example.hybridconnect.data.mappers.toApiError
import com.example.hybridconnect.data.mappers.toDomain
import com.example.hybridconnect.data.mappers.toEntity
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.data.remote.api.request.ConnectAppRequest
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.model.ConnectedApp
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val TAG = "ConnectedAppRepositoryImpl"

class ConnectedAppRepositoryImpl(
    private val connectedAppDao: ConnectedAppDao,
    private val appOfferDao: AppOfferDao,
    private val settingsRepository: SettingsRepository,
    private val apiService: ApiService,
) : ConnectedAppRepository {
    override suspend fun connectApp(connectId: String): ConnectedApp {
        // Read from settings, so the agent id has to have been saved before an app is connected.
        val agentId = settingsRepository.getSetting<String>(AppSetting.AGENT_ID)
        val response = apiService.connectApp(ConnectAppRequest(connectId = connectId, agentId = agentId))
        if (!response.isSuccessful) {
            // The server's message comes first, else a fallback naming the connect id.
            throw Exception(response.errorBody()?.toApiError()?.message ?: "Error connecting app $connectId")
        }
        val data = response.body()?.data ?: throw Exception("Empty response while connecting app $connectId")

        // A new app starts stopped with no airtime figures; the socket fills them in later.
        val app = ConnectedApp(
            connectId = data.connectId,
            appName = data.appName,
            isOnline = data.isOnline,
            appState = AppState.STATE_STOPPED,
            airtimeBalance = 0.0,
            airtimeUsed = 0.0,
            createdAt = System.currentTimeMillis(),
        )
        // Stored under data.connectId, the id the server returned, which is the row's primary key.
        connectedAppDao.upsert(app.toEntity())
        Log.d(TAG, "Connected app ${app.connectId}")
        return app
    }

    override fun getConnectedApps(): Flow<List<ConnectedApp>> =
        connectedAppDao.getAll().map { list -> list.map { it.toDomain() } }

    override fun getConnectedApp(connectId: String): Flow<ConnectedApp?> =
        connectedAppDao.getByConnectId(connectId).map { it?.toDomain() }

    /**
     * A one-shot list taken at call time, unlike the Flows around it.
     */
    override suspend fun getAppsByOffer(offer: Offer): List<ConnectedApp> =
        appOfferDao.getAppsByOffer(offer.id).map { it.toDomain() }

    override fun getOffersForApp(connectId: String): Flow<List<Offer>> =
        appOfferDao.getOffersForApp(connectId).map { list -> list.map { it.toDomain() } }

    /**
     * For example, rows (A, 3) and (B, 1) become {A=3, B=1}; if a connectId appeared twice, the
     * later row would win.
     */
    override fun getConnectedOffersCount(): Flow<Map<String, Int>> =
        appOfferDao.getOfferCounts().map { rows -> rows.associate { it.connectId to it.count } }

    override suspend fun addOfferToApp(connectId: String, offer: Offer) {
        // The pair (connectId, offerId) is the table's primary key, so a pair is stored at most
        // once; AppOfferDao.insert decides what a repeat does.
        appOfferDao.insert(AppOfferEntity(connectId = connectId, offerId = offer.id))
    }

    override suspend fun removeOfferFromApp(connectId: String, offer: Offer) {
        // A new AppOfferEntity carries the whole key, which is all the row holds, so it identifies
        // the link to remove.
        appOfferDao.delete(AppOfferEntity(connectId = connectId, offerId = offer.id))
    }

    /**
     * These four update methods pass one value straight to the DAO for the given connectId.
     */
    override suspend fun updateAirtimeBalance(connectId: String, balance: Double) {
        connectedAppDao.updateAirtimeBalance(connectId, balance)
    }

    override suspend fun updateAirtimeUsed(connectId: String, used: Double) {
        connectedAppDao.updateAirtimeUsed(connectId, used)
    }

    override suspend fun updateAppState(connectId: String, state: AppState) {
        connectedAppDao.updateAppState(connectId, state)
    }

    override suspend fun updateOnlineStatus(connectId: String, isConnected: Boolean) {
        connectedAppDao.updateOnlineStatus(connectId, isConnected)
    }
}
