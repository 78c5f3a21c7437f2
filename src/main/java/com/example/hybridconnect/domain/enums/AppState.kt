/*
 * Lists the app's run states and turns stored text back into a state.
 */
package com.example.hybridconnect.domain.enums

enum class AppState {
    STATE_RUNNING,
    STATE_PAUSED,
    STATE_STOPPED;
    companion object {
        /**
         * Matching ignores case but needs the full name, so "state_paused" gives STATE_PAUSED
         * while "paused" throws.
         */
        fun fromString(value: String): AppState {
            return entries
                .firstOrNull { it.name.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("No AppState with name '$value'")
        }
    }
}
