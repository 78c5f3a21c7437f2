/*
 * Shows one connected device from the view model's flows after telling the view model which
 * connect ID to watch. The list holds a status card, a link to the offers held on the device,
 * every offer with a checkbox marking whether it is assigned to this device, and the device's
 * transactions. One-shot messages from the view model go to the shared snackbar and are then
 * cleared. The refresh action asks the view model to sync.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.utils.SnackbarManager
import com.example.hybridconnect.presentation.navigation.Route
import com.example.hybridconnect.presentation.viewmodel.AppDetailsViewModel

/**
 * A connected device: online status, state and airtime, the offers forwarded to it and its
 * transactions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppDetailsScreen(
    navController: NavHostController,
    connectId: String,
    viewModel: AppDetailsViewModel = hiltViewModel()
) {
    // Scope tied to this composition; SnackbarManager launches the snackbar in it, so the snackbar
    // is cancelled when the screen leaves.
    val scope = rememberCoroutineScope()
    val app by viewModel.app.collectAsState()
    val transactions by viewModel.transactions.collectAsState()
    val offers by viewModel.offers.collectAsState()
    val assignedOffers by viewModel.assignedOffers.collectAsState()
    val deviceOffersCount by viewModel.deviceOffersCount.collectAsState()
    val message by viewModel.message.collectAsState()

    // Keyed on the route argument, so the view model is told the ID once per device and not on
    // every recomposition. The flows read above hold whatever they start with until this has run.
    LaunchedEffect(connectId) {
        viewModel.setConnectId(connectId)
    }

    // collectAsState with no initial value means message is a StateFlow, which does not emit an
    // equal value twice. Resetting it to null after showing it lets the same text be shown again
    // later.
    LaunchedEffect(message) {
        message?.let {
            SnackbarManager.showMessage(scope, it)
            viewModel.resetMessage()
        }
    }

    // Until the app has loaded, the title falls back to the raw connect ID.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = app?.appName ?: connectId) },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    IconButton(onClick = { viewModel.refresh() }) {
                        Icon(Icons.Filled.Refresh, contentDescription = "Sync")
                    }
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(text = "Connect ID: $connectId", style = MaterialTheme.typography.bodySmall)
                        // A null app fails the == true test, so the card reads Offline until data
                        // arrives.
                        Text(text = if (app?.isOnline == true) "Online" else "Offline")
                        // The state's enum name is shown with a leading STATE_ removed, so a name
                        // such as STATE_X reads X. A dash shows while app is null.
                        Text(text = "State: ${app?.appState?.name?.removePrefix("STATE_") ?: "-"}")
                        // Amounts are the raw Double with no formatting, so 50.5 reads KES 50.5,
                        // and 0.0 shows before loading.
                        Text(text = "Airtime balance: KES ${app?.airtimeBalance ?: 0.0}")
                        Text(text = "Airtime used: KES ${app?.airtimeUsed ?: 0.0}")
                    }
                }
                // Opens the device-offers screen for the same connect ID; the count in the label
                // comes from the view model.
                TextButton(onClick = { navController.navigate("${Route.AppOffers.name}/$connectId") }) {
                    Text("Offers on the device ($deviceOffersCount)")
                }
                Text(
                    text = "Offers forwarded to this device",
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
            }
            // Rows cover all offers and are keyed by id, which must be unique within the list.
            // Each row checks assignment with a linear scan of assignedOffers.
            items(offers, key = { it.id }) { offer ->
                val assigned = assignedOffers.any { it.id == offer.id }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // checked comes only from assignedOffers, so a tap changes the box only after
                    // the view model updates that flow.
                    Checkbox(
                        checked = assigned,
                        onCheckedChange = { viewModel.setOfferAssigned(offer, it) }
                    )
                    Text(text = "${offer.name} (KES ${offer.price})")
                }
            }
            item {
                Text(
                    text = "Transactions (${transactions.size})",
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
            }
            // Keyed by transaction id. Compose throws if two items in one list share a key.
            items(transactions, key = { it.id }) { transaction ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        Text(text = "${transaction.mpesaCode} · KES ${transaction.amount}")
                        Text(
                            text = "${transaction.customerName} ${transaction.customerPhone}",
                            style = MaterialTheme.typography.bodySmall
                        )
                        // The status is shown as its raw enum name.
                        Text(text = transaction.status.name, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
