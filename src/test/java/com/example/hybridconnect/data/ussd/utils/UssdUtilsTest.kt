/*
 * Checks how operator USSD replies are classified: each sample maps to the expected pair of
 * isSuccessfulResponse and isInsufficientAirtimeResponse results. It also checks the
 * isInsufficientBalanceResponse string extension on one low-balance reply.
 */
package com.example.hybridconnect.data.ussd.utils

import com.example.hybridconnect.domain.utils.isInsufficientBalanceResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class UssdUtilsTest {
    @Test
    fun operatorRepliesAreClassified() {
        val replies = mapOf(
            "You have successfully sent Ksh50 airtime to 0712345678." to Pair(true, false),
            "Your request has been received and is being processed." to Pair(true, false),
            "You do not have enough airtime to complete this request." to Pair(false, true),
            "Insufficient balance. Your request was not successful." to Pair(false, true),
            "Request unsuccessful. Please try again later." to Pair(false, false),
        )
        // Each reply is passed as the assertion message, so a failure names the sample that was
        // misclassified.
        replies.forEach { (reply, expected) ->
            assertEquals(reply, expected, Pair(UssdUtils.isSuccessfulResponse(reply), UssdUtils.isInsufficientAirtimeResponse(reply)))
        }
        // The extension reports true for a reply that starts with "Insufficient airtime".
        assertEquals(true, "Insufficient airtime: Sorry, low balance".isInsufficientBalanceResponse())
    }
}
