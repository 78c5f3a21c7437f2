/*
 * Pairs a device by connect ID and reports the outcome through a single LoadingState flow observed
 * by the add-device screen. addApp validates the input synchronously, then runs the repository
 * pairing and the socket status request in a coroutine.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.services.SocketService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val TAG = "AddConnectedAppViewModel"

@HiltViewModel
class AddConnectedAppViewModel @Inject constructor(
    private val connectedAppRepository: ConnectedAppRepository,
    private val socketService: SocketService,
) : ViewModel() {

    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    /**
     * Pairs the device with this agent, then asks it for its status over the socket. On success
     * the state carries the device's connectId.
     */
    fun addApp(connectId: String) {
        // Input that is empty after trimming fails at once, without Loading and without any call.
        // For example, "  " gives Failure with the prompt text.
        val id = connectId.trim()
        if (id.isEmpty()) {
            _loadingState.value = LoadingState.Failure("Enter the device's connect ID")
            return
        }
        _loadingState.value = LoadingState.Loading
        viewModelScope.launch {
            try {
                // requestAppState uses the connectId returned by the repository and runs only if
                // connectApp did not throw. An exception from either call becomes Failure, which
                // falls back to a fixed text when the exception has no message.
                val app = connectedAppRepository.connectApp(id)
                socketService.requestAppState(app.connectId)
                _loadingState.value = LoadingState.Success(app.connectId)
            } catch (e: Exception) {
                Log.e(TAG, "addApp", e)
                _loadingState.value = LoadingState.Failure(e.message ?: "Could not add the device")
            }
        }
    }
}
