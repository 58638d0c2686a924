/*
 * Draws a full-width section header with the title at the start and a tappable "View all" label at
 * the end. Only the label reacts to clicks, forwarding them to onViewAllClick. The preview renders
 * it inside AppTheme under the DarkAndLightPreview annotation.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.ui.theme.AppTheme
import com.raldetix.topmovies_compose.util.DarkAndLightPreview

@Composable
fun HeaderWithViewAll(
    modifier: Modifier = Modifier,
    title: String,
    onViewAllClick: () -> Unit
) {
    // The caller's modifier goes on the outer Box, so padding or sizing passed in shapes the whole
    // header, while the inner Row starts from a fresh Modifier.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // SpaceBetween pushes the title and the label to opposite edges whatever the title's
        // length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                fontSize = MaterialTheme.typography.titleMedium.fontSize,
                color = MaterialTheme.colorScheme.onBackground,
            )

            // The label comes from a string resource, so it follows the app's localized strings
            // rather than a fixed literal.
            Text(
                text = stringResource(id = R.string.View_all),
                color = MaterialTheme.colorScheme.tertiary,
                modifier = Modifier.clickable {
                    onViewAllClick()
                }
            )
        }
    }
}

@DarkAndLightPreview
@Composable
private fun Preview() {
    AppTheme {
        // The empty trailing lambda fills onViewAllClick, so tapping in the preview does nothing.
        HeaderWithViewAll(title = "Popular Movies") {

        }
    }
}
