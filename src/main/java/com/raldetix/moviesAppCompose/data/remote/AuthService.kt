/*
 * Retrofit endpoint for renewing tokens. It posts the refresh token and grant type as multipart
 * form parts to oauth/token and returns the raw Response for the caller to inspect.
 */
package com.raldetix.moviesAppCompose.data.remote

import com.raldetix.topmovies_compose.data.model.network.UserAuthModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AuthService {
    @Multipart
    @POST("oauth/token")
    suspend fun refreshTokenFromApi(
        @Part("refresh_token") refreshToken: RequestBody,
        @Part("grant_type") grantType: RequestBody
    ): Response<UserAuthModel>
}
