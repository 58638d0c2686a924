/*
 * Declares the server's HTTP endpoints for Retrofit: auth and user calls, paged movie lists (all,
 * by name, by genre), a single movie, genres and two upload forms. Every method returns Response
 * rather than the body, so HTTP errors arrive as values that ApiClient wraps.
 */
package com.raldetix.topmovies_compose.data.remote

import com.raldetix.topmovies_compose.data.model.domain.UploadMovieModel
import com.raldetix.topmovies_compose.data.model.network.GenresModel
import com.raldetix.topmovies_compose.data.model.network.NetworkMovieModel
import com.raldetix.topmovies_compose.data.model.network.PagingModel
import com.raldetix.topmovies_compose.data.model.network.UserAuthModel
import com.raldetix.topmovies_compose.data.model.network.UserInfoModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @Multipart
    @POST("oauth/token")
    suspend fun login(
        @Part("grant_type") grantType: RequestBody,
        @Part("username") username: RequestBody,
        @Part("password") password: RequestBody
    ): Response<UserAuthModel>

    @POST("api/v1/register")
    suspend fun register(@Body user: Map<String, String>): Response<UserInfoModel>

    @GET("api/user")
    suspend fun getUserInfo(): Response<UserInfoModel>

    @GET("api/v1/movies")
    suspend fun getMoviesPaging(@Query("page") page: Int): Response<PagingModel>

    /**
     * Same path as getMoviesPaging, with q added alongside page.
     */
    @GET("api/v1/movies")
    suspend fun getMoviesPagingByName(@Query("q") name: String, @Query("page") page: Int): Response<PagingModel>

    @GET("api/v1/movies/{id}")
    suspend fun getMovieById(@Path("id") id: Int): Response<NetworkMovieModel>

    @GET("api/v1/genres")
    suspend fun getGenres(): Response<List<GenresModel>>

    @GET("api/v1/genres/{id}/movies")
    suspend fun getMoviesByGenre(@Path("id") genreId: Int, @Query("page") page: Int): Response<PagingModel>

    @POST("api/v1/movies")
    suspend fun uploadMovieBase64(@Body movie: UploadMovieModel): Response<NetworkMovieModel>

    @Multipart
    @POST("api/v1/movies/multi")
    suspend fun uploadMovieMultipart(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part poster: MultipartBody.Part?
    ): Response<NetworkMovieModel>
}
