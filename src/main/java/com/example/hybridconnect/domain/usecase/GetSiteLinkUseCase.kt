/*
 * Exposes the repository's site link as a state flow, and invoking first asks the repository to
 * load the saved link, then returns the flow.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.model.SiteLink
import com.example.hybridconnect.domain.repository.SiteLinkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class GetSiteLinkUseCase @Inject constructor(
    private val siteLinkRepository: SiteLinkRepository
) {
    /**
     * Taken once at construction, before any invoke has loaded the saved link.
     */
    val siteLink: StateFlow<SiteLink> = siteLinkRepository.getSiteLink()

    suspend operator fun invoke(): StateFlow<SiteLink> {
        siteLinkRepository.getSavedSiteLink()
        return siteLinkRepository.getSiteLink()
    }
}
