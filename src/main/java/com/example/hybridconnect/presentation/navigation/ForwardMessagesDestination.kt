/*
 * Navigation entry that shows ForwardMessagesScreen, passing the controller through unchanged.
 */
package com.example.hybridconnect.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.ForwardMessagesScreen

@Composable
fun ForwardMessagesDestination(navController: NavHostController) {
    ForwardMessagesScreen(navController = navController)
}
