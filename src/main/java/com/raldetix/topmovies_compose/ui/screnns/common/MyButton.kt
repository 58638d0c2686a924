/*
 * A Material button that swaps its label for a small spinner while loading.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * While isButtonLoading, the label gives way to a spinner and clicks are ignored.
 */
@Composable
fun MyButton(
    modifier: Modifier = Modifier,
    label: String,
    isButtonLoading: Boolean = false,
    onClick: () -> Unit
) {
    // Turning off enabled, rather than checking inside onClick, also applies the disabled colours,
    // so the loading state is both visible and blocking.
    Button(modifier = modifier, enabled = !isButtonLoading, onClick = onClick) {
        if (isButtonLoading) {
            // The 20dp size and 2dp stroke keep the spinner within the button's usual content
            // height.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(text = label)
        }
    }
}
