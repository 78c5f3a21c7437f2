/*
 * Shows the M-Pesa messages from one SIM's inbox, lets the user tick some and forward them. All
 * state lives in ForwardMessagesViewModel flows that this screen only collects and sends events
 * to. Every load goes through one helper that checks READ_SMS first; when the permission is
 * missing, the helper asks for it, and loading happens only after it is granted. The first load
 * runs once on entry, for the slot the view model already holds, and picking a SIM loads again.
 * One-shot messages from the view model become snackbars and are then reset.
 */
package com.example.hybridconnect.presentation.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.utils.SnackbarManager
import com.example.hybridconnect.presentation.ui.components.CustomButton
import com.example.hybridconnect.presentation.viewmodel.ForwardMessagesViewModel

/**
 * M-Pesa messages from the chosen SIM's inbox; the chosen ones are processed and forwarded.
 * Reading the inbox needs READ_SMS, asked for when missing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForwardMessagesScreen(
    navController: NavHostController,
    viewModel: ForwardMessagesViewModel = hiltViewModel()
) {
    // The context is used only for the READ_SMS permission check in load.
    val context = LocalContext.current
    // This scope is tied to this screen's composition and is handed to SnackbarManager from both
    // the permission callback and the message effect.
    val scope = rememberCoroutineScope()
    val messages by viewModel.messages.collectAsState()
    val selectedIds by viewModel.selectedIds.collectAsState()
    val simSlot by viewModel.simSlot.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val message by viewModel.message.collectAsState()

    // The permission dialog's result arrives here. On a grant, it loads the slot the view model
    // holds when the callback runs. On a denial, it only shows a snackbar and nothing is loaded.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.loadMessages(simSlot)
        else SnackbarManager.showMessage(scope, "Permission to read messages was denied")
    }

    // This is the single path for loading. The permission is checked on every call, not once,
    // because Android lets the user revoke it while the app is running.
    val load: (Int) -> Unit = { slot ->
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            viewModel.loadMessages(slot)
        } else {
            // Launching the request is asynchronous: nothing loads here, and the launcher's
            // callback above does the loading once the user answers.
            permissionLauncher.launch(Manifest.permission.READ_SMS)
        }
    }

    // Keyed on Unit, so this runs once when the screen enters composition, not on recompositions
    // or when simSlot changes.
    LaunchedEffect(Unit) {
        load(simSlot)
    }

    // This restarts for each new message value. A non-null message is shown once and then passed
    // to resetMessage; null does nothing.
    LaunchedEffect(message) {
        message?.let {
            SnackbarManager.showMessage(scope, it)
            viewModel.resetMessage()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Forward Messages") },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // There are two fixed slots, 1 and 2. The row and the radio button both call load, so
            // picking a SIM goes through the permission check too. The radio shows the view
            // model's simSlot, not the tap, so it moves only when the view model updates it.
            Row(verticalAlignment = Alignment.CenterVertically) {
                listOf(1, 2).forEach { slot ->
                    Row(
                        modifier = Modifier.clickable { load(slot) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = simSlot == slot, onClick = { load(slot) })
                        Text("SIM $slot")
                    }
                }
            }
            // The spinner sits above the list without hiding it, so old messages stay visible
            // while a reload runs.
            if (isLoading) CircularProgressIndicator()
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The empty text is held back while loading, so "No M-Pesa messages found" does
                // not flash before the first result.
                if (messages.isEmpty() && !isLoading) {
                    item { Text(text = "No M-Pesa messages found") }
                }
                // Items are keyed by message id, the same value selectedIds holds, so a tick
                // follows its message rather than its position when the list reloads.
                items(messages, key = { it.id }) { inboxMessage ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.toggleSelected(inboxMessage.id) }
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The checkbox and the whole row toggle the same id, so tapping either one
                        // flips the selection.
                        Checkbox(
                            checked = inboxMessage.id in selectedIds,
                            onCheckedChange = { viewModel.toggleSelected(inboxMessage.id) }
                        )
                        Text(text = inboxMessage.body, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            // The button is enabled only with at least one message ticked and no load running;
            // with three ticked, the label reads "Forward selected (3)".
            CustomButton(
                onClick = { viewModel.forwardSelected() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                enabled = selectedIds.isNotEmpty() && !isLoading
            ) {
                Text("Forward selected (${selectedIds.size})")
            }
        }
    }
}
