/*
 * Shows genres as a horizontally scrolling row of chips 8 dp apart, passing each tap up as the
 * genre id so the caller decides what it does.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raldetix.topmovies_compose.data.model.network.GenresModel

/**
 * One chip per genre; a tap reports the genre's id.
 */
@Composable
fun SuggestionChipLazyRow(
    modifier: Modifier = Modifier,
    list: List<GenresModel>,
    onClick: (Int) -> Unit
) {
    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keying by id keeps each chip tied to its genre as the list changes; lazy keys must be
        // unique, so two genres may not share an id.
        items(items = list, key = { it.id }) { genre ->
            SuggestionChip(onClick = { onClick(genre.id) }, label = { Text(text = genre.name) })
        }
    }
}
