/*
 * Keeps one socket.io connection to the saved server, shared by this service and every injected
 * relay, and sends device requests as JSON events. connect builds the socket, or rebuilds it when
 * the saved connect id or token changed, and replays every listener kept in the listeners map onto
 * it. The first build after startup or cleanup also registers this service's ack handlers and sets
 * up each relay. Requests go out through emit as objects naming the target device. Acks arrive on
 * socket callbacks and are handed to an IO coroutine scope that writes to the repositories, while
 * updateOffer matches each request to its ack through a shared flow keyed by offerId.
 */
package com.example.hybridconnect.data.remote.socket

import android.util.Log
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.enums.OfferType
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.model.ConnectedApp
import com.example.hybridconnect.domain.model.HybridOffer
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.repository.HybridOfferRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import com.example.hybridconnect.domain.repository.TransactionRepository
import com.example.hybridconnect.domain.services.SocketService
import com.example.hybridconnect.domain.sockets.SocketRelay
import com.example.hybridconnect.domain.usecase.UpdateTransactionUseCase
import io.socket.client.IO
import io.socket.client.Socket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "SocketServiceImpl"

/**
 * Returns the argument at index only if it exists and is a T, which reified makes a real runtime
 * check; an empty list, or a String where a JSONObject is asked for, gives null.
 */
inline fun <reified T> List<Any>.getOrNull(index: Int = 0): T? {
    return if (this.size > index && this[index] is T) this[index] as T else null
}

/**
 * One socket per login: connect builds it from the saved server URL, connect id and token, and
 * hands this service to every relay; cleanup unregisters them and drops the socket.
 */
