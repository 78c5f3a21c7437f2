/*
 * Sorts incoming SMS text into types by regex, each type carrying an optional AppSetting key and a
 * rejection message that falls back to a generic default when none is given.
 */
package com.example.hybridconnect.domain.enums

import kotlin.text.RegexOption

enum class SmsType(
    val pattern: String,
    val settingKey: AppSetting? = null,
    val errorMessage: String? = "Not allowed to process messages"
) {
    // ✅ Types with actual settings keys
    SITE_LINK(
        pattern = "^BHSL",
        settingKey = AppSetting.PROCESS_SITE_LINK_MESSAGES,
        errorMessage = "Not allowed to process SiteLink messages"
    ),
    /**
     * Needs "received from " followed by 9 to 12 digits, so "received from 254712345678" matches.
     */
    TILL(
        pattern = "received from \\d{9,12}",
        settingKey = AppSetting.PROCESS_TILL_MESSAGES,
        errorMessage = "Not allowed to process Till messages"
    ),
    /**
     * Digits must follow "Ksh" directly: "received Ksh1500.00" matches, but "received Ksh 1,500"
     * does not.
     */
    MPESA(
        pattern = "received Ksh\\d+(\\.\\d{2})?",
        settingKey = AppSetting.PROCESS_MPESA_MESSAGES,
        errorMessage = "Not allowed to process M-Pesa messages"
    ),

    // ✅ Types that will use default error message
    RECOMMENDATION_TIMEOUT(
        pattern = "Recommendation for (\\d{9,12}) timed out",
        settingKey = null
    ),
    RECOMMENDATION_EXPIRED(
        pattern = "Recommendation for (\\d{9,12}) expired",
        settingKey = null
    ),
    AIRTIME_BALANCE(
        pattern = "Airtime Bal: ",
        settingKey = null
    ),
    BINGWA_SOKONI_COMMISSION(
        pattern = "You have successfully recommended offer to \\d+",
        settingKey = null
    );

    /**
     * The pattern is compiled again on every call, and containsMatchIn finds it anywhere in the
     * text, so only SITE_LINK, with its ^ anchor, must begin the message.
     */
    fun matches(message: String): Boolean {
        return pattern.toRegex(RegexOption.IGNORE_CASE).containsMatchIn(message)
    }
}
