/*
 * Renders the view model's update state as one of five views. A spinner shows while idle or
 * checking, a message when the app is current, the version and a download button when an update is
 * available, a progress bar while downloading, and red text on failure. Entering the screen starts
 * a check, and Check Again reruns it after an up-to-date or failed result.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.enums.UpdateState
import com.example.hybridconnect.presentation.ui.components.CustomButton
import com.example.hybridconnect.presentation.viewmodel.CheckForUpdatesViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckForUpdatesScreen(
    navController: NavHostController,
    viewModel: CheckForUpdatesViewModel = hiltViewModel()
) {
    // Every view below is derived only from this value, and the screen holds no state of its own.
    val updateState by viewModel.updateState.collectAsState()

    // Opening the screen is asking for a check.
    LaunchedEffect(Unit) { viewModel.checkForUpdates() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Check for Updates") },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Binding the subject to state lets the is-branches read fields such as latestVersion
            // and progress with a smart cast.
            when (val state = updateState) {
                // Idle shares the checking view because the effect above starts a check as soon as
                // the screen appears.
                UpdateState.Idle, UpdateState.Checking -> {
                    Text("Checking for updates...")
                    CircularProgressIndicator()
                }
                UpdateState.UpToDate -> Text("The app is up to date.")
                is UpdateState.UpdateRequired -> {
                    Text("Version ${state.latestVersion} is available.")
                    // A mandatory update only adds a red note here; Back still leaves the screen.
                    if (state.isMandatory) {
                        Text("This update is required.", color = MaterialTheme.colorScheme.error)
                    }
                    // The button exists only in this branch, so once the state moves to
                    // Downloading it disappears and cannot be pressed twice.
                    CustomButton(onClick = { viewModel.downloadUpdate() }, modifier = Modifier.fillMaxWidth()) {
                        Text("Download Update")
                    }
                }
                is UpdateState.Downloading -> {
                    Text("Downloading update: ${state.progress}%")
                    // progress is a percentage and the indicator takes a fraction from 0 to 1, so
                    // 45 becomes 0.45.
                    LinearProgressIndicator(
                        progress = { state.progress / 100f },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                is UpdateState.Failure -> Text(state.message, color = MaterialTheme.colorScheme.error)
            }
            // Retry is offered only after a finished check, never while checking, downloading or
            // offering an update.
            if (updateState == UpdateState.UpToDate || updateState is UpdateState.Failure) {
                CustomButton(onClick = { viewModel.checkForUpdates() }, modifier = Modifier.fillMaxWidth()) {
                    Text("Check Again")
                }
            }
        }
    }
}
