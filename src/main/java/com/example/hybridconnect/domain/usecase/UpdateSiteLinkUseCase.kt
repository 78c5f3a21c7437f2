/*
 * Applies an edited site link remotely, then locally, in that order; each step logs its exception
 * and rethrows it to the caller.
 */
package com.example.hybridconnect.domain.usecase

import android.util.Log
import com.example.hybridconnect.domain.model.SiteLink
import com.example.hybridconnect.domain.repository.SiteLinkRepository
import javax.inject.Inject

class UpdateSiteLinkUseCase @Inject constructor(
    private val siteLinkRepository: SiteLinkRepository
) {
    suspend operator fun invoke(updatedSiteLink: SiteLink) {
        try {
            siteLinkRepository.updateSiteLinkRemote(updatedSiteLink)
        } catch (e: Exception) {
            Log.e("UpdateSiteLinkUseCase", e.message.toString())
            e.printStackTrace()
            throw e
        }

        // Runs only once the remote update succeeds; a failure here still propagates, but the
        // remote change has already been made.
        try {
            siteLinkRepository.updateSiteLinkLocal(updatedSiteLink)
        } catch (e: Exception) {
            Log.e("UpdateSiteLinkUseCase", e.message.toString())
            e.printStackTrace()
            throw e
        }
    }
}
