/*
 * Checks that FormatUssdUseCase puts the amount where the template has AMT and the phone where it
 * has BH.
 */
package com.example.hybridconnect.domain.ussd

import org.junit.Assert.assertEquals
import org.junit.Test

class FormatUssdUseCaseTest {
    @Test
    fun theTemplateGetsTheAmountAndThePhone() {
        assertEquals("*140*50*0712345678#", FormatUssdUseCase()("*140*AMT*BH#", "0712345678", 50))
    }
}
