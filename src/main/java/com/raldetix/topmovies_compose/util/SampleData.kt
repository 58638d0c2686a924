/*
 * Fixed movies and genres for Compose previews. SampleDashboardModel feeds one DashboardUiModel to
 * previews that take a parameter.
 */
package com.raldetix.topmovies_compose.util

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.network.GenresModel
import com.raldetix.topmovies_compose.ui.screnns.dashboard.model.DashboardUiModel

// Data for previews only.
val sampleMovie1 = DomainMovieModel(
    id = 1,
    title = "The Shawshank Redemption",
    country = "USA",
    genres = listOf("Crime", "Drama"),
    imdb_rating = "9.3",
    year = "1994"
)

/**
 * The second movie omits year and is given a single genre.
 */
val sampleMovieList = listOf(
    sampleMovie1,
    DomainMovieModel(id = 2, title = "The Godfather", country = "USA", genres = listOf("Crime"), imdb_rating = "9.2")
)

val sampleGenreList = listOf(GenresModel(1, "Crime"), GenresModel(2, "Drama"))

class SampleDashboardModel : PreviewParameterProvider<DashboardUiModel> {
    // One value in the sequence gives exactly one preview; sampleMovieList is passed in both list
    // positions.
    override val values = sequenceOf(DashboardUiModel(sampleMovieList, sampleGenreList, sampleMovieList))
}
