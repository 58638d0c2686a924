/*
 * Adds a nested navigation graph with the route "movie_list_graph" that opens on the movie list
 * destination and also holds the filter destination. The caller passes one FilterViewModel
 * instance, and the graph hands that same instance to both screens, so filter choices made on one
 * screen reach the other.
 */
package com.raldetix.topmovies_compose.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.raldetix.topmovies_compose.ui.screnns.filter.FilterScreenWithViewModel
import com.raldetix.topmovies_compose.ui.screnns.filter.FilterViewModel
import com.raldetix.topmovies_compose.ui.screnns.movieList.MovieListScreenWithViewModel

@OptIn(ExperimentalMaterial3Api::class)
fun NavGraphBuilder.movieListNavGraph(navController: NavHostController, filterViewModel: FilterViewModel) {
    navigation(
        route = "movie_list_graph",
        startDestination  = Screens.MovieList.route,
    ) {
        composable(Screens.MovieList.route){
            MovieListScreenWithViewModel(navController, filterViewModel)
        }

        composable(Screens.Filter.route) {
            FilterScreenWithViewModel(navController , filterViewModel)
        }
    }
}
