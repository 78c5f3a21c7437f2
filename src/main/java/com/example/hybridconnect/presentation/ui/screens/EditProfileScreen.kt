/*
 * Edits the agent's first name, last name and phone number, with the email shown read-only. The
 * fields are local state seeded from the view model's agent once it arrives. Validation waits for
 * the first Save press, after which each field reports whether it is blank, and saveProfile is
 * called only when none of the three are. A Success loading state pops the screen, a Failure shows
 * its message, and Loading disables the button.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import com.example.hybridconnect.presentation.ui.components.CustomButton
import com.example.hybridconnect.presentation.ui.components.ValidatedTextField
import com.example.hybridconnect.presentation.viewmodel.EditProfileViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditProfileScreen(
    navController: NavHostController,
    viewModel: EditProfileViewModel = hiltViewModel()
) {
    val agent by viewModel.agent.collectAsState()
    val loadingState by viewModel.loadingState.collectAsState()
    var firstName by remember { mutableStateOf("") }
    var lastName by remember { mutableStateOf("") }
    var phoneNumber by remember { mutableStateOf("") }
    // Stays true after the first press, so from then on each field's error follows every
    // keystroke.
    var submitted by remember { mutableStateOf(false) }

    // The fields start from the saved agent once it has been read.
    LaunchedEffect(agent) {
        // Each new agent value overwrites whatever has been typed. A null agent leaves the fields
        // unchanged.
        agent?.let {
            firstName = it.firstName
            lastName = it.lastName
            phoneNumber = it.phoneNumber
        }
    }

    // Leaving on Success relies on the view model's state; the screen does not check what was
    // saved.
    LaunchedEffect(loadingState) {
        if (loadingState is LoadingState.Success) navController.navigateUp()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Edit Profile") },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The email appears only as text and has no field, so it cannot be edited here.
            agent?.let { Text(it.email, style = MaterialTheme.typography.titleMedium) }
            ValidatedTextField(
                value = firstName, onValueChange = { firstName = it }, label = "First name",
                isError = submitted && firstName.isBlank(), errorText = "First name is required",
                required = true, modifier = Modifier.fillMaxWidth()
            )
            ValidatedTextField(
                value = lastName, onValueChange = { lastName = it }, label = "Last name",
                isError = submitted && lastName.isBlank(), errorText = "Last name is required",
                required = true, modifier = Modifier.fillMaxWidth()
            )
            // The phone is trimmed on every keystroke, so typing a space after 0712 gives 0712
            // again, and spaces can only get inside the number by pasting.
            ValidatedTextField(
                value = phoneNumber, onValueChange = { phoneNumber = it.trim() }, label = "Phone number",
                isError = submitted && phoneNumber.isBlank(), errorText = "Phone number is required",
                required = true, modifier = Modifier.fillMaxWidth(), keyboardType = KeyboardType.Phone
            )
            (loadingState as? LoadingState.Failure)?.let {
                Text(it.message, color = MaterialTheme.colorScheme.error)
            }
            CustomButton(
                onClick = {
                    submitted = true
                    if (listOf(firstName, lastName, phoneNumber).none { it.isBlank() }) {
                        // The names are trimmed only when sent, and the phone is sent as it stands
                        // because it is already trimmed. The blank check above counts
                        // whitespace-only as empty.
                        viewModel.saveProfile(firstName.trim(), lastName.trim(), phoneNumber)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = agent != null && loadingState !is LoadingState.Loading
            ) {
                Text(if (loadingState is LoadingState.Loading) "Saving..." else "Save")
            }
        }
    }
}
