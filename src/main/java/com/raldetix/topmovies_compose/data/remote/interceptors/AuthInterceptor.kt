/*
 * Adds to every outgoing request a bearer Authorization header built from the access token stored
 * by TokenManager, plus an Accept header for JSON.
 */
package com.raldetix.topmovies_compose.data.remote.interceptors

import android.content.Context

import com.raldetix.topmovies_compose.data.dataStore.TokenManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(@ApplicationContext val context: Context) :
    Interceptor {

    internal val tokenManager = TokenManager(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        // intercept must return synchronously, so the suspend token read runs under runBlocking.
        // The token is read again for each request, so a token saved by AuthAuthenticator applies
        // from the next call.
        return runBlocking (Dispatchers.IO){
            val request = chain.request().newBuilder()
            val accessToken = tokenManager.getAccessToken.first()
            request.addHeader("Authorization", "Bearer $accessToken")
            request.addHeader("Accept", "application/json")
            return@runBlocking chain.proceed(request.build())
        }
    }
}
