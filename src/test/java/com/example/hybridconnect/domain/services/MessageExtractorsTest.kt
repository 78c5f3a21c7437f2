/*
 * Checks that each SMS extractor turns its own message format into a MessageDetails of code, whole
 * amount, local phone and name, and throws IllegalArgumentException for text with no code or
 * payer.
 */
package com.example.hybridconnect.domain.services

import com.example.hybridconnect.domain.model.MessageDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MessageExtractorsTest {
    @Test
    fun paymentDetailsAreReadFromEachKindOfMessage() {
        assertEquals(
            MessageDetails("TGH4ABC12X", 150, "0712345678", "JOHN DOE"),
            MpesaMessageExtractor().extract(Pipeline.MPESA)
        )
        // The till text gives the phone as 254712345678 and the amount as Ksh1,500.00; the
        // expected 0712345678 and 1500 show that the country prefix, the grouping comma and the
        // cents are dropped.
        assertEquals(
            MessageDetails("TGH4ABC12Y", 1500, "0712345678", "JANE DOE"),
            TillMessageExtractor().extract(
                "TGH4ABC12Y Confirmed. on 17/7/24 at 10:15 AM Ksh1,500.00 received from 254712345678 JANE DOE. New Account balance is Ksh1,520.00."
            )
        )
        assertEquals(
            MessageDetails("TGH4ABC12Z", 100, "0712345678", "MARY WANJIRU"),
            SiteLinkMessageExtractor().extract("BHSL TGH4ABC12Z Ksh100 paid by +254712345678 MARY WANJIRU")
        )
    }

    @Test
    fun messagesOfAnotherShapeAreRefused() {
        listOf(MpesaMessageExtractor(), TillMessageExtractor(), SiteLinkMessageExtractor()).forEach {
            assertThrows(IllegalArgumentException::class.java) { it.extract("Confirmed. You have received Ksh150.00 from") }
        }
    }
}
