/*
 * Renders SuggestionChipLazyRow over sampleGenreList, with an empty trailing lambda as its last
 * argument.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.runtime.Composable
import com.raldetix.topmovies_compose.util.sampleGenreList

internal val suggestionChipLazyRowPreview: @Composable () -> Unit = {
    SuggestionChipLazyRow(list = sampleGenreList) {}
}
