/*
 * Receives the site-link and offer repositories through Hilt injection and declares no operations
 * of its own.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.repository.OfferRepository
import com.example.hybridconnect.domain.repository.SiteLinkRepository
import javax.inject.Inject

class DeleteSiteLinkUseCase @Inject constructor(
    private val siteLinkRepository: SiteLinkRepository,
    private val offerRepository: OfferRepository
)
