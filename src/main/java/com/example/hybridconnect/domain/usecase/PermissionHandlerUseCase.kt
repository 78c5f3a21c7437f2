/*
 * Checks through ContextCompat whether both phone permissions are currently granted.
 */
package com.example.hybridconnect.domain.usecase

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Paying by USSD needs both CALL_PHONE and READ_PHONE_STATE.
 */
class PermissionHandlerUseCase(
    private val context: Context
) {
    fun hasNecessaryPermissions(): Boolean {
        // all() gives true only if every permission in the list is granted; a single denied
        // permission gives false.
        return listOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
