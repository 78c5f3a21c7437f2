/*
 * Declares one parsing step from raw message text to MessageDetails, so each kind of message gets
 * its own implementation.
 */
package com.example.hybridconnect.domain.services.interfaces

import com.example.hybridconnect.domain.model.MessageDetails

/**
 * Reads the payment details out of one kind of message; throws IllegalArgumentException when the
 * message does not have its shape.
 */
interface MessageExtractor {
    fun extract(message: String): MessageDetails
}
