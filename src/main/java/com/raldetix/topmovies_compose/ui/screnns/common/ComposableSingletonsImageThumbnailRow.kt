/*
 * Stores a composable lambda showing one MovieThumbnailItem built from sampleMovie1, whose click
 * handler does nothing.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.runtime.Composable
import com.raldetix.topmovies_compose.util.sampleMovie1

internal val imageThumbnailRowPreview: @Composable () -> Unit = {
    MovieThumbnailItem(
        item = sampleMovie1,
        onItemClick = {}
    )
}
