/*
 * Draws one collapsible group of filter chips. Tapping the title row flips a saved expanded flag
 * that both rotates the arrow and shows or hides the chips, while chip taps go straight to the
 * caller, which owns the selected state.
 */
package com.raldetix.topmovies_compose.ui.screnns.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.raldetix.topmovies_compose.ui.screnns.filter.model.UiFilter

/**
 * A titled card whose options fold away when the title row is tapped; a tapped option reports its
 * name.
 */
@Composable
fun ExpandableCard(
    modifier: Modifier = Modifier,
    title: String,
    list: List<UiFilter>,
    filterOptionSelected: (String) -> Unit
) {
    // Starts open; rememberSaveable keeps the flag across configuration changes and a return from
    // the back stack, and each card keeps its own flag.
    var expanded by rememberSaveable { mutableStateOf(true) }
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary)
    ) {
        Column(modifier = Modifier.padding(8.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = title, color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.titleMedium)
                // The arrow is turned 180 degrees while the card is open and left as drawn while
                // it is closed.
                Box(modifier = Modifier.rotate(if (expanded) 180f else 0f)) { dropDownArrowIcon() }
            }
            AnimatedVisibility(visible = expanded) {
                // FlowRow wraps chips onto further lines instead of scrolling, so a long list
                // makes the card taller.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A chip does not flip itself: it shows filter.isSelected and reports its
                    // display name, so it changes only once the caller passes in a rebuilt list.
                    list.forEach { filter ->
                        FilterChip(
                            selected = filter.isSelected,
                            onClick = { filterOptionSelected(filter.filterDisplayName) },
                            label = { Text(text = filter.filterDisplayName, color = MaterialTheme.colorScheme.onPrimary) }
                        )
                    }
                }
            }
        }
    }
}
