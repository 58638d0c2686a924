/*
 * Shows the paged movie list with a button to the filter page. The selection stored in the shared
 * FilterViewModel is collected here and pushed into this screen's own view model, which filters
 * the pages it already holds.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.navigation.Screens
import com.raldetix.topmovies_compose.ui.screnns.common.MovieHorizontalLazyColumn
import com.raldetix.topmovies_compose.ui.screnns.filter.FilterViewModel

/**
 * All movies, filtered by what the shared FilterViewModel holds; the filter button opens its
 * screen.
 */
@Composable
fun MovieListScreenWithViewModel(
    navController: NavHostController,
    filterViewModel: FilterViewModel,
    model: MovieListViewModel = hiltViewModel()
) {
    val filter by filterViewModel.modelDataForMovieList.collectAsStateWithLifecycle()
    // Keyed by the filter value, so applyFilter runs again only when the selection changes, for
    // example after returning from the filter page.
    LaunchedEffect(filter) {
        model.applyFilter(filter)
    }
    // collectAsLazyPagingItems turns the paging flow into items the list reads; calling refresh on
    // these items makes the pager load again, which is how try again recovers.
    val movieList = model.movieListFlow.collectAsLazyPagingItems()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 8.dp)
    ) {
        TextButton(onClick = { navController.navigate(Screens.Filter.route) }) {
            // The icon has no description because the text beside it already names the action.
            Icon(imageVector = Icons.Rounded.FilterList, contentDescription = null)
            Text(text = stringResource(R.string.filter))
        }
        MovieHorizontalLazyColumn(
            movieList = movieList,
            onMovieClick = { navController.navigate(Screens.Detail.passMovieID(it)) },
            onTryAgainClick = { movieList.refresh() }
        )
    }
}
