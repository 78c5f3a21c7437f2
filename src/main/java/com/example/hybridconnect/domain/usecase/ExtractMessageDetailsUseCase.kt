/*
 * Picks the extractor bound by name to the message's SmsType through the Hilt bindings, and lets
 * that extractor parse the text.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.enums.SmsType
import com.example.hybridconnect.domain.model.MessageDetails
import com.example.hybridconnect.domain.services.interfaces.MessageExtractor
import javax.inject.Inject
import javax.inject.Named

class ExtractMessageDetailsUseCase @Inject constructor(
    @Named("mpesa") private val messageExtractor: MessageExtractor,
    @Named("till") private val tillMessageExtractor: MessageExtractor,
    @Named("siteLink") private val siteLinkMessageExtractor: MessageExtractor
) {
    operator fun invoke(message: String, smsType: SmsType): MessageDetails {
        // Only MPESA, TILL and SITE_LINK have an extractor; any other type throws
        // IllegalArgumentException before parsing starts.
        val extractor = when (smsType) {
            SmsType.MPESA -> messageExtractor
            SmsType.TILL -> tillMessageExtractor
            SmsType.SITE_LINK -> siteLinkMessageExtractor
            else -> throw IllegalArgumentException("No payment details in ${smsType.name} messages")
        }
        // A message that does not fit the chosen extractor's shape throws from here as well.
        return extractor.extract(message)
    }
}
