/*
 * Renews the session when OkHttp reports an authentication challenge. authenticate reads the
 * stored refresh token from TokenManager and posts it with the refresh_token grant through a newly
 * built Retrofit AuthService. It then stores or deletes the tokens depending on the outcome and
 * retries the original request with the new access token. A null return tells OkHttp to stop and
 * deliver the failed response.
 */
package com.raldetix.topmovies_compose.data.remote.interceptors

import android.content.Context

import com.raldetix.moviesAppCompose.data.remote.AuthService
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.dataStore.TokenManager
import com.raldetix.topmovies_compose.data.model.network.UserAuthModel

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class AuthAuthenticator @Inject constructor(@ApplicationContext val context: Context) :
    Authenticator {

    private val tokenManager = TokenManager(context)

    override fun authenticate(
        route: Route?,
        response: Response
    ): Request? {
        // Authenticator is a blocking callback, so the DataStore read and the suspend network call
        // run inside runBlocking on the IO dispatcher.
        return runBlocking(Dispatchers.IO) {
            val refreshToken = tokenManager.getRefreshToken.first()

            val refreshTokenBody = refreshToken.toRequestBody()
            val grantType = "refresh_token".toRequestBody()

            try {
                val retrofitResponse =
                    getUpdatedToken(refreshToken = refreshTokenBody, grantType = grantType)
                // A failed refresh clears the stored tokens; Retrofit's body() is then null, so
                // the let below yields null and no retry happens.
                if (!retrofitResponse.isSuccessful) {
                    tokenManager.deleteToken()
                } else {
                    tokenManager.saveToken(retrofitResponse.body())
                }
                retrofitResponse.body()?.let { tokenModel ->
                    response.request.newBuilder().header("Authorization", "Bearer ${tokenModel.access_token}")
                        .build()
                }
            } catch (ex: Exception) {
                throw ex
            }

        }
    }

    /**
     * Builds a separate client with only a BASIC logging interceptor and neither this
     * authenticator nor AuthInterceptor, so a 401 from the refresh endpoint cannot re-enter
     * authenticate or carry the stale bearer header.
     */
    private suspend fun getUpdatedToken(
        refreshToken: RequestBody,
        grantType: RequestBody
    ): retrofit2.Response<UserAuthModel> {
        val okHttpClient: okhttp3.OkHttpClient.Builder =
            okhttp3.OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        okHttpClient.addInterceptor(loggingInterceptor)
        val apiClient =
            Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(okHttpClient.build())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .build()
                .create(AuthService::class.java)
        return apiClient.refreshTokenFromApi(
            refreshToken = refreshToken,
            grantType = grantType
        )
    }
}
