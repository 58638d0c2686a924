/*
 * Uploads a new movie in either of the two formats ApiClient offers and maps the server's reply to
 * a domain movie. A failed call and an empty body both give null.
 */
package com.raldetix.topmovies_compose.data.repository

import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.domain.UploadMovieModel
import com.raldetix.topmovies_compose.data.model.domain.UploadMovieMultipart
import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper
import com.raldetix.topmovies_compose.data.remote.ApiClient
import javax.inject.Inject

/**
 * Each upload returns the movie the server created, or null when it refused it.
 */
class SubmitMovieRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val movieMapper: MovieMapper
) {
    /**
     * Both uploads share MovieMapper, so either path yields the same domain model shape.
     */
    suspend fun uploadMovieBase64(movie: UploadMovieModel): DomainMovieModel? =
        apiClient.uploadMovieBase64(movie).bodyNullable?.let { movieMapper.buildFrom(it) }

    suspend fun uploadMovieMultipart(movie: UploadMovieMultipart): DomainMovieModel? =
        apiClient.uploadMovieMultipart(movie).bodyNullable?.let { movieMapper.buildFrom(it) }
}
