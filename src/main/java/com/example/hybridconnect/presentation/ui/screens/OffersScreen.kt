/*
 * Lists the agent's offers from OffersViewModel as cards. Edit navigates with the offer's id in
 * the route, and delete goes straight to the view model. The floating button opens the add screen.
 * The view model's one-shot message is shown as a snackbar and then reset.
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
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.utils.SnackbarManager
import com.example.hybridconnect.presentation.navigation.Route
import com.example.hybridconnect.presentation.viewmodel.OffersViewModel

/**
 * The agent's offers, each with edit and delete; the button adds one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OffersScreen(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: OffersViewModel = hiltViewModel()
) {
    // This scope is tied to this screen and is handed to SnackbarManager for the message snackbar.
    val scope = rememberCoroutineScope()
    val offers by viewModel.offers.collectAsState()
    val message by viewModel.message.collectAsState()

    // The effect restarts for each new message; a non-null one is shown once and then passed to
    // resetMessage.
    LaunchedEffect(message) {
        message?.let {
            SnackbarManager.showMessage(scope, it)
            viewModel.resetMessage()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Offers") },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { navController.navigate(Route.AddOffer.name) }) {
                Icon(Icons.Filled.Add, contentDescription = "Add Offer")
            }
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // There is no loading state here, so this text shows whenever the list is empty.
            if (offers.isEmpty()) {
                item { Text(text = "No offers yet", style = MaterialTheme.typography.bodyMedium) }
            }
            // Keying by id keeps each card tied to its offer when a delete shifts the rest of the
            // list.
            items(offers, key = { it.id }) { offer ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the text all the width left over, which pushes the two
                        // icon buttons to the right edge.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = offer.name,
                                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.W500)
                            )
                            // An offer priced 50 of type DATA reads "KES 50 · DATA".
                            Text(text = "KES ${offer.price} · ${offer.type.name}", style = MaterialTheme.typography.bodyMedium)
                            Text(text = offer.ussdCode, style = MaterialTheme.typography.bodySmall)
                        }
                        // The route is Route.EditOffer.name, a slash, then the id, so offer 7 ends
                        // in "/7".
                        IconButton(onClick = { navController.navigate("${Route.EditOffer.name}/${offer.id}") }) {
                            Icon(Icons.Filled.Edit, contentDescription = "Edit ${offer.name}")
                        }
                        // Deleting happens on the tap, with no confirmation; any result text comes
                        // back through message.
                        IconButton(onClick = { viewModel.deleteOffer(offer) }) {
                            Icon(Icons.Filled.Delete, contentDescription = "Delete ${offer.name}")
                        }
                    }
                }
            }
        }
    }
}
