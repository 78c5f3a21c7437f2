/*
 * Wraps one private SharedPreferences file of string settings, where reads fall back to a
 * caller-given default.
 */
package com.example.hybridconnect.data.local.preferences

import android.content.Context

private const val PREFS_NAME = "hybrid_connect_prefs"

/**
 * Key/value store for the app settings, read and written synchronously.
 */
class SharedPrefsManager(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The elvis turns the platform type into a non-null String.
     */
    fun getString(key: String, defaultValue: String): String =
        prefs.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        // apply() changes memory at once and writes the file in the background, so a read straight
        // after sees the new value.
        prefs.edit().putString(key, value).apply()
    }
}
