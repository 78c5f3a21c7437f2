/*
 * Starts the injected lifecycle manager, starts the app when its state already reads running, and
 * asks for any missing SMS, phone and notification permissions. It then shows a Compose navigation
 * graph inside a scaffold whose snackbar displays messages collected from SnackbarManager. Both
 * injected services are read only after super.onCreate, where Hilt fills them in.
 */
package com.example.hybridconnect

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.navigation.compose.rememberNavController
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.services.app_lifecyle.AppLifecycleManager
import com.example.hybridconnect.domain.services.interfaces.AppControl
import com.example.hybridconnect.domain.utils.SnackbarManager
import com.example.hybridconnect.presentation.navigation.NavGraph
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Log tag shared by the permission request and denial messages.
 */
private const val TAG = "MainActivity"

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var appControl: AppControl

    @Inject
    lateinit var appLifecycleManager: AppLifecycleManager

    /**
     * Registered as a property initializer, so it exists before the activity reaches STARTED, when
     * registering would throw. The callback only logs denials: for example {READ_SMS=true,
     * CALL_PHONE=false} logs just CALL_PHONE, and nothing is asked again.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            results.filterValues { granted -> !granted }.keys.forEach { permission ->
                Log.d(TAG, "Permission denied: $permission")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the lateinit fields during this call, so reading appLifecycleManager or
        // appControl before it would throw UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        appLifecycleManager.start()
        // A running app keeps its socket service up from the start, not only after a restart from Home.
        if (appControl.appState.value == AppState.STATE_RUNNING) appControl.startApp()
        // Runs on every creation, including recreation after a configuration change, but the
        // filter stops granted permissions from being asked for again.
        requestMissingPermissions()

        setContent {
            MaterialTheme {
                val snackbarHostState = remember { SnackbarHostState() }
                // Keyed on Unit, so collection starts once when the content enters composition and
                // stops when it leaves. showSnackbar suspends until dismissal, so messages appear
                // one at a time in arrival order.
                LaunchedEffect(Unit) {
                    SnackbarManager.messages.collect { message ->
                        snackbarHostState.showSnackbar(message)
                    }
                }
                Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { innerPadding ->
                    NavGraph(
                        navController = rememberNavController(),
                        modifier = Modifier.padding(innerPadding)
                    )
                }
            }
        }
    }

    private fun requestMissingPermissions() {
        val permissions = buildList {
            add(Manifest.permission.RECEIVE_SMS)
            add(Manifest.permission.READ_SMS)
            add(Manifest.permission.CALL_PHONE)
            add(Manifest.permission.READ_PHONE_STATE)
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
            // devices ask for just the four SMS and phone permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }.filter { permission ->
            ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
        }
        // An empty list means everything is already granted, so no dialog is shown.
        if (permissions.isNotEmpty()) {
            Log.d(TAG, "Requesting permissions: $permissions")
            permissionLauncher.launch(permissions.toTypedArray())
        }
    }
}
