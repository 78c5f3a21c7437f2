package com.example.hybridconnect.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.example.hybridconnect.domain.repository.SettingsRepository
import com.example.hybridconnect.domain.services.SocketService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Built by the committed component; no screen uses it.
 */
@HiltViewModel
class HybridConnectViewModel @Inject constructor(
    private val socketService: SocketService,
    private val settingsRepository: SettingsRepository,
) : ViewModel()
