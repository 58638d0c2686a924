/*
 * Turns dashboard taps into navigation: a movie opens the detail route built from its id, while
 * the genre and view-all taps open fixed routes that carry no argument.
 */
package com.raldetix.topmovies_compose.ui.screnns.dashboard

import androidx.navigation.NavHostController
import com.raldetix.topmovies_compose.navigation.Screens

class DashboardOnClicks(private val navController: NavHostController) {
    fun onMovieClick(movieId: Int) {
        navController.navigate(Screens.Detail.passMovieID(movieId))
    }

    fun onGenreClick() {
        navController.navigate(Screens.MovieByGenre.route)
    }

    fun onViewAllMovieClick() {
        navController.navigate(Screens.MovieList.route)
    }
}
