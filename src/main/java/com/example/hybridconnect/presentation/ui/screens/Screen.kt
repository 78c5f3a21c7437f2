/*
 * Maps each HomeScreen destination to the route string NavGraph registers, so callers navigate
 * with Screen.X.route. The subscriptions entry adds a fixed feature code as its path argument.
 */
package com.example.hybridconnect.presentation.ui.screens

import com.example.hybridconnect.presentation.navigation.Route

/**
 * HomeScreen's navigation targets. Each points at a route NavGraph registers.
 */
sealed class Screen(val route: String) {
    data object AuthNavGraph : Screen(Route.Login.name)
    data object HomeNavGraph : Screen(Route.Home.name)
    data object SubscriptionsNavGraph : Screen("${Route.MySubscription.name}/subscription.hybridconnect")
    data object NewDeviceNavGraph : Screen(Route.AddConnectedApp.name)
}
