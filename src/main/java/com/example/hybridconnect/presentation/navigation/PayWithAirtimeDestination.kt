/*
 * Shows SubscriptionPaymentScreen, passing the navigation controller through unchanged; no route
 * arguments are read.
 */
package com.example.hybridconnect.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.subscription.SubscriptionPaymentScreen

@Composable
fun PayWithAirtimeDestination(navController: NavHostController) {
    SubscriptionPaymentScreen(navController = navController)
}
