/*
 * Backs the home screen: the agent greeting, the socket connection switch, the app's run state,
 * per-app transaction and offer counts, logout and the update prompt. Repository flows become
 * StateFlows collected eagerly from creation, so values are ready before the screen subscribes.
 * Actions either call AppControl or SocketService directly, or launch a coroutine whose failure
 * goes to snackbarMessage, which resetSnackbarMessage clears. One update check starts when the
 * ViewModel is created.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.enums.UpdateState
import com.example.hybridconnect.domain.model.ConnectedApp
import com.example.hybridconnect.domain.repository.AppUpdateRepository
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.repository.OfferRepository
import com.example.hybridconnect.domain.repository.TransactionRepository
import com.example.hybridconnect.domain.services.SocketService
import com.example.hybridconnect.domain.services.interfaces.AppControl
import com.example.hybridconnect.domain.usecase.LogoutUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

private const val TAG = "HomeViewModel"
/**
 * How long toggleConnection waits for the socket to reach the requested state before reporting
 * failure, here 15 seconds.
 */
private const val CONNECTION_TIMEOUT_MILLIS = 15_000L

@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val appControl: AppControl,
    private val authRepository: AuthRepository,
    private val logoutUserUseCase: LogoutUserUseCase,
    private val connectedAppRepository: ConnectedAppRepository,
    private val transactionRepository: TransactionRepository,
    private val appUpdateRepository: AppUpdateRepository,
    private val socketService: SocketService,
    private val offerRepository: OfferRepository,
) : ViewModel() {

    /**
     * Empty string while getAgent emits null or an agent without a first name.
     */
    val agentFirstName: StateFlow<String> = authRepository.getAgent()
        .map { it?.firstName ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Worked out once from the device clock at creation. It does not change if the screen stays
     * open past noon or 17:00.
     */
    private val _greetings = MutableStateFlow(greetingForHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)))
    val greetings: StateFlow<String> = _greetings.asStateFlow()

    /**
     * AppControl's own flow, read directly. toggleAppState branches on its current value.
     */
    val appState: StateFlow<AppState> = appControl.appState

    private val _connectionLoadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val connectionLoadingState: StateFlow<LoadingState> = _connectionLoadingState.asStateFlow()

    val connectedApps: StateFlow<List<ConnectedApp>> = connectedAppRepository.getConnectedApps()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Per connectId, the number of its transactions in each status.
     */
    val transactionStatusCounts: StateFlow<Map<String, Map<TransactionStatus, Int>>> =
        transactionRepository.getTransactionStatusCounts()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * Per connectId, the number of the agent's offers assigned to that app.
     */
    val connectedOffersCount: StateFlow<Map<String, Int>> = connectedAppRepository.getConnectedOffersCount()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * Count of all offers in OfferRepository, not per app. It starts at 0.
     */
    val totalOffersCount: StateFlow<Int> = offerRepository.getAllOffersCount()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val _logoutSuccess = MutableStateFlow(false)
    val logoutSuccess: StateFlow<Boolean> = _logoutSuccess.asStateFlow()

    /**
     * Holds one pending text at a time; a newer text replaces an unread older one.
     */
    private val _snackbarMessage = MutableStateFlow<String?>(null)
    val snackbarMessage: StateFlow<String?> = _snackbarMessage.asStateFlow()

    /**
     * Set by "Update Later". HomeScreen closes its update dialog only on UpToDate, so a postponed
     * update is reported as UpToDate to Home until the repository reports a new state.
     */
    private val _updatePostponed = MutableStateFlow(false)
    /**
     * Example: the repository reports UpdateRequired and the user taps Update Later, so Home sees
     * UpToDate. Any state other than UpdateRequired passes through unchanged. The initial value is
     * the repository's current state, not a default.
     */
    val updateState: StateFlow<UpdateState> =
        combine(appUpdateRepository.updateState, _updatePostponed) { state, postponed ->
            if (postponed && state is UpdateState.UpdateRequired) UpdateState.UpToDate else state
        }.stateIn(viewModelScope, SharingStarted.Eagerly, appUpdateRepository.updateState.value)

    init {
        // Errors are only logged, so Home opens with whatever state the repository already holds.
        viewModelScope.launch {
            try {
                appUpdateRepository.checkForUpdates()
            } catch (e: Exception) {
                Log.e(TAG, "checkForUpdates", e)
            }
        }
    }

    fun isConnected(): StateFlow<Boolean> = socketService.isConnected()

    /**
     * Connects when disconnected and the other way round; the spinner shows until the socket
     * reports the new state, or the wait times out.
     */
    fun toggleConnection() {
        // A second tap while waiting is ignored, so two connect or disconnect requests never
        // overlap from here.
        if (_connectionLoadingState.value == LoadingState.Loading) return
        // The target is the opposite of the connection state at the moment of the tap.
        val connect = !socketService.isConnected().value
        _connectionLoadingState.value = LoadingState.Loading
        if (connect) socketService.connect() else socketService.disconnect()
        viewModelScope.launch {
            // first returns as soon as the current or next value equals the target, at once if the
            // socket already matches. withTimeoutOrNull gives null after the timeout.
            val reached = withTimeoutOrNull(CONNECTION_TIMEOUT_MILLIS) {
                socketService.isConnected().first { it == connect }
            }
            // A timeout is reported twice: as the Failure state for the switch and as a snackbar
            // text.
            if (reached == null) {
                val message = if (connect) "Could not connect to the server" else "Could not disconnect"
                Log.e(TAG, message)
                _connectionLoadingState.value = LoadingState.Failure(message)
                _snackbarMessage.value = message
            } else {
                _connectionLoadingState.value = LoadingState.Success(if (connect) "Connected" else "Disconnected")
            }
        }
    }

    /**
     * Running pauses, paused resumes, and stopped starts the app again.
     */
    fun toggleAppState() {
        // The snackbar text is set right after each call, without waiting for appState to change.
        when (appControl.appState.value) {
            AppState.STATE_RUNNING -> {
                appControl.pauseApp()
                _snackbarMessage.value = "App paused"
            }
            AppState.STATE_PAUSED -> {
                appControl.resumeApp()
                _snackbarMessage.value = "App resumed"
            }
            AppState.STATE_STOPPED -> {
                appControl.startApp()
                _snackbarMessage.value = "App started"
            }
        }
    }

    fun stopApp() {
        appControl.stopApp()
        _snackbarMessage.value = "App stopped"
    }

    /**
     * logoutSuccess turns true only if the use case returns without throwing.
     */
    fun logoutUser() {
        viewModelScope.launch {
            try {
                logoutUserUseCase()
                _logoutSuccess.value = true
            } catch (e: Exception) {
                Log.e(TAG, "logoutUser", e)
                _snackbarMessage.value = e.message ?: "Logout failed"
            }
        }
    }

    /**
     * Unlike the startup check, a failure here is shown to the user in the snackbar.
     */
    fun updateApp() {
        viewModelScope.launch {
            try {
                appUpdateRepository.downloadUpdate()
            } catch (e: Exception) {
                Log.e(TAG, "updateApp", e)
                _snackbarMessage.value = e.message ?: "Update failed"
            }
        }
    }

    /**
     * Only sets the flag, after which updateState reports UpToDate while the repository says
     * UpdateRequired. Nothing in this class sets the flag back to false.
     */
    fun hideShowUpdateDialog() {
        _updatePostponed.value = true
    }

    fun resetSnackbarMessage() {
        _snackbarMessage.value = null
    }

    /**
     * HOUR_OF_DAY runs from 0 to 23. Example: hour 11 gives Good Morning, 12 to 16 give Good
     * Afternoon, and 17 to 23 give Good Evening.
     */
    private fun greetingForHour(hour: Int): String = when (hour) {
        in 0..11 -> "Good Morning"
        in 12..16 -> "Good Afternoon"
        else -> "Good Evening"
    }
}
