/*
 * Lists the offers that one device reports holding, as loaded by the view model once it has the
 * connect ID. Each card shows the offer's name, price, type and USSD code next to a switch bound
 * to its active flag. Flipping the switch hands the offer and the new value to the view model, and
 * the switch moves only when the offers flow changes. Reload asks the device for its offers again.
 * View-model messages go to the snackbar and are then cleared.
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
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
import com.example.hybridconnect.presentation.viewmodel.AppOffersViewModel

/**
 * The offers held on one device; the switch turns an offer on or off on the device.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppOffersScreen(
    navController: NavHostController,
    connectId: String,
    viewModel: AppOffersViewModel = hiltViewModel()
) {
    // Scope owned by this composition, used only to launch snackbars.
    val scope = rememberCoroutineScope()
    val offers by viewModel.offers.collectAsState()
    val message by viewModel.message.collectAsState()

    // Keyed on the connect ID so the view model is set up once per device, not on each
    // recomposition.
    LaunchedEffect(connectId) {
        viewModel.setConnectId(connectId)
    }

    // Setting the message back to null after showing it lets an identical later message appear,
    // since a StateFlow skips equal values.
    LaunchedEffect(message) {
        message?.let {
            SnackbarManager.showMessage(scope, it)
            viewModel.resetMessage()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Device Offers") },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    IconButton(onClick = { viewModel.requestOffers() }) {
                        Icon(Icons.Filled.Refresh, contentDescription = "Reload")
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
            // The placeholder shows whenever the list is empty, which also covers the time before
            // the device's reply arrives if the flow starts empty.
            if (offers.isEmpty()) {
                item { Text(text = "No offers received from the device") }
            }
            // Keyed by offer id. Ids must be unique within the list, or Compose throws.
            items(offers, key = { it.id }) { offer ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weight gives the text column all the width the switch leaves, so
                        // long names wrap instead of pushing the switch off the card.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = offer.name,
                                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.W500)
                            )
                            // Price and type are shown raw: the Double as it prints and the enum
                            // by its name.
                            Text(text = "KES ${offer.price} · ${offer.type.name}", style = MaterialTheme.typography.bodySmall)
                            Text(text = offer.ussdCode, style = MaterialTheme.typography.bodySmall)
                        }
                        // The switch state comes only from offer.isActive, so it reflects what the
                        // view model holds, not the tap itself.
                        Switch(
                            checked = offer.isActive,
                            onCheckedChange = { viewModel.setOfferActive(offer, it) }
                        )
                    }
                }
            }
        }
    }
}
