/*
 * Adds device rows to a caller's lazy list, so it can sit among that list's other items. For each
 * connected app it looks up the assigned-offer count and the per-status transaction counts in maps
 * keyed by connect ID, with missing entries read as zero. Each row is a card that navigates to
 * that device's details route when tapped. An empty list adds a single placeholder line instead.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.model.ConnectedApp
import com.example.hybridconnect.presentation.navigation.Route

/**
 * One row per connected device: name, online dot, state, offers assigned out of all offers, and
 * its transaction counts. A tap opens the device's details.
 */
fun LazyListScope.devicesListContent(
    connectedApps: List<ConnectedApp>,
    connectedOffersCount: Map<String, Int>,
    transactionStatusCounts: Map<String, Map<TransactionStatus, Int>>,
    totalOffersCount: Int,
    navController: NavHostController
) {
    // The placeholder is added alongside the items call, which adds nothing for an empty list.
    if (connectedApps.isEmpty()) {
        item {
            Text(
                text = "No devices added yet",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(vertical = 16.dp)
            )
        }
    }
    // Keyed by connect ID. Two apps with the same ID would make Compose throw on the duplicate
    // key.
    items(connectedApps, key = { it.connectId }) { app ->
        val counts = transactionStatusCounts[app.connectId].orEmpty()
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clickable { navController.navigate("${Route.AppDetails.name}/${app.connectId}") }
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A 10 dp circle, green when online and grey otherwise, drawn by the
                    // CircleShape background.
                    Box(
                        modifier = Modifier
                            .size(10.dp)
                            .background(if (app.isOnline) Color(0xFF2E7D32) else Color.Gray, CircleShape)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The weight lets the name take the remaining width, pushing the
                    // Online/Offline label to the right edge.
                    Text(
                        text = app.appName,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.W500)
                    )
                    Text(
                        text = if (app.isOnline) "Online" else "Offline",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The enum name is shown with a leading STATE_ removed.
                    Text(
                        text = app.appState.name.removePrefix("STATE_"),
                        style = MaterialTheme.typography.bodySmall
                    )
                    // With 3 offers assigned out of 10 this reads Offers 3/10. A device missing
                    // from the map shows 0.
                    Text(
                        text = "Offers ${connectedOffersCount[app.connectId] ?: 0}/$totalOffersCount",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Walks every status in declaration order, so zero counts still appear. Each name
                // is lowercased and its first letter capitalised, so a status FOO with two
                // transactions reads Foo 2, and entries are joined by two spaces.
                Text(
                    text = TransactionStatus.entries.joinToString("  ") { status ->
                        "${status.name.lowercase().replaceFirstChar { it.uppercase() }} ${counts[status] ?: 0}"
                    },
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
