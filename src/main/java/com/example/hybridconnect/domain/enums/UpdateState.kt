package com.example.hybridconnect.domain.enums

sealed class UpdateState {
    data object Idle : UpdateState()
    data object Checking : UpdateState()
    data object UpToDate : UpdateState()
    data class UpdateRequired(
        val isMandatory: Boolean,
        val latestVersion: String,
        val downloadUrl: String,
    ) : UpdateState()

    /**
     * HomeScreen interpolates the state itself ("Downloading ${state}%"), so it prints as the
     * bare percentage.
     */
    data class Downloading(val progress: Int) : UpdateState() {
        override fun toString(): String = progress.toString()
    }

    data class Failure(val message: String) : UpdateState()
}
