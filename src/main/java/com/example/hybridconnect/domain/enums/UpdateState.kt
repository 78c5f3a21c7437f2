/*
 * States of an update check and download, exposed by AppUpdateRepository.updateState;
 * UpdateRequired carries the latest version, its download link and whether installing it is
 * mandatory.
 */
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

    data class Downloading(val progress: Int) : UpdateState()

    data class Failure(val message: String) : UpdateState()
}
