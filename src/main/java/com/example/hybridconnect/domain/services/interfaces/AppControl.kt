/*
 * Exposes the app's run state as a StateFlow and the four calls that change it; observers read the
 * current state from appState.
 */
package com.example.hybridconnect.domain.services.interfaces

import com.example.hybridconnect.domain.enums.AppState
import kotlinx.coroutines.flow.StateFlow

/**
 * The agent's switch for the whole app: only while RUNNING are transactions forwarded.
 */
interface AppControl {
    val appState: StateFlow<AppState>
    fun startApp()
    fun pauseApp()
    fun resumeApp()
    fun stopApp()
}
