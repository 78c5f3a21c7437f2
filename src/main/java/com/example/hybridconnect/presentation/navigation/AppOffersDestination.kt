/*
 * Shows AppOffersScreen for the connectId found on the current back stack entry.
 */
package com.example.hybridconnect.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.AppOffersScreen

/**
 * Reads the connectId route argument; without one nothing is composed.
 */
@Composable
fun AppOffersDestination(navController: NavHostController) {
    // remember keeps the entry seen at first composition, so later back stack changes do not alter
    // the id shown.
    val connectId = remember { navController.currentBackStackEntry }?.arguments?.getString("connectId") ?: return
    AppOffersScreen(navController = navController, connectId = connectId)
}
