package com.example.hybridconnect.domain.messages

import com.example.hybridconnect.domain.model.ConnectedApp
import com.example.hybridconnect.domain.model.Transaction
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Rotation state is held per instance. Separate instances rotate independently and start again
 * from the first app.
 */
class GetAppForTransactionUseCase @Inject constructor(
    private val connectedAppRepository: ConnectedAppRepository
) {
    // Map to store the last used index for each offer ID.
    // ConcurrentHashMap ensures thread-safe access.
    private val lastUsedIndices = ConcurrentHashMap<UUID, Int>()

    /**
     * Invokes the use case to get the next connected app for a transaction.
     * This method performs the Round Robin logic and updates the internal state.
     *
     * @param transaction The transaction for which to find an app.
     * @return The ConnectedApp to use for this transaction.
     * @throws Exception if no suitable app is found or if all online apps are unavailable.
     */
    suspend operator fun invoke(transaction: Transaction): ConnectedApp {
        return getNextApp(transaction, advanceIndex = true)
    }

    /**
     * Peeks at the next connected app for a transaction without advancing the Round Robin index.
     *
     * @param transaction The transaction for which to find an app.
     * @return The ConnectedApp that would be used for this transaction, or throws an exception if none is found.
     * @throws Exception if no suitable app is found or if all online apps are unavailable.
     */
    suspend fun peek(transaction: Transaction): ConnectedApp {
        return getNextApp(transaction, advanceIndex = false)
    }

    /**
     * Internal function to handle the Round Robin selection and index updating.
     *
     * @param transaction The transaction for which to find an app.
     * @param advanceIndex True if the Round Robin index should be advanced after selection; false to peek only.
     * @return The ConnectedApp based on the logic, or throws an exception if none is found.
     * @throws Exception if no suitable app is found or if all online apps are unavailable.
     */
    private suspend fun getNextApp(transaction: Transaction, advanceIndex: Boolean): ConnectedApp {
        // Reads one snapshot of the flow; later changes are not observed.
        val apps = connectedAppRepository.getConnectedApps().first()
        val allOnlineApps = apps.filter { it.isOnline }

        // Checked before the offer, so even offer-assigned apps are refused when no connected app
        // is online.
        if (allOnlineApps.isEmpty()) {
            throw Exception("No connected apps are online. Cannot forward transaction")
        }

        // Without an offer there is no rotation; this always returns the first online app.
        val offer = transaction.offer
            ?: return allOnlineApps.first() // If transaction has no offer, return the first online app.

        // Fetch apps specifically assigned to this offer
        val appsByOffer = connectedAppRepository.getAppsByOffer(offer)
        val onlineAppsByOffer = appsByOffer.filter { it.isOnline }

        // The offer path uses only the apps assigned to the offer, even when other apps are
        // online.
        if (onlineAppsByOffer.isEmpty()) {
            throw Exception("App for the offer exists but is offline")
        }

        // Get the last used index for the current offer, defaulting to -1 if not found.
        val lastIndex = lastUsedIndices[offer.id] ?: -1
        // Modulo over the current online count. Last 2 with 3 apps gives 0. If only 2 are online,
        // last 4 gives 1. Apps going offline shift which app comes next.
        val nextIndex = (lastIndex + 1) % onlineAppsByOffer.size

        // Peek reads the index without storing it, so a later invoke returns the same app.
        if (advanceIndex) {
            lastUsedIndices[offer.id] = nextIndex
        }

        return onlineAppsByOffer[nextIndex]
    }
}
