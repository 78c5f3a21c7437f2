/*
 * Gives the UI its start route and the message-processing switches, reading both from
 * SettingsRepository and writing changes back. The route is fixed once, when the model is built,
 * while initialDestination recomputes on every read. messageSettings holds one Boolean for each
 * entry of messageProcessingSettings. setMessageProcessing saves a single value as text and then
 * rereads all of them, so the map mirrors what the repository returns.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import com.example.hybridconnect.presentation.navigation.Route
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

private const val TAG = "SettingsViewModel"

/**
 * The message-processing switches SettingsScreen shows, in screen order.
 */
val messageProcessingSettings = listOf(
    AppSetting.PROCESS_MPESA_MESSAGES,
    AppSetting.PROCESS_TILL_MESSAGES,
    AppSetting.PROCESS_SITE_LINK_MESSAGES,
)

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    authRepository: AuthRepository,
) : ViewModel() {

    /**
     * Where the app starts from the saved settings as they are now: onboarding until it is
     * finished, then login while signed out, then home.
     */
    val initialDestination: Route
        get() = when {
            !settingsRepository.getSetting<Boolean>(AppSetting.ONBOARDING_COMPLETED) -> Route.OnboardingScreen1
            // An empty AGENT_ID means signed out. For example, with onboarding done an id of
            // agent-1 gives Home, while an empty id gives Login.
            settingsRepository.getSetting<String>(AppSetting.AGENT_ID).isEmpty() -> Route.Login
            else -> Route.Home
        }

    // Read once: a later change would make NavHost rebuild its graph and drop the back stack.
    val initialRoute: StateFlow<Route> = MutableStateFlow(initialDestination).asStateFlow()

    // Filled at construction, so the map holds real values before any screen collects it.
    private val _messageSettings = MutableStateFlow(readMessageSettings())
    val messageSettings: StateFlow<Map<AppSetting, Boolean>> = _messageSettings.asStateFlow()

    fun completeOnboarding() {
        Log.d(TAG, "Onboarding completed")
        // Settings are stored as text, so the flag is written as "true". This does not move
        // initialRoute, which was fixed when the model was built.
        settingsRepository.saveSetting(AppSetting.ONBOARDING_COMPLETED, true.toString())
    }

    fun setMessageProcessing(key: AppSetting, enabled: Boolean) {
        Log.d(TAG, "$key -> $enabled")
        // Writes the text form, which getSetting<Boolean> reads back in readMessageSettings.
        settingsRepository.saveSetting(key, enabled.toString())
        // Rereads from the repository instead of editing the map. A key outside
        // messageProcessingSettings is therefore saved but never appears in the map.
        _messageSettings.value = readMessageSettings()
    }

    // One repository read per listed switch, keyed in list order.
    private fun readMessageSettings(): Map<AppSetting, Boolean> =
        messageProcessingSettings.associateWith { settingsRepository.getSetting<Boolean>(it) }
}
