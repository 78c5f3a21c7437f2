/*
 * Lets any code post a typed UI message to whoever collects messages: success, error, info and
 * warning wrap their text with a MessageType and pass it to send.
 */
package com.example.hybridconnect.domain.messages

import com.example.hybridconnect.domain.messages.enums.MessageType
import com.example.hybridconnect.domain.messages.model.UiMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MessageBus {

    /**
     * With no replay or buffer, emit waits for every current collector, and a message sent while
     * nobody collects is dropped.
     */
    private val _messages = MutableSharedFlow<UiMessage>()
    val messages: SharedFlow<UiMessage> = _messages

    suspend fun send(message: UiMessage) {
        _messages.emit(message)
    }

    suspend fun success(text: String) =
        send(UiMessage(MessageType.SUCCESS, text))

    suspend fun error(text: String) =
        send(UiMessage(MessageType.ERROR, text))

    suspend fun info(text: String) =
        send(UiMessage(MessageType.INFO, text))

    suspend fun warning(text: String) =
        send(UiMessage(MessageType.WARNING, text))
}
