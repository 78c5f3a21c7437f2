/*
 * Classifies an incoming message into an SmsType and refuses it unless a settings switch enables
 * that type.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.enums.SmsType
import com.example.hybridconnect.domain.repository.SettingsRepository
import javax.inject.Inject

class ValidateMessageUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    /**
     * The first SmsType (in declaration order) that matches the message, if its settings switch
     * is on. Types without a switch, switched-off types and unknown messages are refused with an
     * IllegalArgumentException carrying the type's errorMessage.
     */
    operator fun invoke(message: String): SmsType {
        // The order of the SmsType entries decides ties, so a message that matches two types is
        // classified as the earlier one.
        val smsType = SmsType.entries.firstOrNull { it.matches(message) }
            ?: throw IllegalArgumentException("Unknown message type")
        val settingKey = smsType.settingKey
            ?: throw IllegalArgumentException(smsType.errorMessage)
        // The setting is read as a Boolean on every call, so switching it off takes effect from
        // the next message.
        if (!settingsRepository.getSetting<Boolean>(settingKey)) {
            throw IllegalArgumentException(smsType.errorMessage)
        }
        return smsType
    }
}
