/*
 * Dials a USSD code on the SIM in a given slot and suspends until the reply comes back, then
 * resumes with a UssdResult. The slot is turned into a subscription id, and TelephonyManager is
 * narrowed to that subscription. The request is then sent with a CustomUssdResponseCallback whose
 * onComplete resumes the coroutine.
 */
package com.example.hybridconnect.data.ussd

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager

import com.example.hybridconnect.domain.subscriptions.SubscriptionIdFetcherUseCase
import com.example.hybridconnect.domain.ussd.DialUssdUseCase
import com.example.hybridconnect.domain.ussd.model.UssdResult

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class DialUssdUseCaseImpl(
    private val context: Context,
    private val subscriptionIdFetcherUseCase: SubscriptionIdFetcherUseCase
) : DialUssdUseCase {
    override suspend operator fun invoke(ussdCode: String, simSlot: Int): UssdResult = suspendCancellableCoroutine { cont ->
        val subId = (
                subscriptionIdFetcherUseCase.getSubscriptionIdForSimSlot(simSlot)
                    ?: throw Exception("No valid SIM card detected in Slot $simSlot. Please insert a SIM card then try again.")
        )

        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simManager = tm.createForSubscriptionId(subId)

        val callback = CustomUssdResponseCallback { success, message ->
            // This callback is invoked when USSD result is received
            cont.resume(UssdResult(success, message))
        }

        // The callback is invoked on the main looper, so resume is called from the main thread.
        simManager.sendUssdRequest(ussdCode, callback, Handler(Looper.getMainLooper()))
    }
}
