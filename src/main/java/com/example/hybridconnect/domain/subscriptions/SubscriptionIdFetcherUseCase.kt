/*
 * Maps a one-based SIM slot number to the system's telephony subscription id through
 * SubscriptionManager.
 */
package com.example.hybridconnect.domain.subscriptions

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.SubscriptionManager
import com.example.hybridconnect.domain.repository.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SubscriptionIdFetcherUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsRepository: SettingsRepository
) {
    /**
     * The telephony subscription id of SIM 1 or 2 (the slot at index simSlot - 1), or null when the
     * slot is empty. Needs READ_PHONE_STATE.
     */
    @SuppressLint("MissingPermission")
    fun getSubscriptionIdForSimSlot(simSlot: Int): Int? {
        val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // Slot 1 becomes index 0 and slot 2 becomes index 1; the safe call turns an empty slot
        // into null instead of throwing.
        return subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(simSlot - 1)?.subscriptionId
    }
}
