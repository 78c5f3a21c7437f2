/*
 * Settings are stored as strings under the AppSetting's name. getSetting converts the string to a
 * Boolean when the setting's default is "true" or "false". The access token helpers use the same
 * save and read paths, and an empty stored token reads as none.
 */
package com.example.hybridconnect.data.repository

import android.util.Log
import com.example.hybridconnect.data.local.dao.PrefsDao
import com.example.hybridconnect.data.local.entity.PrefEntity
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.repository.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

private const val TAG = "SettingsRepositoryImpl"

/**
 * SharedPrefsManager holds the values and answers every read at once; each save is also written to
 * the prefs table, which is what getSettingFlow observes.
 */
class SettingsRepositoryImpl(
    private val sharedPrefsManager: SharedPrefsManager,
    private val prefsDao: PrefsDao,
) : SettingsRepository {
    /**
     * SupervisorJob keeps one failed upsert from cancelling the scope, so later saves can still
     * launch their table writes.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Suppress("UNCHECKED_CAST")
    override fun <T> getSetting(key: AppSetting): T {
        // A key that was never saved yields the AppSetting's defaultValue, so a read always has a
        // string to work with.
        val value = sharedPrefsManager.getString(key.name, key.defaultValue)
        // Only boolean-typed settings are parsed: a stored "true" (any case) becomes true, and any
        // other text for such a key becomes false. The cast to T is unchecked, so asking for the
        // wrong T fails where the caller uses the value, not here.
        return (if (key.isBoolean()) value.toBoolean() else value) as T
    }

    override fun saveSetting(key: AppSetting, value: String) {
        // The prefs write runs first and synchronously, so getSetting sees the new value at once,
        // even before the background table write finishes.
        sharedPrefsManager.putString(key.name, value)
        scope.launch {
            // A failed upsert is only logged: the prefs keep the new value, but getSettingFlow
            // keeps emitting the table's previous row if one exists.
            try {
                prefsDao.upsert(PrefEntity(key.name, value))
            } catch (e: Exception) {
                Log.e(TAG, "Error saving ${key.name}", e)
            }
        }
    }

    /**
     * A null from the table, meaning no row for this key yet, falls back to the current prefs
     * value or the default, so observers get a value before the first save reaches the table.
     */
    override fun getSettingFlow(key: AppSetting): Flow<String> =
        prefsDao.getValueFlow(key.name).map { it ?: sharedPrefsManager.getString(key.name, key.defaultValue) }

    override fun saveAccessToken(token: String) {
        saveSetting(AppSetting.ACCESS_TOKEN, token)
    }

    /**
     * Null when no agent is signed in (logout saves an empty token).
     */
    override fun getAccessToken(): String? =
        getSetting<String>(AppSetting.ACCESS_TOKEN).ifEmpty { null }

    /**
     * A setting counts as boolean only by its exact default text, so a key whose default is "TRUE"
     * or "yes" is returned as a String.
     */
    private fun AppSetting.isBoolean() = defaultValue == "true" || defaultValue == "false"
}
