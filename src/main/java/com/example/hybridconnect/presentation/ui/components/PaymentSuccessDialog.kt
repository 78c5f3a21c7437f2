/*
 * Alert dialog with a fixed Success title, the given message and a single OK button.
 */
package com.example.hybridconnect.presentation.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Confirms a payment or redemption. Closing from outside calls onDismiss; the OK button calls
 * onOkClick.
 */
@Composable
fun PaymentSuccessDialog(
    message: String,
    onDismiss: () -> Unit,
    onOkClick: () -> Unit
) {
    // There is no dismiss button, so leaving by Back or by an outside tap goes through onDismiss
    // only.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onOkClick) {
                Text("OK")
            }
        },
        title = { Text("Success") },
        text = { Text(message) }
    )
}
