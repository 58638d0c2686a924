/*
 * A labelled field for detail screens: the title is drawn in titleSmall at 70% of the
 * on-background alpha, with the value below in full colour.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A field's title over its value.
 */
@Composable
fun InfoRow(title: String, value: String) {
    // Vertical padding of 4dp on each row makes stacked InfoRows sit 8dp apart.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        Text(text = title, color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f), style = MaterialTheme.typography.titleSmall)
        Text(text = value, color = MaterialTheme.colorScheme.onBackground)
    }
}
