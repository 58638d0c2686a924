/*
 * Shows the user's favorite movies as a vertical list that opens a movie's detail page on tap,
 * with a loading animation while the view model's value is null and a message when the list is
 * empty.
 */
package com.raldetix.topmovies_compose.ui.screnns.favorite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.navigation.Screens
import com.raldetix.topmovies_compose.ui.screnns.common.LoadingAnimation
import com.raldetix.topmovies_compose.ui.screnns.common.MovieHorizontalItem

@Composable
fun FavoriteScreenWithViewModel(navController: NavHostController, model: FavoriteScreenViewModel = hiltViewModel()) {
    val movies by model.favoriteMovies.collectAsStateWithLifecycle()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        // The null branch must come first, because that is what makes the !! in the later branches
        // hold.
        when {
            movies == null -> LoadingAnimation()
            // An empty list means either no favorites or none that could be fetched, since the
            // view model drops lookups that return null.
            movies!!.isEmpty() -> Text(
                text = stringResource(R.string.you_have_no_favorite_movie),
                color = MaterialTheme.colorScheme.onBackground
            )
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Ids are the lazy keys and must be unique; the row reports the movie id, which
                // becomes the detail route argument.
                items(items = movies!!, key = { it.id }) { movie ->
                    MovieHorizontalItem(movie = movie, onRowClick = {
                        navController.navigate(Screens.Detail.passMovieID(it))
                    })
                }
            }
        }
    }
}
