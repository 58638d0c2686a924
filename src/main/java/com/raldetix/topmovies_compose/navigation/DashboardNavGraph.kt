/*
 * Adds a nested navigation graph, routed as "dashboard_graph", that holds the dashboard screen as
 * its start and the movie-by-genre screen. Both screens get the same NavHostController and the
 * same SharedViewModel, so one screen can hand state to the other across navigation.
 */
package com.raldetix.topmovies_compose.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.raldetix.topmovies_compose.ui.screnns.dashboard.DashboardScreenWithViewModel
import com.raldetix.topmovies_compose.ui.screnns.movieListByGenre.MovieByGenreScreenWithViewModel

fun NavGraphBuilder.dashboardNavGraph(
    navController: NavHostController,
    sharedViewModel: SharedViewModel
) {
    // Navigating to "dashboard_graph" lands on Screens.Dashboard.route, the start destination.
    navigation(
        startDestination = Screens.Dashboard.route,
        route = "dashboard_graph"
    ) {
        composable(Screens.Dashboard.route) {
            DashboardScreenWithViewModel(
                navController = navController,
                sharedViewModel = sharedViewModel
            )
        }
        composable(Screens.MovieByGenre.route) {
            MovieByGenreScreenWithViewModel(
                navController = navController,
                sharedViewModel = sharedViewModel
            )
        }
    }
}
