/*
 * Keeps connected apps' state in sync in both directions over a socket connection. Every change of
 * the local app state is pushed to each app stored in the repository. Incoming socket events
 * update the stored state and online status, and after a state update the relay retries
 * unforwarded transactions. setup must run before registerListeners or checkOfflineDevices, since
 * every path returns or does nothing while socketService is null.
 */
package com.example.hybridconnect.domain.sockets

import android.util.Log
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.services.SocketService
import com.example.hybridconnect.domain.services.interfaces.AppControl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val TAG = "AppRelay"

class AppRelay @Inject constructor(
    private val appControl: AppControl,
    private val connectedAppRepository: ConnectedAppRepository,
    private val retryUnforwardedTransactionsUseCase: RetryUnforwardedTransactionsUseCase,
) : SocketRelay {
    /**
     * Null until setup; every socket use checks it first, so calls made earlier are dropped.
     */
    private var socketService: SocketService? = null
    /**
     * SupervisorJob keeps one failing handler coroutine from cancelling the scope and the other
     * handlers.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // Starts at construction, so state emissions that arrive before setup are skipped by
        // handleAppStateSync.
        coroutineScope.launch {
            appControl.appState.collect {
                handleAppStateSync()
            }
        }
    }

    override fun setup(socketService: SocketService) {
        this.socketService = socketService
    }

    override fun registerListeners() {
        // Each handler runs in its own coroutine on the IO dispatcher.
        socketService?.on("app.status.ack") { args ->
            coroutineScope.launch {
                handleAppStatusQueryAck(args)
            }
        }

        socketService?.on("app_state.changed") { args ->
            coroutineScope.launch {
                handleAppStateChange(args)
            }
        }

        socketService?.on("EVENT_APP_CONNECTED") { args ->
            coroutineScope.launch {
                handleAppConnected(args)
            }
        }
    }

    override fun unregisterListeners() {
        socketService?.off("app.status.ack")
        socketService?.off("app_state.changed")
        socketService?.off("EVENT_APP_CONNECTED")
    }

    /**
     * Reads the current state value rather than the emitted one and sends it to the first snapshot
     * of connected apps; one failing send aborts the remaining apps.
     */
    private suspend fun handleAppStateSync() {
        val socket = socketService ?: return
        val state = appControl.appState.value
        try {
            connectedAppRepository.getConnectedApps().first().forEach { socket.setAppState(it.connectId, state) }
        } catch (e: Exception) {
            Log.e(TAG, "Error sending app state $state: ${e.message}")
        }
    }

    private suspend fun handleAppStateChange(args: List<Any?>) {
        // A missing device key yields an empty connectId, and a missing state falls back to
        // STATE_STOPPED.
        val data = args.getOrNull(0) as? JSONObject ?: return
        try {
            val connectId = data.optString("device")
            val stateString = data.optString("state", "STATE_STOPPED")
            val state = AppState.fromString(stateString)
            connectedAppRepository.updateAppState(connectId, state)
        } catch (e: IllegalArgumentException) {
            // Returning here skips the retry when the state could not be parsed or stored.
            Log.e(TAG, e.message.toString())
            return
        }

        try {
            retryUnforwardedTransactionsUseCase()
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, e.message.toString())
        }
    }

    private suspend fun handleAppStatusQueryAck(args: List<Any?>) {
        val data = args.getOrNull(0) as? JSONObject ?: return
        try {
            val stateString = data.optString("appState")
            val connectId = data.optString("device", "")
            val state = AppState.fromString(stateString)
            val isConnected = data.optBoolean("isConnected", false)
            // Online status is written before state, so a failure on the state update leaves the
            // new online status in place; isConnected defaults to false.
            connectedAppRepository.updateOnlineStatus(connectId, isConnected)
            connectedAppRepository.updateAppState(connectId, state)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, e.message.toString())
            return
        }

        try {
            retryUnforwardedTransactionsUseCase()
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, e.message.toString())
        }
    }

    private suspend fun handleAppConnected(args: List<Any?>) {
        // Ignores the event unless its first argument is a String.
        val connectId = args.getOrNull(0) as? String ?: return
        try {
            connectedAppRepository.updateOnlineStatus(connectId, true)
        } catch (e: Exception) {
            Log.e(TAG, "Error handling EVENT_APP_CONNECTED: ${e.message}", e)
        }
    }


    /**
     * Each device is queried separately, so an error for one device is logged and the loop
     * continues; replies come back through the app.status.ack listener.
     */
    fun checkOfflineDevices(deviceIds: List<String>) {
        val socket = socketService ?: return
        deviceIds.forEach { deviceId ->
            try {
                val data = JSONObject().apply {
                    put("device", deviceId)
                }
                socket.emit("app.status", data)
            } catch (e: Exception) {
                Log.e(TAG, "Error checking offline device $deviceId: ${e.message}")
            }
        }
    }
}
