/*
 * Builds a readable device name from the Build manufacturer and model.
 */
package com.example.hybridconnect.domain.utils

import android.os.Build

object DeviceUtils {
    /**
     * Manufacturer and model, e.g. "samsung SM-A135F"; the manufacturer is not repeated when the
     * model already starts with it.
     */
    fun getDeviceModel(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // With manufacturer "acme" and model "ACME X1", the result is just "ACME X1".
        return if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
    }
}