class SocketServiceImpl(
    private val settingsRepository: SettingsRepository,
    private val connectedAppRepository: ConnectedAppRepository,
    private val transactionRepository: TransactionRepository,
    private val updateTransactionUseCase: UpdateTransactionUseCase,
    private val hybridOfferRepository: HybridOfferRepository,
    private val relays: Set<SocketRelay>,
) : SocketService {
    /**
     * Null until the first connect and again after cleanup; emit throws while it is null.
     */
    private var socket: Socket? = null
    /**
     * The auth the current socket was built with; connect compares it with freshly read values to
     * decide whether to rebuild.
     */
    private var socketAuth: Map<String, String>? = null
    /**
     * SupervisorJob keeps one failed handler from cancelling the others; handlers run here so
     * repository calls leave the socket's callback thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Set true only by EVENT_CONNECT, and false on disconnect, rebuild and cleanup; updateOffer
     * reads it to fail fast.
     */
    private val _isConnected = MutableStateFlow(false)

    /**
     * Listeners added with on are kept here too, so those added before connect are attached to the
     * socket once it exists.
     */
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<(List<Any>) -> Unit>>()
    /**
     * The spare buffer of 16 lets tryEmit from a socket callback succeed without suspending while
     * collectors catch up; with no collector, acks are dropped.
     */
    private val offerUpdateAcks = MutableSharedFlow<JSONObject>(extraBufferCapacity = 16)

    /**
     * Calling again with unchanged saved auth just calls connect on the existing socket; after a
     * rebuild, relays are not set up again because socket is no longer null at the next step.
     */
    override fun connect() {
        val auth = savedAuth()
        // A socket built before the last login carries the old token: rebuild it; the listeners
        // kept in the map are attached to the new one.
        socket?.takeIf { socketAuth != auth }?.let { old ->
            old.disconnect().off()
            // The old socket's handlers are gone after off(), so its disconnect event can no
            // longer clear the flag.
            _isConnected.value = false
            socket = createSocket(auth)
        }
        // Reached with a null socket only, on first connect or after cleanup; handlers added here
        // go into the listeners map, so later rebuilds replay them.
        val current = socket ?: createSocket(auth).also { created ->
            socket = created
            registerListeners()
            relays.forEach {
                it.setup(this)
                it.registerListeners()
            }
        }
        // socket.io connects asynchronously; the flag turns true only when EVENT_CONNECT fires.
        current.connect()
    }

    /**
     * A missing access token still yields a map with both keys, so it compares by value against
     * socketAuth.
     */
    private fun savedAuth(): Map<String, String> = mapOf(
        "connectId" to settingsRepository.getSetting<String>(AppSetting.APP_CONNECT_ID),
        "token" to (settingsRepository.getAccessToken() ?: ""),
    )

    /**
     * Records the auth before building so connect can later detect a changed login; the returned
     * socket is not yet connected.
     */
    private fun createSocket(auth: Map<String, String>): Socket {
        socketAuth = auth
        val options = IO.Options().apply { this.auth = auth }
        val created = IO.socket(settingsRepository.getSetting<String>(AppSetting.SERVER_URL), options)
        created.on(Socket.EVENT_CONNECT) {
            Log.d(TAG, "Socket connected")
            _isConnected.value = true
            // Every connect or reconnect asks all stored apps for their status, launched because
            // reading the repository suspends.
            coroutineScope.launch { requestConnectedAppStates() }
        }
        created.on(Socket.EVENT_DISCONNECT) {
            Log.d(TAG, "Socket disconnected")
            _isConnected.value = false
        }
        created.on(Socket.EVENT_CONNECT_ERROR) { args ->
            Log.e(TAG, "Socket connection error: ${args.firstOrNull()}")
        }
        // Replays each listener added through on, including those added before any socket existed
        // or on a replaced socket.
        listeners.forEach { (event, eventListeners) ->
            eventListeners.forEach { attach(created, event, it) }
        }
        return created
    }

    private fun attach(target: Socket, event: String, listener: (List<Any>) -> Unit) {
        // Null arguments are dropped, so a later argument moves to a lower index in the list the
        // listener sees.
        target.on(event) { args -> listener(args.filterNotNull()) }
    }

    /**
     * The answers to this service's own requests.
     */
    private fun registerListeners() {
        // Registered through on rather than on the socket directly, so these survive a rebuild.
        on(EVENT_OFFERS_GET_ACK) { args ->
            coroutineScope.launch { handleOffers(args) }
        }
        on(EVENT_OFFER_UPDATE_ACK) { args ->
            args.getOrNull<JSONObject>()?.let { offerUpdateAcks.tryEmit(it) }
        }
        on(EVENT_TRANSACTION_FORWARD_ACK) { args ->
            coroutineScope.launch { handleTransactionAck(args) }
        }
    }

    /**
     * Asks every stored app for its status once the agent is online; the answers reach AppRelay.
     */
    private suspend fun requestConnectedAppStates() {
        try {
            // first() takes the current list of stored apps once; if emit throws because the
            // socket was cleared, the remaining requests are skipped and the error is logged.
            connectedAppRepository.getConnectedApps().first().forEach { requestAppState(it.connectId) }
        } catch (e: Exception) {
            Log.e(TAG, "Error requesting app states: ${e.message}", e)
        }
    }

    /**
     * Keeps the socket and its listeners, so a later connect reuses it unless the saved auth
     * changed.
     */
    override fun disconnect() {
        socket?.disconnect()
    }

    override fun on(event: String, listener: (List<Any>) -> Unit) {
        // Stored first so the listener is replayed on any socket built later; adding to the same
        // event twice keeps and runs both.
        listeners.getOrPut(event) { CopyOnWriteArrayList() }.add(listener)
        socket?.let { attach(it, event, listener) }
    }

    /**
     * Removes every listener for the event, this service's and any relay's, from both the map and
     * the live socket.
     */
    override fun off(event: String) {
        listeners.remove(event)
        socket?.off(event)
    }

    /**
     * Throws when no socket was built yet; until the socket connects, socket.io buffers the event.
     */
    override fun emit(event: String, data: Any) {
        val current = socket ?: throw IllegalStateException("Socket is not connected")
        Log.d(TAG, "Emitting $event: $data")
        current.emit(event, data)
    }

    override fun isConnected(): StateFlow<Boolean> = _isConnected.asStateFlow()

    override fun requestAppState(connectId: String) {
        emit(EVENT_APP_STATUS, JSONObject().put("device", connectId))
    }

    /**
     * The device answers with app_state.changed, which AppRelay stores.
     */
    override fun setAppState(connectId: String, state: AppState) {
        emit(EVENT_APP_STATE_SET, JSONObject().put("device", connectId).put("state", state.name))
    }

    /**
     * The answer comes back on offers.get.ack, where handleOffers saves the offer list for that
     * device.
     */
    override fun requestOffers(connectId: String) {
        emit(EVENT_OFFERS_GET, JSONObject().put("device", connectId))
    }

    /**
     * Emits the device's answer once: (true, message) after the offer was stored, (false, message)
     * when the device refused it or the socket is not connected.
     */
    override fun updateOffer(connectId: String, updatedOffer: HybridOffer): Flow<Pair<Boolean, String>> {
        // Checked only at call time.
        if (!_isConnected.value) {
            return flow { emit(Pair(false, "Not connected to the server")) }
        }
        val offerId = updatedOffer.id.toString()
        // onSubscription sends the request only once the collector is subscribed, so the ack
        // cannot arrive unheard; each collection sends it again. Acks for other offers are skipped
        // by comparing the UUID's string form, and take(1) completes the flow after the first
        // match.
        return offerUpdateAcks
            .onSubscription {
                // Qualified because inside onSubscription a plain emit would be the
                // FlowCollector's, sending to the collector instead of the socket.
                this@SocketServiceImpl.emit(
                    EVENT_OFFER_UPDATE,
                    JSONObject().put("device", connectId).put("offer", updatedOffer.toJson())
                )
            }
            .filter { it.optString("offerId") == offerId }
            .take(1)
            .map { ack ->
                val success = ack.optBoolean("success", false)
                // The local store changes only after the device confirms; a missing success field
                // counts as failure.
                if (success) hybridOfferRepository.updateOffer(updatedOffer)
                // The device's message wins when present; for example an ack with only offerId and
                // success false gives (false, "Offer update failed").
                Pair(success, ack.optString("message", if (success) "Offer updated" else "Offer update failed"))
            }
    }

    /**
     * The ack handlers leave the listeners map as well as the socket, so the registerListeners
     * call in the next connect adds them once rather than twice.
     */
    override fun cleanup() {
        relays.forEach { it.unregisterListeners() }
        off(EVENT_OFFERS_GET_ACK)
        off(EVENT_OFFER_UPDATE_ACK)
        off(EVENT_TRANSACTION_FORWARD_ACK)
        socket?.apply {
            disconnect()
            off()
        }
        socket = null
        // Set by hand because off() removed the disconnect handler.
        _isConnected.value = false
    }

    /**
     * The device answers on transaction.forward.ack with the transaction's id and its status.
     */
    override fun sendMessageToApp(app: ConnectedApp, data: Any) {
        // data is nested unchanged under "transaction".
        emit(EVENT_TRANSACTION_FORWARD, JSONObject().put("device", app.connectId).put("transaction", data))
    }

    private suspend fun handleOffers(args: List<Any>) {
        val response = args.getOrNull<JSONObject>() ?: return
        try {
            val connectId = response.getString("device")
            // A missing offers array counts as empty, so an empty list is saved for the device.
            val items = response.optJSONArray("offers") ?: JSONArray()
            // One malformed item, with a missing field, bad UUID or unknown type, throws, and then
            // nothing from the batch is saved.
            val offers = (0 until items.length()).map { items.getJSONObject(it).toHybridOffer(connectId) }
            hybridOfferRepository.saveOffersForApp(connectId, offers)
        } catch (e: Exception) {
            Log.e(TAG, "Error handling offers: ${e.message}", e)
        }
    }

    private suspend fun handleTransactionAck(args: List<Any>) {
        val response = args.getOrNull<JSONObject>() ?: return
        try {
            // A malformed id throws IllegalArgumentException, which the catch below logs.
            val id = UUID.fromString(response.getString("transactionId"))
            // This return leaves handleTransactionAck, not only the run block.
            val transaction = transactionRepository.getTransactionById(id) ?: run {
                Log.e(TAG, "Ack for unknown transaction $id")
                return
            }
            // The status is upper-cased to match the enum constant names, and an unknown status
            // throws and is logged; an absent or empty response is stored as null.
            updateTransactionUseCase(
                transaction.copy(
                    status = TransactionStatus.valueOf(response.getString("status").uppercase()),
                    response = response.optString("response").ifEmpty { null },
                    updatedAt = System.currentTimeMillis(),
                )
            )
        } catch (e: Exception) {
            Log.e(TAG, "Error handling transaction ack: ${e.message}", e)
        }
    }

    /**
     * Field names match toHybridOffer; appId is not sent because the enclosing message already
     * names the device.
     */
    private fun HybridOffer.toJson(): JSONObject = JSONObject()
        .put("id", id.toString())
        .put("name", name)
        .put("ussdCode", ussdCode)
        .put("price", price)
        .put("type", type.name)
        .put("isActive", isActive)

    /**
     * isActive defaults to true when absent; every other field is required, and type must match an
     * OfferType name exactly, with no upper-casing as is done for status.
     */
    private fun JSONObject.toHybridOffer(connectId: String) = HybridOffer(
        id = UUID.fromString(getString("id")),
        appId = connectId,
        name = getString("name"),
        ussdCode = getString("ussdCode"),
        price = getInt("price"),
        type = OfferType.valueOf(getString("type")),
        isActive = optBoolean("isActive", true),
    )

    /**
     * Each request event has its answer on the same name plus .ack, except app.status and
     * app_state.set, whose answers this class does not listen for.
     */
    companion object {
        const val EVENT_APP_STATUS = "app.status"
        const val EVENT_APP_STATE_SET = "app_state.set"
        const val EVENT_OFFERS_GET = "offers.get"
        const val EVENT_OFFERS_GET_ACK = "offers.get.ack"
        const val EVENT_OFFER_UPDATE = "offer.update"
        const val EVENT_OFFER_UPDATE_ACK = "offer.update.ack"
        const val EVENT_TRANSACTION_FORWARD = "transaction.forward"
        const val EVENT_TRANSACTION_FORWARD_ACK = "transaction.forward.ack"
    }
}
