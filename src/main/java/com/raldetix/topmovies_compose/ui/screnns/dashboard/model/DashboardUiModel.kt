package com.raldetix.topmovies_compose.ui.screnns.dashboard.model

import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.network.GenresModel

/**
 * movie fills the top-rated row, genre the chips and randomMovies the poster row.
 */
data class DashboardUiModel(
    val movie: List<DomainMovieModel>,
    val genre: List<GenresModel>,
    val randomMovies: List<DomainMovieModel>
)
