/*
 * Renders one MovieHorizontalItem for sampleMovie1, passing an empty trailing lambda as its last
 * argument.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.runtime.Composable
import com.raldetix.topmovies_compose.util.sampleMovie1

internal val movieHorizontalLazyColumnPreview: @Composable () -> Unit = {
    MovieHorizontalItem(movie = sampleMovie1) { }
}
