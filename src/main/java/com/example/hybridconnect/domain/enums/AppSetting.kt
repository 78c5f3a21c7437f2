/*
 * Names the settings keys, each paired with the text value used until something is saved for it.
 */
package com.example.hybridconnect.domain.enums

/**
 * Every stored setting with its default value. Values are kept as strings; a key whose default is
 * "true" or "false" is read back as a Boolean.
 */
enum class AppSetting(val defaultValue: String) {
    SERVER_URL("http://localhost:3000"),
    ACCESS_TOKEN(""),
    AGENT_ID(""),
    AGENT_EMAIL(""),
    APP_CONNECT_ID(""),
    ONBOARDING_COMPLETED("false"),
    PROCESS_MPESA_MESSAGES("true"),
    PROCESS_TILL_MESSAGES("true"),
    PROCESS_SITE_LINK_MESSAGES("false"),
    /**
     * DefaultAppControl reads this back with AppState.fromString, so the default names the
     * AppState.STATE_RUNNING constant.
     */
    APP_STATE("STATE_RUNNING"),
}
