/*
 * Stores AppSetting values as text that can be read once, typed or as a flow; the access token has
 * its own pair of calls.
 */
package com.example.hybridconnect.domain.repository

import com.example.hybridconnect.domain.enums.AppSetting
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    /**
     * The stored value, or the key's default. Keys whose default is "true"/"false" come back as
     * Boolean, all others as String.
     */
    fun <T> getSetting(key: AppSetting): T
    /**
     * DefaultAppControl saves AppState names here under APP_STATE.
     */
    fun saveSetting(key: AppSetting, value: String)

    /**
     * Emits the key's current value, then each value saved for it.
     */
    fun getSettingFlow(key: AppSetting): Flow<String>
    fun saveAccessToken(token: String)
    /**
     * Nullable, unlike getSetting, which always falls back to a default.
     */
    fun getAccessToken(): String?
}
