/*
 * Draws genres as a horizontal row of filter chips whose selection comes from each item's
 * isSelected, so a chip changes only when the caller rebuilds the list.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieListByGenre

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raldetix.topmovies_compose.ui.screnns.movieListByGenre.model.UiGenresModel

/**
 * One chip per genre, the selected one filled; a tap reports the genre's id.
 */
@Composable
fun GenreFilterLazyRow(
    modifier: Modifier = Modifier,
    genreList: List<UiGenresModel.GenreWithFavorite>,
    onGenreClick: (Int) -> Unit
) {
    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Ids are the lazy keys and must be unique; the chip reports the id, which the view model
        // compares with each genre to set isSelected.
        items(items = genreList, key = { it.id }) { genre ->
            FilterChip(
                selected = genre.isSelected,
                onClick = { onGenreClick(genre.id) },
                label = { Text(text = genre.name) }
            )
        }
    }
}
