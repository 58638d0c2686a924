/*
 * Wraps ApiService for the repositories. Each method builds its request from plain values (form
 * parts, a JSON map or a part map) and runs it through safeApiCall. Callers therefore only check
 * isSuccessful or read bodyNullable, and every return type is a SimpleResponse of the endpoint's
 * model.
 */
package com.raldetix.topmovies_compose.data.remote

import com.raldetix.moviesAppCompose.data.remote.SimpleResponse
import com.raldetix.moviesAppCompose.data.remote.SimpleResponse.Companion.safeApiCall
import com.raldetix.topmovies_compose.data.model.domain.UploadMovieModel
import com.raldetix.topmovies_compose.data.model.domain.UploadMovieMultipart
import com.raldetix.topmovies_compose.data.model.network.GenresModel
import com.raldetix.topmovies_compose.data.model.network.NetworkMovieModel
import com.raldetix.topmovies_compose.data.model.network.PagingModel
import com.raldetix.topmovies_compose.data.model.network.UserAuthModel
import com.raldetix.topmovies_compose.data.model.network.UserInfoModel
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject

/**
 * Every call goes through safeApiCall, so a failed request comes back as an unsuccessful
 * SimpleResponse instead of an exception.
 */
class ApiClient @Inject constructor(private val apiService: ApiService) {

    suspend fun login(email: String, password: String): SimpleResponse<UserAuthModel> = safeApiCall {
        // The token endpoint takes form parts. grant_type is fixed to password, and the email goes
        // in the username part, matching the order of ApiService.login's parameters.
        apiService.login("password".toRequestBody(), email.toRequestBody(), password.toRequestBody())
    }

    suspend fun register(name: String, email: String, password: String): SimpleResponse<UserInfoModel> =
        safeApiCall { apiService.register(mapOf("email" to email, "password" to password, "name" to name)) }

    suspend fun getUserInfo(): SimpleResponse<UserInfoModel> = safeApiCall { apiService.getUserInfo() }

    suspend fun getMoviesPaging(page: Int): SimpleResponse<PagingModel> =
        safeApiCall { apiService.getMoviesPaging(page) }

    /**
     * The name goes out as the q query parameter on the same movies path as getMoviesPaging.
     */
    suspend fun getMoviesPagingByName(name: String, page: Int): SimpleResponse<PagingModel> =
        safeApiCall { apiService.getMoviesPagingByName(name, page) }

    suspend fun getMovieById(id: Int): SimpleResponse<NetworkMovieModel> =
        safeApiCall { apiService.getMovieById(id) }

    suspend fun getGenres(): SimpleResponse<List<GenresModel>> = safeApiCall { apiService.getGenres() }

    suspend fun getMoviesByGenre(genreId: Int, page: Int): SimpleResponse<PagingModel> =
        safeApiCall { apiService.getMoviesByGenre(genreId, page) }

    suspend fun uploadMovieBase64(movie: UploadMovieModel): SimpleResponse<NetworkMovieModel> =
        safeApiCall { apiService.uploadMovieBase64(movie) }

    /**
     * Each text field becomes its own RequestBody part, with year turned into a string first. The
     * poster part is passed as is, and Retrofit leaves a null part out, so no image is sent.
     */
    suspend fun uploadMovieMultipart(movie: UploadMovieMultipart): SimpleResponse<NetworkMovieModel> {
        val fields = mapOf(
            "title" to movie.title,
            "imdb_id" to movie.imdb_id,
            "country" to movie.country,
            "year" to movie.year.toString(),
            "director" to movie.director,
            "imdb_rating" to movie.imdb_rating,
            "imdb_votes" to movie.imdb_votes
        ).mapValues { it.value.toRequestBody() }
        return safeApiCall { apiService.uploadMovieMultipart(fields, movie.poster) }
    }
}
