/*
 * Wraps OutlinedTextField to add a required marker, an error line and an optional masked mode; the
 * caller owns both the value and the error state.
 */
package com.example.hybridconnect.presentation.ui.components

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A text field that marks required fields with "*" in its label and shows errorText under itself
 * while isError is set.
 */
@Composable
fun ValidatedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    isError: Boolean,
    errorText: String?,
    required: Boolean,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    isSecret: Boolean = false,
) {
    // supportingText is null unless isError is set and errorText is non-empty, so a null or empty
    // message shows no error line. isSecret masks the characters on screen only, since value still
    // holds the plain text, and keyboardType is set separately.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(if (required) "$label *" else label) },
        isError = isError,
        supportingText = if (isError && !errorText.isNullOrEmpty()) {
            { Text(errorText) }
        } else null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = if (isSecret) PasswordVisualTransformation() else VisualTransformation.None,
        modifier = modifier
    )
}
