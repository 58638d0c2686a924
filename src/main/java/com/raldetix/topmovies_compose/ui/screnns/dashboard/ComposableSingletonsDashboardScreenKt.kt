/*
 * Holds one composable lambda that draws DashboardScreen with the sample movie list passed twice
 * around the sample genre list, four empty callbacks, and a pull-refresh state that is not
 * refreshing and whose refresh action does nothing.
 */
package com.raldetix.topmovies_compose.ui.screnns.dashboard

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import com.raldetix.topmovies_compose.ui.screnns.dashboard.model.DashboardUiModel
import com.raldetix.topmovies_compose.util.sampleGenreList
import com.raldetix.topmovies_compose.util.sampleMovieList

/**
 * The opt-in is required because rememberPullRefreshState is marked experimental in Compose
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
object ComposableSingletonsDashboardScreenKt {
    // Dashboard screen filled with sample data and no-op callbacks
    internal val dashboardScreenPreview: @Composable () -> Unit = {
        DashboardScreen(
            DashboardUiModel(
                sampleMovieList,
                sampleGenreList,
                sampleMovieList
            ),
            {},
            {},
            {},
            {},
            rememberPullRefreshState(
                false,
                {}
            ),
            false
        )
    }
}
