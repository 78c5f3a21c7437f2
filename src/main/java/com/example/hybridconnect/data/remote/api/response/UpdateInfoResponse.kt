package com.example.hybridconnect.data.remote.api.response

/**
 * downloadUrl may be absolute or a path on the server.
 */
data class UpdateInfoResponse(
    val versionCode: Long,
    val versionName: String,
    val isMandatory: Boolean,
    val downloadUrl: String
)
