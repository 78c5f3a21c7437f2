/*
 * Checks SmsType pattern matching and the setting-based filter in ValidateMessageUseCase. Each
 * sample must match exactly one type. Validation accepts a payment type only while its process
 * setting is on; otherwise it throws IllegalArgumentException with a message naming the type or
 * the reason.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.enums.SmsType
import com.example.hybridconnect.domain.services.Pipeline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidateMessageUseCaseTest {
    private val samples = mapOf(
        SmsType.SITE_LINK to "BHSL TGH4ABC12Z Ksh100.00 paid by 0712345678 MARY WANJIRU",
        SmsType.TILL to "TGH4ABC12Y Confirmed. on 17/7/24 at 10:15 AM Ksh50.00 received from 254712345678 JANE DOE. " +
            "New Account balance is Ksh1,020.00. Transaction cost, Ksh0.00.",
        SmsType.MPESA to Pipeline.MPESA,
        SmsType.RECOMMENDATION_TIMEOUT to "Recommendation for 0712345678 timed out. Please try again.",
        SmsType.RECOMMENDATION_EXPIRED to "Recommendation for 0712345678 expired.",
        SmsType.AIRTIME_BALANCE to "Airtime Bal: Ksh23.50. Dial *544# for bundles.",
        SmsType.BINGWA_SOKONI_COMMISSION to "You have successfully recommended offer to 254712345678. Commission Ksh5.",
    )

    @Test
    fun eachMessageMatchesItsOwnTypeOnly() {
        samples.forEach { (type, message) ->
            assertEquals(message, listOf(type), SmsType.entries.filter { it.matches(message) })
        }
    }

    @Test
    fun onlySwitchedOnPaymentTypesAreAccepted() {
        val pipeline = Pipeline()
        val settings = pipeline.settings
        val validate = ValidateMessageUseCase(settings)
        fun refusal(message: String) = assertThrows(IllegalArgumentException::class.java) { validate(message) }.message

        // With fresh settings, MPESA and TILL messages are accepted and SITE_LINK messages are
        // refused.
        assertEquals(SmsType.MPESA, validate(samples.getValue(SmsType.MPESA)))
        assertEquals(SmsType.TILL, validate(samples.getValue(SmsType.TILL)))
        assertEquals("Not allowed to process SiteLink messages", refusal(samples.getValue(SmsType.SITE_LINK)))
        // A recognised type that is not a payment gets the general refusal, and text matching no
        // type gets Unknown message type.
        assertEquals("Not allowed to process messages", refusal(samples.getValue(SmsType.AIRTIME_BALANCE)))
        assertEquals("Unknown message type", refusal("Hello, are you coming today?"))

        // Settings are saved as the strings true and false; switching them flips which of
        // SITE_LINK and MPESA is accepted.
        settings.saveSetting(AppSetting.PROCESS_SITE_LINK_MESSAGES, "true")
        settings.saveSetting(AppSetting.PROCESS_MPESA_MESSAGES, "false")
        assertEquals(SmsType.SITE_LINK, validate(samples.getValue(SmsType.SITE_LINK)))
        assertEquals("Not allowed to process M-Pesa messages", refusal(samples.getValue(SmsType.MPESA)))
        pipeline.close()
    }
}
