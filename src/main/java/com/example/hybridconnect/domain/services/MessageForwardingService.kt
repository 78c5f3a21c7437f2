/*
 * An Android service started once for each transaction id. Each start launches a coroutine on the
 * IO dispatcher that takes a lock shared by all instances, reloads the transaction and checks that
 * it is still PENDING and that the app is running. It then chooses a connected app, saves the
 * transaction as FORWARDED to that app, and sends it as JSON through SocketService. Every start
 * stops only itself by its startId, so the service stays up while other forwards are still queued.
 */
package com.example.hybridconnect.domain.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.messages.GetAppForTransactionUseCase
import com.example.hybridconnect.domain.model.Transaction
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.repository.TransactionRepository
import com.example.hybridconnect.domain.services.interfaces.AppControl
import com.example.hybridconnect.domain.usecase.UpdateTransactionUseCase
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

private const val TAG = "MessageForwardingService"

/**
 * Sends a transaction over the socket to the app it was assigned to and marks it FORWARDED; the
 * app's answer later sets SUCCESS or FAILED. If that app went offline meanwhile, the next one in
 * the rotation takes it. On any failure the transaction stays PENDING for the next retry.
 */
@AndroidEntryPoint(Service::class)
class MessageForwardingService : Hilt_MessageForwardingService() {

    @Inject
    lateinit var transactionRepository: TransactionRepository

    @Inject
    lateinit var socketService: SocketService

    @Inject
    lateinit var connectedAppRepository: ConnectedAppRepository

    @Inject
    lateinit var updateTransactionUseCase: UpdateTransactionUseCase

    @Inject
    lateinit var getAppForTransactionUseCase: GetAppForTransactionUseCase

    @Inject
    lateinit var appControl: AppControl

    /**
     * SupervisorJob keeps one failed forward from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val transactionId = intent?.getStringExtra(EXTRA_TRANSACTION_ID)
        // A start without an id has nothing to forward, so it is stopped at once; START_NOT_STICKY
        // means the system does not recreate the service just to redeliver a null intent.
        if (transactionId == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        scope.launch {
            try {
                // One forward at a time, so overlapping retries read the status the other saved.
                forwardLock.withLock { forward(UUID.fromString(transactionId)) }
            } catch (e: Exception) {
                Log.e(TAG, "Transaction $transactionId not forwarded: ${e.message}")
            } finally {
                // stopSelf(startId) stops the service only when this is its latest start, so a
                // forward still waiting on the lock is not cut short.
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Any exception here, including an unknown id, propagates to onStartCommand, which logs it.
     */
    private suspend fun forward(transactionId: UUID) {
        val transaction = transactionRepository.getTransactionById(transactionId)
            ?: throw IllegalArgumentException("No transaction $transactionId")
        // Only PENDING is forwarded, so a start for a transaction that is already FORWARDED,
        // SUCCESS or FAILED does nothing.
        if (transaction.status != TransactionStatus.PENDING) return
        // Both paused and stopped leave the transaction PENDING for a later retry.
        if (appControl.appState.value != AppState.STATE_RUNNING) {
            Log.d(TAG, "App is ${appControl.appState.value.name}; ${transaction.mpesaCode} stays pending")
            return
        }
        // The assigned app is read once from its flow; assignedApp is null when appId is null or
        // when the flow's first value is null.
        val assignedApp = transaction.appId?.let { connectedAppRepository.getConnectedApp(it).first() }
        // The assigned app is kept only while it is online. For example, if app A is assigned but
        // offline, getAppForTransactionUseCase picks another app and appId is overwritten below.
        val app = assignedApp?.takeIf { it.isOnline } ?: getAppForTransactionUseCase(transaction)

        // Saved before sending, so a quick answer from the app is not overwritten by this status.
        updateTransactionUseCase(
            transaction.copy(appId = app.connectId, status = TransactionStatus.FORWARDED)
        )
        // Sends the transaction as it was loaded; neither the FORWARDED status nor the new appId
        // is part of the JSON.
        socketService.sendMessageToApp(app, transaction.toJson())
        Log.d(TAG, "${transaction.mpesaCode} forwarded to ${app.connectId}")
    }

    /**
     * Holds only the id, code, amount, customer and offer; the status, message text, appId and
     * timestamps are left out.
     */
    private fun Transaction.toJson(): JSONObject = JSONObject()
        .put("id", id.toString())
        .put("mpesaCode", mpesaCode)
        .put("amount", amount)
        .put("customerPhone", customerPhone)
        .put("customerName", customerName)
        .put("offer", offer?.let {
            // A transaction without an offer sends JSONObject.NULL, so the "offer" key is present
            // with a JSON null rather than missing.
            JSONObject()
                .put("id", it.id.toString())
                .put("name", it.name)
                .put("ussdCode", it.ussdCode)
                .put("price", it.price)
        } ?: JSONObject.NULL)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Cancels any forward still running when the system destroys the service.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TRANSACTION_ID = "extra_transaction_id"
        /**
         * Kept in the companion so that one lock covers every instance and every start, which
         * makes forwards run one at a time across the process.
         */
        private val forwardLock = Mutex()
    }
}
