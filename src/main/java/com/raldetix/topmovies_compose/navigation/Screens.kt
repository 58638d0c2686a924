/*
 * Defines each navigation destination as an object of a sealed class, pairing a route string with
 * an optional icon so navigation code can handle destinations exhaustively. Detail, Search and
 * MovieByGenre pass a null icon, so code reading icon must handle null.
 */
package com.raldetix.topmovies_compose.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.Filter
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.LibraryAdd
import androidx.compose.material.icons.rounded.LocalMovies
import androidx.compose.material.icons.rounded.Login
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.ui.graphics.vector.ImageVector

sealed class Screens(val icon: ImageVector?,val route: String){

    /**
     * The route template declares an optional query argument named movie_id; passMovieID builds
     * the concrete route, so passMovieID(42) yields "detail_screen?movieId=42", and 0 is sent when
     * no id is given.
     */
    object Detail : Screens(null,"detail_screen?movieId={movie_id}") {
            fun passMovieID(movieId: Int = 0) = "detail_screen?movieId=$movieId"
    }

    /**
     * The home screen, the dashboard; popping up to it clears every screen above the dashboard.
     */
    object Home : Screens(Icons.Rounded.Home, Dashboard.route)

    object Profile : Screens(Icons.Rounded.Person,"user-info_screen")

    object MovieList : Screens(Icons.Rounded.LocalMovies,"movie_list_screen")

    object Login : Screens(Icons.Rounded.Login,"login_screen")

    /**
     * Uses the same icon as Login, so only the route tells these two destinations apart.
     */
    object Register : Screens(Icons.Rounded.Login,"register_screen")

    object Dashboard : Screens(Icons.Rounded.Home,"dashboard_screen")

    object Search : Screens(null,"search_screen")

    object MovieByGenre : Screens(null,"movie_by_genre_screen")

    object Setting : Screens(Icons.Rounded.Settings,"setting_screen")

    object Favorite: Screens(Icons.Rounded.Favorite,"favorite_screen")

    object Filter: Screens(Icons.Rounded.Filter,"filter_screen")

    object Submit: Screens(Icons.Rounded.LibraryAdd,"submit_screen")

}
