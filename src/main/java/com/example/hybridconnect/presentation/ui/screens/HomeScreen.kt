/*
 * Renders the home dashboard from state exposed by a HomeViewModel and a SubscriptionViewModel,
 * both obtained through Hilt. HomeScreen collects the view-model flows as Compose state, derives a
 * pending-message total and a token label, and lays them out inside DrawerScaffoldScreen with a
 * device list below and floating pause and stop controls on top. User actions go straight back to
 * view-model methods or to navigation routes, while effects keyed on state values handle logout
 * navigation and snackbar messages. Two locally remembered flags decide whether the stop
 * confirmation dialog and the update dialog drawn by ShowUpdateDialog are composed.
 */
package com.example.hybridconnect.presentation.ui.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.R
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.enums.UpdateState
import com.example.hybridconnect.domain.utils.SnackbarManager
import com.example.hybridconnect.domain.utils.formatRemainingTime
import com.example.hybridconnect.presentation.enums.StatisticsBoxType
import com.example.hybridconnect.presentation.ui.components.StatisticsBox
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.SubscriptionViewModel
import com.example.hybridconnect.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the whole screen; each collected value below is read on every recomposition, so any
 * emission from these flows redraws the parts that use it.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun HomeScreen(
    navController: NavHostController,
    viewModel: HomeViewModel = hiltViewModel(),
    subscriptionsViewModel: SubscriptionViewModel = hiltViewModel()
) {
    // Scope that Compose cancels when this screen leaves composition; it is handed to
    // SnackbarManager with each message shown below.
    val scope = rememberCoroutineScope()
    val agentFirstName by viewModel.agentFirstName.collectAsState()
    val greetings by viewModel.greetings.collectAsState()
    val appState by viewModel.appState.collectAsState()

    // Observe connection status from the ViewModel
    val isConnected by viewModel.isConnected().collectAsState()
    // Kept apart from isConnected: while this reports Loading, the connect button shows a spinner
    // instead of either connection icon.
    val connectionLoadingState by viewModel.connectionLoadingState.collectAsState()

    val connectedApps by viewModel.connectedApps.collectAsState()
    val transactionStatusCounts by viewModel.transactionStatusCounts.collectAsState()
    val connectedOffersCount by viewModel.connectedOffersCount.collectAsState()
    val totalOffersCount by viewModel.totalOffersCount.collectAsState()
    // Local UI flag that survives recomposition but not leaving the screen; set by the Stop App
    // button and cleared by either dialog button or a dismiss.
    val showStopAppWarningDialog = remember { mutableStateOf(false) }
    val logoutSuccess by viewModel.logoutSuccess.collectAsState()
    val snackbarMessage by viewModel.snackbarMessage.collectAsState()
    val updateState by viewModel.updateState.collectAsState()
    // In this file the flag is driven only by updateState in the when block below, never directly
    // by a user tap.
    val showUpdateAppDialog = remember { mutableStateOf(false) }
    val subscriptionLimit by subscriptionsViewModel.unlimitedLimit.collectAsState()

    // Each value of transactionStatusCounts is an inner map from status to count; all inner
    // entries are flattened and only PENDING ones kept, so every outer key contributes its pending
    // count.
    val pendingSms = transactionStatusCounts.values.flatMap { it.entries }.filter { it.key == TransactionStatus.PENDING }
    // Example: inner maps holding PENDING 3 and PENDING 5 give 8; an empty outer map, or one with
    // no PENDING entries, gives 0.
    val pendingMessagesCount = pendingSms.sumOf { it.value }

    // Runs during composition on every recomposition. A mandatory UpdateRequired raises the flag
    // and UpToDate lowers it, while a non-mandatory UpdateRequired, Downloading or any other state
    // leaves it as it was, so a dialog opened for a mandatory update stays up while a download
    // reports progress.
    when(updateState){
        is UpdateState.UpdateRequired -> {
            // updateState is a delegated property, so Kotlin cannot smart-cast it and the explicit
            // cast is needed to read isMandatory.
            if ((updateState as UpdateState.UpdateRequired).isMandatory ){
                showUpdateAppDialog.value = true
            }
        }
        UpdateState.UpToDate -> showUpdateAppDialog.value = false
        else -> {}
    }

    // Label for the Tokens box, recomputed from the subscription limit on each recomposition.
    val remainingTokens = formatRemainingTime(subscriptionLimit)

    // Handle logout success
    LaunchedEffect(logoutSuccess) {
        // The effect restarts whenever logoutSuccess changes and acts only on true; popUpTo with
        // inclusive removes the whole home graph from the back stack, so pressing back after
        // logout does not return to this screen.
        if (logoutSuccess) {
            SnackbarManager.showMessage(scope, "Logout Success") // Show logout success message
            withContext(Dispatchers.Main) {
                navController.navigate(Screen.AuthNavGraph.route) {
                    popUpTo(Screen.HomeNavGraph.route) {
                        inclusive = true
                    }
                    restoreState = false
                }
            }
        }
    }

    // Keyed on the message, so each new value starts the effect once; a null value does nothing,
    // and after showing, the view model is asked to reset its message.
    LaunchedEffect(snackbarMessage) {
        snackbarMessage?.let { message ->
            SnackbarManager.showMessage(scope, message) // Show snackbar message
            viewModel.resetSnackbarMessage() // Reset the message after showing
        }
    }

    // The Unit key makes this run once each time the screen enters composition, giving the
    // subscription view model its feature code.
    LaunchedEffect(Unit) {
        subscriptionsViewModel.setFeatureCode("subscription.hybridconnect")
    }

    // A Box lets the floating controls declared after the scaffold draw on top of it, pinned to
    // the bottom-end corner.
    Box(modifier = Modifier.fillMaxSize()) {
        // The title is the greeting, a comma and a space, then the agent's first name.
        DrawerScaffoldScreen(
            navController = navController,
            title = "$greetings, $agentFirstName",
            onLogout = { viewModel.logoutUser() },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // The trailing empty lambda makes the Pending box do nothing when tapped.
                        StatisticsBox(
                            "Pending",
                            pendingMessagesCount.toString(),
                            when {
                                // Colour category by backlog size: 0 counts as SUCCESSFUL, 1 to 20
                                // as PENDING, and 21 or more as FAILED.
                                pendingMessagesCount == 0 -> StatisticsBoxType.SUCCESSFUL
                                pendingMessagesCount in 1..20 -> StatisticsBoxType.PENDING
                                else -> StatisticsBoxType.FAILED
                            }
                        ) { }
                        StatisticsBox(
                            "Tokens",
                            remainingTokens,
                            StatisticsBoxType.TOKENS
                        ) {
                            // Opens the subscriptions graph while the home graph stays on the back
                            // stack, so back returns to this screen.
                            navController.navigate(Screen.SubscriptionsNavGraph.route){
                                popUpTo(Screen.HomeNavGraph.route) {
                                    inclusive = false // Do not pop the current destination
                                }
                            }
                        }
                        // Connect/Disconnect Button
                        Box(
                            modifier = Modifier
                                .width(100.dp)
                                .height(75.dp)
                                .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(8.dp))
                                .clickable {
                                    // Both this clickable Box and the inner IconButton call
                                    // toggleConnection; taps on the icon are consumed by the
                                    // IconButton, taps elsewhere in the box by this modifier.
                                    viewModel.toggleConnection()
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            IconButton(
                                onClick = {
                                    viewModel.toggleConnection()
                                },
                            ) {
                                // Loading takes priority over isConnected, so the connected or
                                // disconnected icon appears only when the loading state is
                                // anything other than Loading.
                                if(connectionLoadingState == LoadingState.Loading) {
                                    CircularProgressIndicator()
                                }else {
                                    // Conditional display based on connection state
                                    if (isConnected) {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_connect),
                                            contentDescription = "Connected",
                                            modifier = Modifier.size(24.dp),
                                            tint = MaterialTheme.colorScheme.onSurface
                                        )
                                    } else {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_disconnect),
                                            contentDescription = "Not Connected",
                                            modifier = Modifier.size(24.dp),
                                            tint = MaterialTheme.colorScheme.error
                                        )
                                    }
                                }
                            }
                        }
                    }
                    Spacer(
                        modifier = Modifier.height(8.dp)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // Pluralises on the list size: 1 gives "1 Device Added", while 0 and 2
                        // give "0 Devices Added" and "2 Devices Added".
                        Text(
                            text = "${connectedApps.size} ${if(connectedApps.size == 1) "Device" else "Devices"} Added",
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = MaterialTheme.colorScheme.secondary
                            )
                        )
                        // Navigates to the new-device graph without popUpTo, so this screen stays
                        // beneath it on the back stack.
                        TextButton(onClick = { navController.navigate(Screen.NewDeviceNavGraph.route) }) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    "Add Device",
                                    color = MaterialTheme.colorScheme.onSurface,
                                    maxLines = 1
                                )
                                Spacer(
                                    modifier = Modifier.width(4.dp)
                                )
                                Icon(
                                    Icons.Filled.Add,
                                    contentDescription = "",
                                    tint = MaterialTheme.colorScheme.onSurface
                                )
                            }
                        }
                    }
                    Spacer(
                        modifier = Modifier.height(4.dp)
                    )
                    // weight(1f) gives the list whatever height the rows above leave over, so it
                    // scrolls inside that space rather than growing the column.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // Items come from devicesListContent, which receives the same collected
                        // state this screen reads.
                        devicesListContent(connectedApps, connectedOffersCount, transactionStatusCounts, totalOffersCount, navController)
                    }
                }
            }
        )


        // Floating controls sit 16dp from the right and 32dp from the bottom; the lower button
        // shows a pause icon only for STATE_RUNNING and a play icon for every other state, while
        // toggleAppState decides the actual transition.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 32.dp)
        ) {
            // Show the Stop button only when the app is paused
            if (appState == AppState.STATE_PAUSED) {
                // Opens the confirmation dialog rather than stopping at once; stopApp is reached
                // only through that dialog's confirm button.
                FloatingActionButton(
                    onClick = {
                        showStopAppWarningDialog.value = true
                    },
                    modifier = Modifier
                        .border(
                            width = 2.dp,
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .background(Color.Transparent),
                    containerColor = Color.Transparent,
                    elevation = FloatingActionButtonDefaults.elevation(50.dp),
                    content = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Text(
                                "Stop App",
                                color = MaterialTheme.colorScheme.onSurface,
                                maxLines = 1
                            )
                            Spacer(
                                modifier = Modifier.width(4.dp)
                            )
                            Icon(painterResource(id = R.drawable.square_pause),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp),
                                tint = MaterialTheme.colorScheme.onSurface
                                )
                        }
                    }
                )

                // The gap exists only when the Stop button is shown, so the pause and play button
                // has no extra space above it otherwise.
                Spacer(modifier = Modifier.height(12.dp))
            }

            // Show the Pause/Play button depending on the app state
            FloatingActionButton(
                onClick = { viewModel.toggleAppState() },
                modifier = Modifier
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .align(Alignment.CenterHorizontally),
                containerColor = Color.Transparent, // Make the background transparent
                elevation = FloatingActionButtonDefaults.elevation(50.dp),
                content = {
                    Icon(
                        imageVector = if (appState == AppState.STATE_RUNNING) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                        contentDescription = if (appState == AppState.STATE_RUNNING) "Pause App" else "Resume App",
                        modifier = Modifier.size(28.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            )
        }
    }

    // Show the warning dialog when stopping the app
    if (showStopAppWarningDialog.value) {
        // Confirm clears the flag first and then calls stopApp; Cancel, a tap outside or the back
        // gesture only clears the flag.
        AlertDialog(
            onDismissRequest = { showStopAppWarningDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showStopAppWarningDialog.value = false

                    viewModel.stopApp()
                }) {
                    Text("Stop App")
                }
            },
            dismissButton = {
                TextButton(onClick = { showStopAppWarningDialog.value = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Confirm Stop App") },
            text = { Text("Are you sure you want to stop the app? This will disable all operations until restarted.") }
        )
    }

    // Composed only while the flag is set; update and later actions are forwarded to the view
    // model, and in this file the flag is cleared only when updateState becomes UpToDate.
    if(showUpdateAppDialog.value) ShowUpdateDialog(updateState, { viewModel.updateApp() }, { viewModel.hideShowUpdateDialog() })
}

/**
 * Stateless update prompt whose button label and message follow the given updateState.
 * onDismissRequest does nothing, so a tap outside or the back gesture cannot close it and only the
 * two buttons act.
 */
@Composable
private fun ShowUpdateDialog(updateState: UpdateState, onUpdate: () -> Unit, onDismiss: () -> Unit){
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            Button(
                onClick = onUpdate
            ){
                // Here updateState is a plain parameter, so the is check smart-casts it and
                // progress can be read directly; for example, progress 40 shows "Downloading 40%".
                Text(text =
                when(updateState) {
                    is UpdateState.Downloading -> "Downloading ${updateState.progress}%"
                    else -> "Update Now"
                }
                )
            }
        },
        dismissButton = {
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier
                    .wrapContentHeight()
            ){
                // Calls onDismiss, which HomeScreen wires to hideShowUpdateDialog on the view
                // model.
                Text(text = "Update Later")
            }
        },
        title = { Text(text = "Update Available") },
        text = { Text(
            text = when(updateState) {
                is UpdateState.UpdateRequired -> "A new version is available. We advise you deactivate/remove the SIM card receiving messages to avoid missed transactions"
                is UpdateState.Downloading -> "Downloading Update. Please wait."
                else -> "A new version is available. Please update for better experience."
            }
        ) }
    )
}
