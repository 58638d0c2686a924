/*
 * Shows one movie in full. The wrapper asks the view model to load the id, then draws a loading
 * animation until the movie arrives and the detail layout after that, with the favorite flag
 * followed live from its own flow. The layout itself holds no state: it takes the movie, the flag
 * and a tap callback, so the heart changes once the view model's Room write comes back through
 * that flow.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.ui.screnns.common.ImageWithGradient
import com.raldetix.topmovies_compose.ui.screnns.common.InfoRow
import com.raldetix.topmovies_compose.ui.screnns.common.LoadingAnimation
import com.raldetix.topmovies_compose.ui.theme.MyRed
import com.raldetix.topmovies_compose.util.Convertors

@Composable
fun MovieDetailScreenWithViewModel(movieId: Int, model: MovieDetailViewModel = hiltViewModel()) {
    // Keyed by movieId, so the load runs once per id rather than on each recomposition, and runs
    // again when the id changes.
    LaunchedEffect(movieId) {
        model.loadMovie(movieId)
    }
    val movie by model.movie.collectAsStateWithLifecycle()
    val isFavorite by model.isFavorite.collectAsStateWithLifecycle()
    movie?.let {
        // Here it is the loaded movie from let, not a lambda argument, since onFavoriteClick takes
        // none.
        MovieDetailScreen(movie = it, isFavorite = isFavorite, onFavoriteClick = { model.onFavoriteClick(it) })
    } ?: LoadingAnimation()
}

/**
 * The poster and every field of the movie; the heart adds it to the favorites or removes it.
 */
@Composable
fun MovieDetailScreen(movie: DomainMovieModel, isFavorite: Boolean, onFavoriteClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
    ) {
        // contentWidth is the whole screen width taken from the configuration, so the poster spans
        // the screen at a fixed 300 dp height.
        ImageWithGradient(
            imageUrl = movie.poster,
            contentHeight = 300.dp,
            contentWidth = LocalConfiguration.current.screenWidthDp.dp,
            itemId = movie.id
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the heart button leaves, so a long title
            // wraps instead of pushing the button off the row.
            Text(
                text = movie.title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineSmall
            )
            IconButton(onClick = onFavoriteClick) {
                // Both the icon and its description switch on isFavorite: a filled heart for a
                // favorite and an outline otherwise.
                Icon(
                    imageVector = if (isFavorite) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder,
                    contentDescription = stringResource(if (isFavorite) R.string.remove_from_favorite else R.string.favorite_movies),
                    tint = MyRed
                )
            }
        }
        InfoRow(stringResource(R.string.year_title), movie.year)
        // convertListToText turns the genre list into the single string this row shows.
        InfoRow(stringResource(R.string.genres), Convertors().convertListToText(movie.genres))
        // Example: a rating of 8.6 with 1000 votes reads 8.6 (1000); both strings are shown as
        // stored.
        InfoRow(stringResource(R.string.imdb), "${movie.imdb_rating} (${movie.imdb_votes})")
        InfoRow(stringResource(R.string.rated), movie.rated)
        InfoRow(stringResource(R.string.released_date), movie.released)
        InfoRow(stringResource(R.string.country_name), movie.country)
        InfoRow(stringResource(R.string.director_title), movie.director)
        InfoRow(stringResource(R.string.writer), movie.writer)
        InfoRow(stringResource(R.string.actors), movie.actors)
        InfoRow(stringResource(R.string.awards), movie.awards)
        InfoRow(stringResource(R.string.plot), movie.plot)
    }
}
