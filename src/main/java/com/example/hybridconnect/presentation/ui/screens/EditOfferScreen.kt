/*
 * Hosts the shared offer form in edit mode. It asks the view model to load the offer with the
 * given id, passes the loaded offer as the form's starting values, and saves under the same id so
 * that offer is updated. When the view model's saved flag turns true, the screen pops itself.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.viewmodel.OffersViewModel
import java.util.UUID

@Composable
fun EditOfferScreen(
    offerId: UUID,
    navController: NavHostController,
    viewModel: OffersViewModel = hiltViewModel()
) {
    val offer by viewModel.offer.collectAsState()
    val error by viewModel.error.collectAsState()
    val saved by viewModel.saved.collectAsState()

    // Keyed on the id, so the load runs once per offer, not on each recomposition.
    LaunchedEffect(offerId) {
        viewModel.loadOffer(offerId)
    }

    LaunchedEffect(saved) {
        if (saved) navController.navigateUp()
    }

    OfferForm(
        navController = navController,
        title = "Edit Offer",
        initial = offer,
        error = error,
        onSave = { name, ussdCode, price, type -> viewModel.saveOffer(offerId, name, ussdCode, price, type) }
    )
}
