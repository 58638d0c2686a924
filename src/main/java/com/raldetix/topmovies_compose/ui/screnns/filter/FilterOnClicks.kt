/*
 * Forwards genre and IMDb filter clicks to the FilterViewModel it wraps, passing the selected
 * string unchanged.
 */
package com.raldetix.topmovies_compose.ui.screnns.filter

class FilterOnClicks(private val filterViewModel : FilterViewModel) {
     fun onGenreFilterClick(selectedFilter: String) {
        filterViewModel.onGenreFilterClick(selectedFilter)
    }

    fun onImdbFilterClick(selectedFilter: String) {
        filterViewModel.onImdbFilterClick(selectedFilter)
    }
}
