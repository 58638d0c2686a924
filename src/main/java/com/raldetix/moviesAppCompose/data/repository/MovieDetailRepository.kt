/*
 * Fetches one movie by id and maps it to the domain model. A failed call or an empty body gives
 * null rather than throwing, because bodyNullable absorbs both.
 */
package com.raldetix.moviesAppCompose.data.repository

import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper
import com.raldetix.topmovies_compose.data.remote.ApiClient
import javax.inject.Inject

class MovieDetailRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val movieMapper: MovieMapper
) {
    suspend fun getMovieById(movieId: Int): DomainMovieModel? =
        apiClient.getMovieById(movieId).bodyNullable?.let { movieMapper.buildFrom(it) }
}
