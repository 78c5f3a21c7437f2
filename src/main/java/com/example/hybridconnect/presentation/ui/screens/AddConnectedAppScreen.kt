/*
 * Lets the user type a device's connect ID, asks the view model to add it, and then reacts to the
 * view model's loading state. A Failure shows its message under the field. Loading disables the
 * button and changes its label. Success navigates to the details route, using the Success message
 * as the path argument, and drops this screen from the back stack. The typed text lives only in
 * this composable, and the view model owns the outcome.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.presentation.navigation.Route
import com.example.hybridconnect.presentation.ui.components.CustomButton
import com.example.hybridconnect.presentation.ui.components.ValidatedTextField
import com.example.hybridconnect.presentation.viewmodel.AddConnectedAppViewModel

/**
 * Adds a device by the connect ID its app shows, then opens the device's details.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddConnectedAppScreen(
    navController: NavHostController,
    viewModel: AddConnectedAppViewModel = hiltViewModel()
) {
    // Kept by remember only, so the typed ID lasts only while this screen stays in the
    // composition.
    var connectId by remember { mutableStateOf("") }
    val loadingState by viewModel.loadingState.collectAsState()

    // Keyed on the state value, so the effect runs again each time the view model publishes a
    // different state, and navigation fires once per new Success.
    LaunchedEffect(loadingState) {
        // Copied into a local because a delegated property cannot be smart-cast, and the local
        // lets message be read after the is-check.
        val state = loadingState
        if (state is LoadingState.Success) {
            // The Success message becomes the path segment, so it must carry the connect ID the
            // details screen expects: a message of X gives the route AppDetails name, a slash,
            // then X.
            navController.navigate("${Route.AppDetails.name}/${state.message}") {
                // Inclusive pop removes this form as well, so Back from the details screen does
                // not return to it.
                popUpTo(Route.AddConnectedApp.name) { inclusive = true }
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Add Device") },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Null unless the last attempt failed, so the field's error shows only then and goes
            // away as soon as the state moves on, for example to Loading.
            val failure = loadingState as? LoadingState.Failure
            ValidatedTextField(
                value = connectId,
                onValueChange = { connectId = it },
                label = "Device connect ID",
                isError = failure != null,
                errorText = failure?.message,
                required = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The text is passed exactly as typed, untrimmed, and any check on blank input is left
            // to addApp.
            CustomButton(
                onClick = { viewModel.addApp(connectId) },
                modifier = Modifier.fillMaxWidth(),
                enabled = loadingState !is LoadingState.Loading
            ) {
                // The label follows the same Loading test as enabled, so a disabled button always
                // reads Adding.
                Text(if (loadingState is LoadingState.Loading) "Adding..." else "Add Device")
            }
        }
    }
}
