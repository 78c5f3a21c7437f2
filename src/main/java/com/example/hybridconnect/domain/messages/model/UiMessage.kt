/*
 * Pairs message text with its MessageType severity for display.
 */
package com.example.hybridconnect.domain.messages.model

import com.example.hybridconnect.domain.messages.enums.MessageType

data class UiMessage(
    val type: MessageType,
    val text: String
)
