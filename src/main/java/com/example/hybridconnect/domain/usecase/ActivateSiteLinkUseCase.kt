/*
 * Receives the settings and site-link repositories through Hilt injection and declares no members
 * of its own.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.repository.SettingsRepository
import com.example.hybridconnect.domain.repository.SiteLinkRepository
import javax.inject.Inject

class ActivateSiteLinkUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val siteLinkRepository: SiteLinkRepository
)
