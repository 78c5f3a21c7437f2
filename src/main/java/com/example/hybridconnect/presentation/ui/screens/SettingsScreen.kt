/*
 * Shows one switch per message-processing setting. The rows are listed by
 * messageProcessingSettings and labelled from switchLabels. Each switch reads its state from the
 * view model's messageSettings map and writes changes through setMessageProcessing, so the screen
 * holds no state of its own. The back arrow pops to the previous screen.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.presentation.viewmodel.SettingsViewModel
import com.example.hybridconnect.presentation.viewmodel.messageProcessingSettings

/**
 * Every key in messageProcessingSettings needs an entry here, because getValue below throws
 * NoSuchElementException for a missing key.
 */
private val switchLabels = mapOf(
    AppSetting.PROCESS_MPESA_MESSAGES to "Process M-Pesa messages",
    AppSetting.PROCESS_TILL_MESSAGES to "Process Till messages",
    AppSetting.PROCESS_SITE_LINK_MESSAGES to "Process Site Link messages",
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    navController: NavHostController,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    val messageSettings by viewModel.messageSettings.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Settings") },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            Text(
                "Messages",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(16.dp)
            )
            // Row order follows messageProcessingSettings, not the order of switchLabels.
            messageProcessingSettings.forEach { key ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(switchLabels.getValue(key), modifier = Modifier.weight(1f))
                    // A key that is absent from the map, or mapped to false, shows as off. Because
                    // checked comes only from messageSettings, a toggle appears only once the view
                    // model's map reflects it.
                    Switch(
                        checked = messageSettings[key] == true,
                        onCheckedChange = { viewModel.setMessageProcessing(key, it) }
                    )
                }
            }
        }
    }
}
