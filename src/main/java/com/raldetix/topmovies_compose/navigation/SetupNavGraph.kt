/*
 * Builds the app's single navigation host. The dashboard, movie-list and registration graphs are
 * added by extension helpers, and the remaining screens are registered directly by route. The view
 * models are created outside NavHost, so they are scoped to the enclosing view-model store owner
 * rather than to a back-stack entry, and they outlive the destinations that use them.
 * navController is passed down so screens can navigate by themselves.
 */
package com.raldetix.topmovies_compose.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.raldetix.topmovies_compose.ui.screnns.favorite.FavoriteScreenWithViewModel
import com.raldetix.topmovies_compose.ui.screnns.filter.FilterViewModel
import com.raldetix.topmovies_compose.ui.screnns.movieDetail.MovieDetailScreenWithViewModel
import com.raldetix.topmovies_compose.ui.screnns.profile.ProfileScreenWithViewModel
import com.raldetix.topmovies_compose.ui.screnns.search.SearchScreenWithViewModel
import com.raldetix.topmovies_compose.ui.screnns.setting.SettingScreenWithViewModel
import com.raldetix.topmovies_compose.ui.screnns.submitMovie.SubmitScreenWithViewModel

/**
 * The app's graph, starting at the dashboard; the shared and filter view models are created here,
 * once, and handed to the graphs that share them.
 */
@Composable
fun SetupNavGraph(navController: NavHostController) {
    val sharedViewModel: SharedViewModel = hiltViewModel()
    val filterViewModel: FilterViewModel = hiltViewModel()
    NavHost(navController = navController, startDestination = "dashboard_graph") {
        dashboardNavGraph(navController, sharedViewModel)
        movieListNavGraph(navController, filterViewModel)
        registerNavGraph(navController)
        // movie_id is typed as Int with a default of 0. Together with the ?: 0 below, the detail
        // screen always receives an Int, and gets 0 when no value was supplied.
        composable(
            route = Screens.Detail.route,
            arguments = listOf(navArgument("movie_id") {
                type = NavType.IntType
                defaultValue = 0
            })
        ) {
            MovieDetailScreenWithViewModel(movieId = it.arguments?.getInt("movie_id") ?: 0)
        }
        // Each screen builds its own view model through hiltViewModel, scoped to its back-stack
        // entry.
        composable(Screens.Search.route) { SearchScreenWithViewModel(navController) }
        composable(Screens.Setting.route) { SettingScreenWithViewModel(navController) }
        composable(Screens.Favorite.route) { FavoriteScreenWithViewModel(navController) }
        composable(Screens.Profile.route) { ProfileScreenWithViewModel() }
        composable(Screens.Submit.route) { SubmitScreenWithViewModel(navController) }
    }
}
