/*
 * Collects a new PIN twice and hands it to PinSetupViewModel.setPin once the first entry is not
 * blank and both entries match. The view model's loadingState drives the rest of the screen.
 * Loading disables the button and changes its label, Failure shows its message under the fields,
 * and Success moves on to the PIN login route with Success.message as the path argument. Field
 * errors stay hidden until the first press of the button sets submitted.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.presentation.navigation.Route
import com.example.hybridconnect.presentation.ui.components.CustomButton
import com.example.hybridconnect.presentation.ui.components.ValidatedTextField
import com.example.hybridconnect.presentation.viewmodel.PinSetupViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PinSetupScreen(
    navController: NavHostController,
    viewModel: PinSetupViewModel = hiltViewModel()
) {
    // Both PIN fields trim on every edit, so " 12 " is stored as "12" and a blank pin can only
    // mean an empty one.
    var pin by remember { mutableStateOf("") }
    var confirmPin by remember { mutableStateOf("") }
    var submitted by remember { mutableStateOf(false) }
    val loadingState by viewModel.loadingState.collectAsState()

    // With the PIN saved the account is complete: the agent logs in with the new PIN.
    LaunchedEffect(loadingState) {
        (loadingState as? LoadingState.Success)?.let {
            // The Success message becomes the path argument: a Success carrying M leads to
            // PinLogin/M. popUpTo(Login) without inclusive pops everything above login, so Back
            // from PIN login lands on login, not on this screen.
            navController.navigate("${Route.PinLogin.name}/${it.message}") {
                popUpTo(Route.Login.name)
            }
        }
    }

    Scaffold(topBar = { TopAppBar(title = { Text("Set Your PIN") }) }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // isError is recomputed on every recomposition, so after one submit an error clears as
            // soon as the field gets a value, without another press.
            ValidatedTextField(
                value = pin, onValueChange = { pin = it.trim() }, label = "PIN",
                isError = submitted && pin.isBlank(), errorText = "The PIN is required",
                required = true, modifier = Modifier.fillMaxWidth(),
                keyboardType = KeyboardType.NumberPassword, isSecret = true
            )
            // Both sides are trimmed before comparison, so "1234" and "1234 " count as equal. Two
            // empty fields also match, and only the blank check on the first field blocks that
            // case.
            ValidatedTextField(
                value = confirmPin, onValueChange = { confirmPin = it.trim() }, label = "Confirm PIN",
                isError = submitted && confirmPin != pin, errorText = "The PINs do not match",
                required = true, modifier = Modifier.fillMaxWidth(),
                keyboardType = KeyboardType.NumberPassword, isSecret = true
            )
            (loadingState as? LoadingState.Failure)?.let {
                Text(it.message, color = MaterialTheme.colorScheme.error)
            }
            // submitted is set before validating so that a rejected press still reveals the
            // errors. While loadingState is Loading the button is disabled, so a second press
            // cannot start another setPin.
            CustomButton(
                onClick = {
                    submitted = true
                    if (pin.isNotBlank() && confirmPin == pin) viewModel.setPin(pin)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = loadingState !is LoadingState.Loading
            ) {
                Text(if (loadingState is LoadingState.Loading) "Saving..." else "Save PIN")
            }
        }
    }
}
