/*
 * Shows MySubscriptionScreen for the featureCode found on the current back stack entry.
 */
package com.example.hybridconnect.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.subscription.MySubscriptionScreen

/**
 * Reads the featureCode route argument; without one nothing is composed.
 */
@Composable
fun MySubscriptionDestination(navController: NavHostController) {
    // remember keeps the entry seen at first composition, so later back stack changes do not alter
    // the code shown.
    val featureCode = remember { navController.currentBackStackEntry }?.arguments?.getString("featureCode") ?: return
    MySubscriptionScreen(navController = navController, featureCode = featureCode)
}
