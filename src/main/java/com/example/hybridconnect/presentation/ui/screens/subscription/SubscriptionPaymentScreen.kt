/*
 * Shows the screen for paying for a selected feature pass with airtime, using state collected from
 * SubscriptionViewModel. SubscriptionPaymentScreen watches the view model's flows and turns error
 * messages into snackbars and a Success loading state into a success dialog.
 * PayWithAirtimeScreenContent holds only the SIM choice and reports it through its onPay callback.
 * The OK button on the success dialog returns the user to the Home route.
 */
package com.example.hybridconnect.presentation.ui.screens.subscription

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.enums.SubscriptionType
import com.example.hybridconnect.domain.model.FeaturePass
import com.example.hybridconnect.domain.utils.SnackbarManager
import com.example.hybridconnect.presentation.navigation.Route
import com.example.hybridconnect.presentation.ui.components.CustomButton
import com.example.hybridconnect.presentation.ui.components.PaymentSuccessDialog
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.SubscriptionViewModel
import java.util.UUID

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionPaymentScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController? = null,
    viewModel: SubscriptionViewModel = hiltViewModel()
) {
    // The scope belongs to this composition and is handed to SnackbarManager so that showing the
    // message is tied to this screen.
    val scope = rememberCoroutineScope()

    // Each collectAsState call recomposes the screen whenever the matching view model flow emits.
    val featurePass by viewModel.selectedFeaturePass.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()
    val subscriptionMessage by viewModel.subscriptionMessage.collectAsState()
    val loadingState by viewModel.loadingState.collectAsState()
    // The dialog flag is local UI state that outlives recompositions; only the Success effect sets
    // it and only the dialog's OK button clears it.
    var showSubscriptionSuccessDialog by remember { mutableStateOf(false) }

    // The effect restarts each time errorMessage changes; a null value does nothing, and a
    // non-null one is shown and then handed back to the view model through resetSnackbarMessage.
    LaunchedEffect(errorMessage) {
        errorMessage?.let { message ->
            SnackbarManager.showMessage(scope, message)
            viewModel.resetSnackbarMessage()
        }
    }

    // The effect runs again on every loadingState change, but only a Success value opens the
    // dialog; other states leave the flag unchanged.
    LaunchedEffect(loadingState) {
        if (loadingState is LoadingState.Success) showSubscriptionSuccessDialog = true
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { SubscriptionPaymentTitle() },
                navigationIcon = { SubscriptionPaymentNavigationIcon(navController) }
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
        ) {
            // The items are built in the LazyColumn's scope from the current feature pass, the
            // view model and the loading state.
            SubscriptionPaymentItems(featurePass, viewModel, loadingState)
        }
    }
    if (showSubscriptionSuccessDialog)
        // onDismiss is empty, so tapping outside or pressing back does not close the dialog; OK
        // clears the flag and pops back to Home, keeping Home on the stack (inclusive = false) and
        // saving no state.
        PaymentSuccessDialog(message = subscriptionMessage, onDismiss = {}, onOkClick = {
            showSubscriptionSuccessDialog = false
            navController?.popBackStack(Route.Home.name, inclusive = false, saveState = false)
        })
}

/**
 * onPay receives the selected SIM number, 1 or 2; the caller decides what paying means.
 */
@Composable
fun PayWithAirtimeScreenContent(
    featurePass: FeaturePass?,
    onPay: (Int) -> Unit,
    loadingState: LoadingState = LoadingState.Idle
) {
    // SIM 1 is preselected, and remember keeps the choice across recompositions of this content.
    var selectedSim by remember { mutableIntStateOf(1) }

    Column {
        // The price field is display-only: readOnly is set and onValueChange discards edits.
        OutlinedTextField(
            value = featurePass?.price.toString(),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { SubscriptionPaymentPriceLabel() }
        )

        Spacer(modifier = Modifier.height(24.dp))
        Text("Select SIM to use")
        Spacer(modifier = Modifier.height(8.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(64.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole row is clickable, so tapping the "SIM 1" label selects it as well as the
            // radio button.
            Row(
                modifier = Modifier.clickable { selectedSim = 1 },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selectedSim == 1,
                    onClick = { selectedSim = 1 }
                )
                Text("SIM 1", modifier = Modifier.padding(start = 4.dp))
            }

            Row(
                modifier = Modifier.clickable { selectedSim = 2 },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selectedSim == 2,
                    onClick = { selectedSim = 2 }
                )
                Text("SIM 2", modifier = Modifier.padding(start = 4.dp))
            }
        }

        Spacer(modifier = Modifier.height(32.dp))
        // The button is disabled while loadingState is Loading, so no second onPay call can start
        // during a payment.
        CustomButton(
            onClick = { onPay(selectedSim)}, modifier = Modifier.fillMaxWidth(),
            enabled = loadingState !is LoadingState.Loading
        ) {
            // With a null featurePass, the Elvis fallback makes the label read "Pay KES 0".
            Text(
                text = if (loadingState is LoadingState.Loading) "Paying..." else "Pay KES ${featurePass?.price ?: 0}",
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

/**
 * The preview passes a fixed sample pass, Idle state and a no-op onPay, so it needs no view model.
 */
@Preview
@Composable
private fun PayWithAirtimeScreenPreview(
) {
    PayWithAirtimeScreenContent(
        featurePass = FeaturePass(
            UUID.randomUUID().toString(),
            "Daily Plan",
            "Enjoy exclusive features and benefits.",
            60000.0,
            1000,
            SubscriptionType.UNLIMITED,
            true
        ), onPay = {}, loadingState = LoadingState.Idle
    )
}
