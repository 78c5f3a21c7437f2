/*
 * Relays airtime data between a SocketService and ConnectedAppRepository. Request methods send a
 * device id on the IO scope. Acknowledgement listeners parse the reply and store the balance or
 * usage figure. Balance outcomes, including a failed request, are published as flag-and-message
 * pairs on airtimeBalanceResult. setup must run before registerListeners or the requests, because
 * all of them do nothing while no service is held.
 */
package com.example.hybridconnect.domain.sockets

import android.util.Log
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.services.SocketService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val TAG = "AirtimeRelay"

class AirtimeRelay @Inject constructor(
    private val connectedAppRepository: ConnectedAppRepository
) : SocketRelay {
    /**
     * Stays null until setup; every listener and request call is skipped silently while it is
     * null.
     */
    private var socketService: SocketService? = null
    /**
     * SupervisorJob keeps one failed handler coroutine from cancelling the scope and the other
     * coroutines launched in it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * With no replay, a result emitted while nobody collects is dropped, and emit suspends until
     * current collectors receive it.
     */
    private val _airtimeBalanceResult = MutableSharedFlow<Pair<Boolean, String>>()
    val airtimeBalanceResult: SharedFlow<Pair<Boolean, String>> = _airtimeBalanceResult.asSharedFlow()

    override fun setup(socketService: SocketService) {
        this.socketService = socketService
    }

    override fun registerListeners() {
        socketService?.apply {
            // Each acknowledgement is handled in a coroutine, so the socket callback returns
            // without waiting for the repository write.
            on("airtime_balance.sync.ack") { args ->
                coroutineScope.launch { handleAirtimeBalanceSync(args) }
            }
        }
        socketService?.apply {
            on("airtime_used.sync.ack") { args ->
                coroutineScope.launch { handleAirtimeUsedSync(args) }
            }
        }
    }

    override fun unregisterListeners() {
        socketService?.off("airtime_balance.sync.ack")
        socketService?.off("airtime_used.sync.ack")
    }

    fun requestAirtimeBalance(connectId: String) {
        socketService?.apply {
            coroutineScope.launch {
                // Only a failure inside emit reaches the result flow here; the balance itself
                // arrives later through the acknowledgement listener.
                try {
                    emit("airtime_balance.sync", JSONObject().apply {
                        put("device", connectId)
                    })
                } catch (e: Exception) {
                    _airtimeBalanceResult.emit(Pair(false, "Error requesting airtime balance: ${e.message}"))
                }
            }
        }
    }

    fun requestAirtimeUsed(connectId: String) {
        socketService?.apply {
            coroutineScope.launch {
                try {
                    emit("airtime_used.sync", JSONObject().apply {
                        put("device", connectId)
                    })
                } catch (e: Exception) {
                    // Unlike the balance request, a failure here is only logged and nothing is
                    // published.
                    Log.e(TAG, "Error requesting airtime used: ${e.message}", e)
                }
            }
        }
    }

    private suspend fun handleAirtimeBalanceSync(args: List<Any>) {
        // A reply whose first argument is missing or not a JSONObject is ignored, and no result is
        // emitted.
        val response = args.firstOrNull() as? JSONObject ?: return
        try {
            val connectId = response.optString("connectId")
            // A missing or non-numeric balance becomes 0.0 and is still stored as the balance.
            val balance = response.optDouble("balance", 0.0)

            connectedAppRepository.updateAirtimeBalance(connectId, balance)
            _airtimeBalanceResult.emit(Pair(true, "Airtime balance updated successfully"))
        } catch (e: Exception) {
            Log.e(TAG, "Error handling airtime balance sync: ${e.message}", e)
            _airtimeBalanceResult.emit(Pair(false, "Error: ${e.message}"))
        }
    }

    private suspend fun handleAirtimeUsedSync(args: List<Any>) {
        val response = args.firstOrNull() as? JSONObject ?: return
        try {
            val connectId = response.optString("device")
            val used = response.optDouble("used", 0.0)

            connectedAppRepository.updateAirtimeUsed(connectId, used)
        } catch (e: Exception) {
            Log.e(TAG, "Error handling airtime used sync: ${e.message}", e)
        }
    }
}
