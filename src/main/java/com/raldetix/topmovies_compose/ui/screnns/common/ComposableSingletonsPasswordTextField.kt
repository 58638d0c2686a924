/*
 * Renders only Material3's filled Visibility icon, no text field; a null contentDescription leaves
 * it unlabeled for accessibility services.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val passwordTextFieldPreview: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Visibility,
        contentDescription = null
    )
}
