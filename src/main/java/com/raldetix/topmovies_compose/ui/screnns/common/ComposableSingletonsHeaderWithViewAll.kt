/*
 * Renders HeaderWithViewAll with a fixed title and an empty view-all click handler.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.runtime.Composable

internal val headerWithViewAllPreview: @Composable () -> Unit = {
    HeaderWithViewAll(
        title = "action",
        onViewAllClick = {}
    )
}
