/*
 * An Android service started once for each received message. Each start launches a coroutine on
 * the IO dispatcher that passes the body to SmsProcessor.processMessage and logs either the saved
 * transaction's code or the failure. The sender and SIM slot appear only in those logs. Each start
 * then stops itself by its own startId.
 */
package com.example.hybridconnect.domain.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.example.hybridconnect.domain.usecase.ReadMpesaMessagesUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

private const val TAG = "SmsProcessingService"

/**
 * Runs SmsProcessor on each message SmsBroadcastReceiver hands over, off the main thread.
 */
@AndroidEntryPoint(Service::class)
class SmsProcessingService : Hilt_SmsProcessingService() {

    @Inject
    lateinit var smsProcessor: SmsProcessor

    @Inject
    lateinit var readMpesaMessagesUseCase: ReadMpesaMessagesUseCase

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val message = intent?.getStringExtra(EXTRA_MESSAGE)
        // Without a body there is nothing to process, so the start is stopped at once.
        if (message == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val sender = intent.getStringExtra(EXTRA_SENDER)
        // Falls back to 0 when the extra is missing, the same value the receiver sends for an
        // unmatched SIM.
        val simSlot = intent.getIntExtra(EXTRA_SIM_SLOT, 0)
        scope.launch {
            try {
                // Refused, unreadable and duplicate messages all throw here and end in the error
                // log.
                val transaction = smsProcessor.processMessage(message)
                Log.d(TAG, "Message from $sender (SIM slot $simSlot) saved as ${transaction.mpesaCode}")
            } catch (e: Exception) {
                Log.e(TAG, "Message from $sender (SIM slot $simSlot) not processed: ${e.message}")
            } finally {
                // Runs on success or failure; stopSelf with this startId ends the service only if
                // no newer start has arrived.
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Cancels processing still running when the service is destroyed.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_MESSAGE = "extra_message"
        const val EXTRA_SENDER = "extra_sender"
        const val EXTRA_SIM_SLOT = "extra_sim_slot"
    }
}
