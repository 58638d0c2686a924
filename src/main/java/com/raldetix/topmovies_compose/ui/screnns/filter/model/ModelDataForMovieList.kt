/*
 * Carries the selected genre and IMDb filter names as sets, both empty by default.
 */
package com.raldetix.topmovies_compose.ui.screnns.filter.model

data class ModelDataForMovieList(
    val genreSetOfSelectedFilters: Set<String> = emptySet(),
    val imdbSetOfSelectedFilters: Set<String> = emptySet()
)
