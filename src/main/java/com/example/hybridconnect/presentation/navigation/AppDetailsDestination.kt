/*
 * Shows AppDetailsScreen for the connectId found on the current back stack entry.
 */
package com.example.hybridconnect.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.AppDetailsScreen

/**
 * Reads the connectId route argument; without one nothing is composed.
 */
@Composable
fun AppDetailsDestination(navController: NavHostController) {
    // remember keeps the entry seen at first composition, so later back stack changes do not alter
    // the id shown.
    val connectId = remember { navController.currentBackStackEntry }?.arguments?.getString("connectId") ?: return
    AppDetailsScreen(navController = navController, connectId = connectId)
}
