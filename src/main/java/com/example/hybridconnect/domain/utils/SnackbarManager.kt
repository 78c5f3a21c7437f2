/*
 * Relays snackbar texts through a shared flow that any collector can observe.
 */
package com.example.hybridconnect.domain.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * App-wide snackbar messages; MainActivity's SnackbarHost collects them.
 */
object SnackbarManager {
    /**
     * With no replay or buffer, a message emitted while nothing collects is dropped; each emit
     * runs in the caller's scope.
     */
    private val _messages = MutableSharedFlow<String>()
    val messages: SharedFlow<String> = _messages.asSharedFlow()

    fun showMessage(scope: CoroutineScope, message: String) {
        scope.launch {
            _messages.emit(message)
        }
    }
}
