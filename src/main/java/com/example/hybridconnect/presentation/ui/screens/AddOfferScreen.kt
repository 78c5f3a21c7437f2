/*
 * Hosts the shared offer form in create mode, with no starting offer and a null id passed to
 * saveOffer so a new offer is made. The form shows the view model's error text.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.viewmodel.OffersViewModel

@Composable
fun AddOfferScreen(
    navController: NavHostController,
    viewModel: OffersViewModel = hiltViewModel()
) {
    val error by viewModel.error.collectAsState()
    val saved by viewModel.saved.collectAsState()

    // The screen pops itself once the view model's saved flag turns true.
    LaunchedEffect(saved) {
        if (saved) navController.navigateUp()
    }

    OfferForm(
        navController = navController,
        title = "Add Offer",
        initial = null,
        error = error,
        onSave = { name, ussdCode, price, type -> viewModel.saveOffer(null, name, ussdCode, price, type) }
    )
}
