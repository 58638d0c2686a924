/*
 * Turns a tapped movie into navigation to the detail route built from its id.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieListByGenre

import androidx.navigation.NavHostController
import com.raldetix.topmovies_compose.navigation.Screens

class MovieByGenreOnClicks(private val navController: NavHostController) {
    fun onMovieClick(movieId: Int) {
        navController.navigate(Screens.Detail.passMovieID(movieId))
    }
}
