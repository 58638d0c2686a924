/*
 * Draws the movie dashboard from view model data and pull-to-refresh state. A stateful entry point
 * collects the combined movie-and-genre resource and a refreshing flag, then passes the data and
 * click callbacks to a stateless layout. The layout is drawn only for a Success resource; Loading
 * shows a retry screen, and any other state draws nothing. A pull gesture calls the view model's
 * refresh, and the indicator follows its isRefreshing flow. Genre chip clicks store the chosen id
 * in the shared view model before navigating.
 */
package com.raldetix.topmovies_compose.ui.screnns.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.raldetix.moviesAppCompose.data.model.ui.Resource
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.network.GenresModel
import com.raldetix.topmovies_compose.navigation.SharedViewModel
import com.raldetix.topmovies_compose.ui.screnns.common.HeaderWithViewAll
import com.raldetix.topmovies_compose.ui.screnns.common.ImageThumbnailRow
import com.raldetix.topmovies_compose.ui.screnns.common.LoadingWithTryAgain
import com.raldetix.topmovies_compose.ui.screnns.common.SuggestionChipLazyRow
import com.raldetix.topmovies_compose.ui.screnns.dashboard.model.DashboardUiModel
import com.raldetix.topmovies_compose.ui.theme.AppTheme
import com.raldetix.topmovies_compose.util.DarkAndLightPreview

/**
 * Stateful entry point that ties the view model, the shared view model and navigation to the
 * stateless DashboardScreen.
 */
@ExperimentalMaterialApi
@Composable
fun DashboardScreenWithViewModel(
    navController: NavHostController,
    dashboardViewModel: DashboardViewModel = hiltViewModel(),
    sharedViewModel: SharedViewModel
) {
    // Wraps the nav controller so the callbacks below can turn clicks into navigation.
    val onClicks = DashboardOnClicks(navController)
    // Starts as Resource.Loading, so the retry screen shows until the first value arrives.
    // Collection runs only while the lifecycle is at least STARTED.
    val topMoviesAndGenresResource by dashboardViewModel.combinedData.collectAsStateWithLifecycle(Resource.Loading)
    val isRefreshing by dashboardViewModel.isRefreshing.collectAsStateWithLifecycle()
    // The refresh state's refreshing flag is driven by the view model's flow, so the indicator
    // stays visible until the view model clears it, not just while the finger is down.
    val refreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { dashboardViewModel.refresh() },
    )
    // Binding the delegated value to a local val lets the branches smart-cast it, for example to
    // reach resource.data.
    when (val resource = topMoviesAndGenresResource) {
        is Resource.Success -> {
            DashboardScreen(
                movieAndGenre = resource.data,
                onImageClick = {
                    onClicks.onMovieClick(it)
                }, onGenreClick = {
                    sharedViewModel.updateSelectedGenreId(it)
                    onClicks.onGenreClick()
                }, onViewAllGenreClick = {
                    onClicks.onGenreClick()
                }, onViewAllMovieClick = {
                    onClicks.onViewAllMovieClick()
                },
                refreshState = refreshState,
                isRefreshing = isRefreshing
            )
        }

        is Resource.Loading -> {
            // The retry action calls the same refresh path as the pull gesture.
            LoadingWithTryAgain { dashboardViewModel.refresh() }
        }

        else -> {}
    }
}

/**
 * Stateless layout: every action is delivered through the callbacks, with movie or genre ids
 * passed as Int.
 */
@ExperimentalMaterialApi
@Composable
fun DashboardScreen(
    movieAndGenre: DashboardUiModel,
    onImageClick: (Int) -> Unit,
    onGenreClick: (Int) -> Unit,
    onViewAllGenreClick: () -> Unit,
    onViewAllMovieClick: () -> Unit,
    refreshState: PullRefreshState,
    isRefreshing: Boolean
) {

    // pullRefresh reads nested-scroll events, so the child Column must be scrollable for a drag at
    // its top to start a refresh.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(refreshState)
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Scrolls vertically as a whole, so the horizontal rows inside need no height limit from
        // the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(Modifier.height(4.dp))
            // The random-movie banner shares onImageClick with the top-rated row, so both open a
            // movie the same way.
            DashboardImageThumbnailRow(
                Modifier.height(310.dp),
                movies = movieAndGenre.randomMovies,
                onClick = onImageClick
            )
            Spacer(Modifier.height(12.dp))
            HeaderWithViewAll(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                title = stringResource(id = R.string.categories),
                onViewAllClick = onViewAllGenreClick
            )
            // Each chip click forwards its Int id to onGenreClick.
            SuggestionChipLazyRow(
                Modifier.padding(horizontal = 8.dp),
                list = movieAndGenre.genre,
                onClick = { onGenreClick(it) },
            )
            Spacer(Modifier.height(12.dp))
            HeaderWithViewAll(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                title = stringResource(id = R.string.top_rated_movies),
                onViewAllClick = onViewAllMovieClick
            )
            Spacer(Modifier.height(4.dp))
            // Gets no modifier, so it keeps the row's own default sizing, unlike the banner's
            // fixed 310 dp.
            ImageThumbnailRow(
                movies = movieAndGenre.movie,
                onItemClick = onImageClick
            )
            Spacer(Modifier.height(24.dp))
        }
        // Declared after the Column so it is drawn on top. Its own TopCenter alignment overrides
        // the Box's TopStart.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Preview of the layout with fixed sample data.
 */
@OptIn(ExperimentalMaterialApi::class)
@DarkAndLightPreview
@Composable
private fun Preview() {
    // Sample with two genres and the same single movie in both lists. Callbacks are no-ops, and
    // refreshing is false, so the indicator stays hidden.
    AppTheme {
        DashboardScreen(
            movieAndGenre = DashboardUiModel(
                genre = listOf(
                    GenresModel(
                        28,
                        "Action"
                    ), GenresModel(
                        12,
                        "Adventure"
                    )
                ),
                movie = listOf(
                    DomainMovieModel(
                        id = 1772,
                        poster = "/kypN7xnI19u0p5UnZGfnwExEmNU.jpg",
                        title = "The Flash"
                    )
                ),
                randomMovies = listOf(
                    DomainMovieModel(
                        id = 1772,
                        poster = "/kypN7xnI19u0p5UnZGfnwExEmNU.jpg",
                        title = "The Flash"
                    )
                )
            ),
            { },
            { },
            { },
            { },
            rememberPullRefreshState(refreshing = false, onRefresh = { }),
            isRefreshing = false
        )
    }
}
