/*
 * Resolves a movie by id, returning the shared MovieCache entry when present and otherwise
 * fetching it through ApiClient, mapping it with MovieMapper and caching the result.
 */
package com.raldetix.topmovies_compose.data.repository

import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper
import com.raldetix.topmovies_compose.data.remote.ApiClient
import com.raldetix.topmovies_compose.util.MovieCache
import javax.inject.Inject

class FavoriteMovieRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val movieMapper: MovieMapper
) {

    suspend fun getMovieById (movieId: Int): DomainMovieModel? {
        val cachedMovie = MovieCache.movieMap.get(movieId)

        // A cache hit skips the network.
        return if(cachedMovie != null){
            cachedMovie
        } else {
            val simpleResponse = apiClient.getMovieById(movieId)
            // An unsuccessful response yields null and leaves the cache untouched, so a later call
            // retries the request.
            when(simpleResponse.isSuccessful){
                true -> {
                    movieMapper.buildFrom(simpleResponse.body).also {
                        MovieCache.movieMap.put(movieId, it)
                    }
                }
                else -> null
            }
        }
    }

}
