/*
 * Handles the alarm broadcast: it re-forwards pending transactions and asks the relay to check
 * paired apps marked offline, both in background coroutines, then schedules the next alarm. Hilt
 * fills the injected fields in super.onReceive, so that call must come first.
 */
package com.example.hybridconnect.domain.messages

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.sockets.AppRelay
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(BroadcastReceiver::class)
class PendingMessagesReceiver : Hilt_PendingMessagesReceiver() {

    @Inject
    lateinit var appRelay: AppRelay

    @Inject
    lateinit var connectedAppRepository: ConnectedAppRepository

    @Inject
    lateinit var retryUnforwardedTransactionsUseCase: RetryUnforwardedTransactionsUseCase

    /**
     * Both tasks are launched on this IO scope, and nothing here waits for them or cancels them.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Both checks only launch a coroutine and return, so the next alarm is set before either check
     * finishes.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Lógica a ejecutar cuando llegue la alarma

        checkForUnsentMessages()
        verifyOfflineDevices()

        // Re-establecer la alarma para la próxima ejecución
        AlarmScheduler.schedulePendingMessagesChecker(context)
    }

    private fun checkForUnsentMessages() {

        scope.launch {
            // The use case catches failures per transaction, so one failed forward does not stop
            // the rest of the pass.
            retryUnforwardedTransactionsUseCase()

            Log.d("UnsentMessages", "Business logic executed at ${System.currentTimeMillis()}")
        }
    }

    private fun verifyOfflineDevices() {

        scope.launch {
            try {
                // Obtener lista de apps emparejadas
                val allApps = connectedAppRepository.getConnectedApps().first()

                // Filtrar dispositivos offline y obtener sus connectIds
                val offlineDevices = allApps
                    .filter { !it.isOnline }
                    .map { it.connectId }

                // Skips the relay call when no paired app is offline, including when no apps are
                // paired.
                if (offlineDevices.isNotEmpty()) {
                    // Verificar los dispositivos offline
                    appRelay.checkOfflineDevices(offlineDevices)
                }
            } catch (e: Exception) {
                // Errors are only logged; the rescheduled alarm runs the check again.
                Log.e("PendingMessagesReceiver", "Error verifying offline devices: ${e.message}")
            }
        }
    }
}
