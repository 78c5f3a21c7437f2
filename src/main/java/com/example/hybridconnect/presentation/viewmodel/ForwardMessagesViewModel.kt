/*
 * Lets the user pick M-Pesa messages from one SIM's inbox and feed them to SmsProcessor again.
 * loadMessages fills messages and clears the selection, and toggleSelected builds a set of message
 * ids. forwardSelected processes the chosen messages and reports a count in message. isLoading is
 * shared by loading and forwarding.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.model.InboxMessage
import com.example.hybridconnect.domain.services.SmsProcessor
import com.example.hybridconnect.domain.usecase.ReadMpesaMessagesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val TAG = "ForwardMessagesViewModel"

/**
 * M-Pesa messages read from the inbox of one SIM; the chosen ones go through SmsProcessor as if
 * they had just arrived.
 */
@HiltViewModel
class ForwardMessagesViewModel @Inject constructor(
    private val readMpesaMessagesUseCase: ReadMpesaMessagesUseCase,
    private val smsProcessor: SmsProcessor,
) : ViewModel() {

    private val _messages = MutableStateFlow<List<InboxMessage>>(emptyList())
    val messages: StateFlow<List<InboxMessage>> = _messages.asStateFlow()

    /**
     * Ids of InboxMessage entries. An id that is not in messages is ignored when forwarding.
     */
    private val _selectedIds = MutableStateFlow<Set<Long>>(emptySet())
    val selectedIds: StateFlow<Set<Long>> = _selectedIds.asStateFlow()

    /**
     * Zero-based, as ReadMpesaMessagesUseCase takes it.
     */
    private val _simSlot = MutableStateFlow(1)
    val simSlot: StateFlow<Int> = _simSlot.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun loadMessages(simSlot: Int) {
        _simSlot.value = simSlot
        // Drops the selection from the previous load so it cannot pick messages from the new list.
        _selectedIds.value = emptySet()
        viewModelScope.launch {
            _isLoading.value = true
            try {
                // On failure the old list is replaced with an empty one, so messages from an
                // earlier load are not left on screen.
                _messages.value = readMpesaMessagesUseCase(simSlot)
            } catch (e: Exception) {
                Log.e(TAG, "loadMessages", e)
                _messages.value = emptyList()
                _message.value = e.message ?: "Could not read the messages"
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun toggleSelected(id: Long) {
        // Builds a new set each time, so the StateFlow emits the change. Toggling the same id
        // twice removes it again.
        _selectedIds.value = if (id in _selectedIds.value) _selectedIds.value - id else _selectedIds.value + id
    }

    /**
     * Processes each chosen message in inbox order; one refused message does not stop the rest.
     */
    fun forwardSelected() {
        // Filtering messages rather than the id set keeps inbox order and skips ids no longer in
        // the list.
        val chosen = _messages.value.filter { it.id in _selectedIds.value }
        // With nothing selected, no coroutine starts and no message is set.
        if (chosen.isEmpty()) return
        viewModelScope.launch {
            _isLoading.value = true
            val failures = mutableListOf<String>()
            chosen.forEach { inboxMessage ->
                try {
                    smsProcessor.processMessage(inboxMessage.body)
                } catch (e: Exception) {
                    Log.e(TAG, "forwardSelected", e)
                    failures.add(e.message ?: "Message could not be processed")
                }
            }
            // Cleared even when some messages failed, so retrying means selecting them again.
            _selectedIds.value = emptySet()
            _isLoading.value = false
            // Example: 5 chosen and 2 throw, so the message reads "Processed 3 of 5 messages"
            // followed by the first failure's text.
            val processed = chosen.size - failures.size
            _message.value = "Processed $processed of ${chosen.size} messages" +
                    (failures.firstOrNull()?.let { ". $it" } ?: "")
        }
    }

    fun resetMessage() {
        _message.value = null
    }
}
