/*
 * The agent's site link: an id, a site name and its URL.
 */
package com.example.hybridconnect.domain.model

data class SiteLink(
    val id: String,
    val siteName: String,
    val url: String,
)
