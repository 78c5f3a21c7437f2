/*
 * Wraps a screen's content in a modal navigation drawer and a top bar whose menu button opens it.
 * The drawer lists the fixed destinations in drawerEntries and then Logout. Picking a destination
 * closes the drawer and navigates unless that route is already current. Logout closes the drawer
 * and hands over to the caller's callback. The current route, read from the nav controller,
 * decides which entry is highlighted.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.hybridconnect.R
import com.example.hybridconnect.presentation.navigation.Route
import kotlinx.coroutines.launch

/**
 * route is compared with the back-stack destination's route string both to highlight the entry and
 * to skip navigation. It must equal the pattern registered in the graph exactly.
 */
private data class DrawerEntry(val label: String, val icon: ImageVector, val route: String)

/**
 * List order is drawer order. Most targets are Route names, but the subscription entry uses
 * Screen.SubscriptionsNavGraph.route.
 */
private val drawerEntries = listOf(
    DrawerEntry("Home", Icons.Filled.Home, Route.Home.name),
    DrawerEntry("Offers", Icons.AutoMirrored.Filled.List, Route.Offers.name),
    DrawerEntry("Add Device", Icons.Filled.Add, Route.AddConnectedApp.name),
    DrawerEntry("Forward Messages", Icons.AutoMirrored.Filled.Send, Route.ForwardMessages.name),
    DrawerEntry("My Subscription", Icons.Filled.Star, Screen.SubscriptionsNavGraph.route),
    DrawerEntry("Settings", Icons.Filled.Settings, Route.Settings.name),
    DrawerEntry("Edit Profile", Icons.Filled.Person, Route.EditProfile.name),
    DrawerEntry("Check for Updates", Icons.Filled.Refresh, Route.CheckForUpdates.name),
)

/**
 * Home's frame: a top bar whose menu button opens a drawer with the app's screens and Logout.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DrawerScaffoldScreen(
    navController: NavHostController,
    title: String,
    onLogout: () -> Unit,
    content: @Composable () -> Unit
) {
    /**
     * The drawer starts closed each time this frame enters the composition.
     */
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    /**
     * open and close are suspend functions, so each button launches them in this composition-bound
     * scope.
     */
    val scope = rememberCoroutineScope()
    /**
     * Read directly rather than collected as state, so highlighting reflects the route as of this
     * frame's last recomposition. A route with arguments reports its pattern, which matches no
     * entry.
     */
    val currentRoute = navController.currentBackStackEntry?.destination?.route

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                // Scrolls, so Logout stays reachable on short screens.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The heading is the app name from string resources.
                    Text(
                        text = stringResource(R.string.app_name),
                        style = MaterialTheme.typography.titleLarge,
                        modifier = Modifier.padding(horizontal = 28.dp, vertical = 8.dp)
                    )
                    // Each entry closes the drawer without waiting for the animation and navigates
                    // straight away.
                    drawerEntries.forEach { entry ->
                        NavigationDrawerItem(
                            label = { Text(entry.label) },
                            icon = { Icon(entry.icon, contentDescription = null) },
                            selected = currentRoute == entry.route,
                            onClick = {
                                scope.launch { drawerState.close() }
                                if (currentRoute != entry.route) {
                                    // launchSingleTop keeps a destination already on top from
                                    // being stacked twice, in addition to the current-route check
                                    // above.
                                    navController.navigate(entry.route) { launchSingleTop = true }
                                }
                            },
                            modifier = Modifier.padding(horizontal = 12.dp)
                        )
                    }
                    // Logout is never shown as selected. What happens after it, including any
                    // navigation, is left to onLogout.
                    NavigationDrawerItem(
                        label = { Text("Logout") },
                        icon = { Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null) },
                        selected = false,
                        onClick = {
                            scope.launch { drawerState.close() }
                            onLogout()
                        },
                        modifier = Modifier.padding(horizontal = 12.dp)
                    )
                }
            }
        }
    ) {
        // Content gets the scaffold padding plus 16 dp sides inside a plain Box, so any scrolling
        // is up to the content itself.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = title) },
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { drawerState.open() } }) {
                            Icon(Icons.Filled.Menu, contentDescription = "Menu")
                        }
                    }
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
            ) {
                content()
            }
        }
    }
}
