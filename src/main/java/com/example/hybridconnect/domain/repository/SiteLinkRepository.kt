/*
 * Exposes SiteLink as a StateFlow; remote and local updates are separate calls, and the saved link
 * may be null.
 */
package com.example.hybridconnect.domain.repository

import com.example.hybridconnect.domain.model.SiteLink
import kotlinx.coroutines.flow.StateFlow

interface SiteLinkRepository {
    fun getSiteLink(): StateFlow<SiteLink>
    suspend fun getSavedSiteLink(): SiteLink?
    suspend fun updateSiteLinkRemote(siteLink: SiteLink)
    suspend fun updateSiteLinkLocal(siteLink: SiteLink)
}
