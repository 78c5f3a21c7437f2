/*
 * Turns the platform's USSD reply callbacks into one success flag and one message, which are
 * passed to onComplete. A received reply counts as success only when UssdUtils says so. Any other
 * reply is prefixed as an insufficient-airtime failure or an unknown failure, and a failed request
 * has its failure code mapped to a reason.
 */
package com.example.hybridconnect.data.ussd

import android.telephony.TelephonyManager

import com.example.hybridconnect.data.ussd.utils.UssdUtils

class CustomUssdResponseCallback(
    private val onComplete: (success: Boolean, message: String) -> Unit
) : TelephonyManager.UssdResponseCallback() {
    override fun onReceiveUssdResponse(
        telephonyManager: TelephonyManager,
        request: String,
        response: CharSequence
    ) {
        val resStr = response.toString()
        // The success check runs first, so a reply that matches both the success check and the
        // insufficient-airtime check is reported as a success.
        if (UssdUtils.isSuccessfulResponse(resStr)) {
            onComplete(true, resStr)
        } else if (UssdUtils.isInsufficientAirtimeResponse(resStr)) {
            onComplete(false, "Insufficient airtime: $resStr")
        } else {
            onComplete(false, "Unknown failure: $resStr")
        }
    }

    override fun onReceiveUssdResponseFailed(
        telephonyManager: TelephonyManager,
        request: String,
        failureCode: Int
    ) {
        // Any code other than the two named constants gets the generic reason, and the raw code is
        // appended in every case.
        val reason = when (failureCode) {
            TelephonyManager.USSD_RETURN_FAILURE -> "USSD request failed"
            TelephonyManager.USSD_ERROR_SERVICE_UNAVAIL -> "Service unavailable"
            else -> "Connection problem or invalid MMI code"
        }
        onComplete(false, "$reason (code: $failureCode)")
    }
}
