/*
 * Builds the dashboard from up to three API calls and maps network movies to domain movies. Each
 * step returns null early on failure, so the caller gets all of it or nothing.
 */
package com.raldetix.moviesAppCompose.data.repository

import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper
import com.raldetix.topmovies_compose.data.model.network.GenresModel
import com.raldetix.topmovies_compose.data.remote.ApiClient
import com.raldetix.topmovies_compose.ui.screnns.dashboard.model.DashboardUiModel
import javax.inject.Inject

class DashboardRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val movieMapper: MovieMapper
) {
    suspend fun getGenres(): List<GenresModel>? = apiClient.getGenres().bodyNullable

    /**
     * The first page sorted by IMDb rating for the top-rated row, a random page for the posters
     * and the genres; null when any of them fails.
     */
    suspend fun getDashboardData(): DashboardUiModel? {
        val firstPage = apiClient.getMoviesPaging(1).bodyNullable ?: return null
        // With page_count 0 the range is empty and gives null, and a pick of 1 is dropped; both
        // reuse firstPage without a second fetch. For example, page_count 5 and pick 3 fetch page
        // 3.
        val randomPage = (1..firstPage.metadata.page_count).randomOrNull()
            ?.takeIf { it != 1 }
            ?.let { apiClient.getMoviesPaging(it).bodyNullable ?: return null }
            ?: firstPage
        val genres = getGenres() ?: return null
        return DashboardUiModel(
            movie = firstPage.data.map { movieMapper.buildFrom(it) }
                .sortedByDescending { it.imdb_rating.toDoubleOrNull() ?: 0.0 },
            genre = genres,
            randomMovies = randomPage.data.map { movieMapper.buildFrom(it) }
        )
    }
}
