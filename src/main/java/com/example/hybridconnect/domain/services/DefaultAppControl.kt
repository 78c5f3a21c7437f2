/*
 * Holds the app's running, paused or stopped state in a StateFlow and mirrors every change into
 * the settings under APP_STATE. startApp and stopApp also start and stop SocketForegroundService,
 * while pauseApp and resumeApp only change the state, so the service keeps running while the app
 * is paused. SmsBroadcastReceiver drops messages only when stopped, and MessageForwardingService
 * forwards only while running.
 */
package com.example.hybridconnect.domain.services

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.repository.SettingsRepository
import com.example.hybridconnect.domain.services.interfaces.AppControl
import com.example.hybridconnect.domain.services.socket.SocketForegroundService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

private const val TAG = "DefaultAppControl"

/**
 * Keeps the app state in the settings, so it survives a restart of the process.
 */
class DefaultAppControl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsRepository: SettingsRepository
) : AppControl {
    /**
     * Seeded from the saved name, so after a restart the flow begins in the last state set, or
     * STATE_RUNNING when nothing was saved.
     */
    private val _appState = MutableStateFlow(
        AppState.fromString(settingsRepository.getSetting<String>(AppSetting.APP_STATE))
    )
    override val appState: StateFlow<AppState> = _appState.asStateFlow()

    override fun startApp() {
        setState(AppState.STATE_RUNNING)
        // startForegroundService lets the service be started while the app is in the background,
        // provided the service then moves itself into the foreground.
        ContextCompat.startForegroundService(
            context, Intent(context, SocketForegroundService::class.java)
        )
    }

    override fun pauseApp() {
        setState(AppState.STATE_PAUSED)
    }

    override fun resumeApp() {
        setState(AppState.STATE_RUNNING)
    }

    override fun stopApp() {
        setState(AppState.STATE_STOPPED)
        // The state is saved as stopped before the service goes down, so a restart of the process
        // does not begin as running.
        context.stopService(Intent(context, SocketForegroundService::class.java))
    }

    private fun setState(state: AppState) {
        // Stored as the enum name, which is the form the constructor reads back with
        // AppState.fromString.
        settingsRepository.saveSetting(AppSetting.APP_STATE, state.name)
        _appState.value = state
        Log.d(TAG, "App state set to ${state.name}")
    }
}
