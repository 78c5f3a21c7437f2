/*
 * Keeps the offer's fields as local state seeded from initial and hands them back unparsed through
 * onSave; validation and saving belong to the caller, which reports problems through error. Each
 * field's error flag is worked out from error together with that field's current value. So flags
 * appear only after the caller has set an error, and each one clears as soon as its own field
 * becomes valid. When initial changes, for example once an offer to edit has loaded, all fields
 * are rebuilt from it.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.enums.OfferType
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.presentation.ui.components.CustomButton
import com.example.hybridconnect.presentation.ui.components.ValidatedTextField

/**
 * The offer fields shared by AddOfferScreen and EditOfferScreen; initial fills them when editing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OfferForm(
    navController: NavHostController,
    title: String,
    initial: Offer?,
    error: String?,
    onSave: (name: String, ussdCode: String, price: String, type: OfferType) -> Unit
) {
    // remember is keyed on initial, so when initial goes from null to a loaded offer, the fields
    // take its values, and anything typed before is dropped.
    var name by remember(initial) { mutableStateOf(initial?.name ?: "") }
    var ussdCode by remember(initial) { mutableStateOf(initial?.ussdCode ?: "") }
    // The price is held as text so partial input can be typed; a null initial or null price gives
    // an empty field.
    var price by remember(initial) { mutableStateOf(initial?.price?.toString() ?: "") }
    // A new offer starts as DATA.
    var type by remember(initial) { mutableStateOf(initial?.type ?: OfferType.DATA) }

    // With no error from the caller, no field is ever flagged, whatever it contains.
    val nameError = error != null && name.isBlank()
    val ussdCodeError = error != null && ussdCode.isBlank()
    // The price counts as valid only as a positive whole number after trimming. " 50 " gives 50
    // and passes, while "0", "-5", "12.5" and "abc" all fail ("12.5" and "abc" give null, which
    // becomes 0).
    val priceError = error != null && (price.trim().toIntOrNull() ?: 0) <= 0

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { paddingValues ->
        // Scrolls, so the save button stays reachable on short screens.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Every field gets the same caller error text; isError decides which of them flag it.
            ValidatedTextField(
                value = name,
                onValueChange = { name = it },
                label = "Offer name",
                isError = nameError,
                errorText = error,
                required = true,
                modifier = Modifier.fillMaxWidth()
            )
            ValidatedTextField(
                value = ussdCode,
                onValueChange = { ussdCode = it },
                label = "USSD code",
                isError = ussdCodeError,
                errorText = error,
                required = true,
                modifier = Modifier.fillMaxWidth()
            )
            ValidatedTextField(
                value = price,
                onValueChange = { price = it },
                label = "Price (KES)",
                isError = priceError,
                errorText = error,
                required = true,
                modifier = Modifier.fillMaxWidth(),
                keyboardType = KeyboardType.Number
            )
            Text("Offer type")
            Column {
                // There is one radio per OfferType entry, in declaration order, so a new enum
                // entry shows up here without changes to this code.
                OfferType.entries.forEach { offerType ->
                    Row(
                        modifier = Modifier.clickable { type = offerType },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = type == offerType, onClick = { type = offerType })
                        Text(offerType.name, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            // Errors of a field show under that field; others, such as a price already in use, here.
            error?.takeIf { !nameError && !ussdCodeError && !priceError }?.let {
                Text(text = it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The save button is never disabled. The values go out exactly as typed, untrimmed and
            // unparsed, and the type as chosen.
            CustomButton(
                onClick = { onSave(name, ussdCode, price, type) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Save Offer")
            }
        }
    }
}
