/*
 * Four severity kinds that tag a message shown to the user.
 */
package com.example.hybridconnect.domain.messages.enums

enum class MessageType {
    SUCCESS,
    ERROR,
    INFO,
    WARNING
}
