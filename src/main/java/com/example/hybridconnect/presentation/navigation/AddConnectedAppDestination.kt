/*
 * Navigation entry that shows AddConnectedAppScreen, passing the controller through unchanged.
 */
package com.example.hybridconnect.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.AddConnectedAppScreen

@Composable
fun AddConnectedAppDestination(navController: NavHostController) {
    AddConnectedAppScreen(navController = navController)
}
