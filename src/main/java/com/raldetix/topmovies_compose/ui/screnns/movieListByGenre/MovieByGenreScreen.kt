/*
 * Shows movies filtered by genre: a Hilt-provided view model supplies genre chips and a paged
 * movie list, and a stateless layout draws them under pull-to-refresh. The wrapper passes the
 * shared genre id to the view model as a query. It collects three flows: the screen resource, the
 * paging items and the refresh flag. User actions go back to the view model or to navigation. The
 * layout stacks the genre row above the movie list and draws the refresh indicator on top.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieListByGenre

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.raldetix.moviesAppCompose.data.model.ui.Resource
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.navigation.SharedViewModel
import com.raldetix.topmovies_compose.ui.screnns.common.LoadingAnimation
import com.raldetix.topmovies_compose.ui.screnns.common.MovieHorizontalLazyColumn
import com.raldetix.topmovies_compose.ui.screnns.movieListByGenre.model.UiGenresModel

@Composable
fun MovieByGenreScreenWithViewModel(
    navController: NavHostController,
    model: MovieByGenreViewModel = hiltViewModel(),
    sharedViewModel: SharedViewModel
) {
    val onClicks = MovieByGenreOnClicks(navController)
    val genreId = sharedViewModel.genreId

    // Keyed on the shared genre id, so the query is resubmitted only when that id changes, not on
    // every recomposition.
    LaunchedEffect(key1 = genreId) {
        model.submitQuery(genreId)
    }
    // Starts as Resource.Loading so the spinner shows until the first emission; any state other
    // than Loading or Success falls to the empty else branch and draws nothing.
    val dataFlow = model.dataForMovieByGenreScreen.collectAsStateWithLifecycle(Resource.Loading)
    // Collected outside the when, so the paging items exist whatever state the screen resource is
    // in.
    val movieList = model.movieByGenreFlow.collectAsLazyPagingItems()
    val isRefreshing = model.isRefreshing.collectAsStateWithLifecycle()
    // A pull gesture calls refresh, and the indicator follows the view model's isRefreshing flag
    // rather than local state.
    val refreshState = rememberPullRefreshState(isRefreshing.value, {
        model.refresh()
    })

    when (val data = dataFlow.value) {
        is Resource.Loading -> {
            LoadingAnimation()
        }

        is Resource.Success -> {
            // On a genre click the selected id is updated before the query is submitted, so the
            // highlighted chip and the listed movies use the same id.
            MovieByGenreScreen(
                genreList = data.data.genreList,
                movieList = movieList,
                onGenreClick = { genre ->
                    model.updateSelectedGenreId(genre)
                    model.submitQuery(genre)
                },
                onMovieClick = {
                    onClicks.onMovieClick(it)
                },
                isRefreshing = isRefreshing.value,
                refreshState = refreshState,
                onTryAgainClick = {
                    model.refresh()
                }
            )
        }

        else -> {}
    }
}

@Composable
fun MovieByGenreScreen(
    modifier: Modifier = Modifier,
    genreList: List<UiGenresModel.GenreWithFavorite>,
    movieList: LazyPagingItems<DomainMovieModel>,
    onGenreClick: (Int) -> Unit,
    onMovieClick: (Int) -> Unit,
    refreshState: PullRefreshState,
    isRefreshing: Boolean,
    onTryAgainClick: () -> Unit
) {
    // pullRefresh sits on the outer Box, so the gesture works over both the genre row and the
    // movie list.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(refreshState)
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's modifier is reused here and for the movie list, so anything the caller
            // sets also applies to both children.
            GenreFilterLazyRow(
                modifier = modifier.padding(horizontal = 8.dp),
                genreList = genreList,
                onGenreClick = onGenreClick
            )
            Spacer(modifier = Modifier.height(12.dp))
            MovieHorizontalLazyColumn(
                modifier = modifier.padding(horizontal = 8.dp),
                movieList = movieList,
                onMovieClick = onMovieClick,
                onTryAgainClick = onTryAgainClick
            )
        }
        // Declared after the Column, so it draws above the content.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
