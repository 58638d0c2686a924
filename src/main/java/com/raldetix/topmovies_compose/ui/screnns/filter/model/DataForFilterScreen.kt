/*
 * Holds genre and IMDb filter lists for display, both empty by default.
 */
package com.raldetix.topmovies_compose.ui.screnns.filter.model

data class DataForFilterScreen(
        val filteredByGenreList: List<UiFilter> = emptyList(),
        val filteredByImdbList:List<UiFilter> = emptyList()
        )
