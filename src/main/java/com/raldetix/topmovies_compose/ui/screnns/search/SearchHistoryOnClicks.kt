/*
 * Routes the delete clicks of the history list to SearchHistoryViewModel, either one entry by
 * movie id or all of them.
 */
package com.raldetix.topmovies_compose.ui.screnns.search

class SearchHistoryOnClicks(private val model: SearchHistoryViewModel) {
    fun onDeleteAllMovieClick() {
        model.deleteAllSearchHistory()
    }

    fun onDeleteMovieItemClick(movieId: Int) {
        model.deleteSearchHistory(movieId)
    }
}
