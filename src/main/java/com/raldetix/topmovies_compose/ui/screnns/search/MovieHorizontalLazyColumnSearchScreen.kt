/*
 * Picks what the body of the search tab shows, based on the query and the paging state: the
 * history list, a hint, a loading animation, an empty message or the paged results. CenteredText
 * draws the two messages. A click on a result calls onMovieClick with that movie's id and title.
 */
package com.raldetix.topmovies_compose.ui.screnns.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.ui.screnns.common.LoadingAnimation
import com.raldetix.topmovies_compose.ui.screnns.common.MovieHorizontalItem

/**
 * With no query it shows the search history, or a hint when that is empty; with one, the results
 * or nothing_found.
 */
@Composable
fun MovieHorizontalLazyColumnSearchScreen(
    movies: LazyPagingItems<DomainMovieModel>,
    onMovieClick: (movieId: Int, movieTitle: String) -> Unit,
    userSearch: String,
    movieHistoryItemCount: Int
) {
    // The branches are tried in order, so a blank query never reaches the paging checks. For
    // example, query "" with 3 history items shows the history, and with 0 items shows the hint.
    when {
        userSearch.isBlank() && movieHistoryItemCount > 0 -> SearchHistoryScreenWithViewModel()
        userSearch.isBlank() -> CenteredText(stringResource(R.string.type_something_to_search))
        // Only the refresh state is checked, so loading later pages keeps the current list on
        // screen.
        movies.loadState.refresh is LoadState.Loading -> LoadingAnimation()
        movies.itemCount == 0 -> CenteredText(stringResource(R.string.nothing_found))
        else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Keying rows by movie id keeps each row's state with its movie when pages shift. A
            // null item draws nothing, because of the let.
            items(items = movies, key = { it.id }) { movie ->
                movie?.let { MovieHorizontalItem(movie = it, onRowClick = { _ -> onMovieClick(it.id, it.title) }) }
            }
        }
    }
}

@Composable
private fun CenteredText(text: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = text, color = MaterialTheme.colorScheme.onBackground)
    }
}
