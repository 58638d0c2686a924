/*
 * Handles the search screen's actions. A submitted query goes to SearchViewModel, and a picked
 * result is saved to the history before its detail screen opens.
 */
package com.raldetix.topmovies_compose.ui.screnns.search

import androidx.navigation.NavHostController
import com.raldetix.topmovies_compose.data.roomDatabase.Entity.SearchHistoryEntityWithoutId
import com.raldetix.topmovies_compose.navigation.Screens

class SearchOnClicks(
    private val navigationController: NavHostController,
    private val searchViewModel: SearchViewModel,
    private val searchHistoryViewModel: SearchHistoryViewModel
) {
    fun onSearchClick(movieName: String) {
        searchViewModel.submitQuery(movieName)
    }

    /**
     * Keeps the movie in the search history, then opens its detail.
     */
    fun onMovieClick(movieId: Int, movieTitle: String) {
        // addSearchHistory only launches the write, so the navigation below does not wait for it.
        searchHistoryViewModel.addSearchHistory(SearchHistoryEntityWithoutId(movieId, movieTitle))
        navigationController.navigate(Screens.Detail.passMovieID(movieId))
    }
}
