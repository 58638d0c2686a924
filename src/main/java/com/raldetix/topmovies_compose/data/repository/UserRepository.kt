/*
 * Authentication and user data, layered over the network client and the token store. Login saves
 * tokens only when the call succeeds, and isLoggedIn is the token manager's own flow, not derived
 * here. Registration reports only the success flag, and user info returns whatever bodyNullable
 * yields.
 */
package com.raldetix.topmovies_compose.data.repository

import com.raldetix.topmovies_compose.data.dataStore.TokenManager
import com.raldetix.topmovies_compose.data.model.network.UserInfoModel
import com.raldetix.topmovies_compose.data.remote.ApiClient
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UserRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val tokenManager: TokenManager
) {
    val isLoggedIn: Flow<Boolean> = tokenManager.getIsLoggedIn

    /**
     * Saves the tokens when the server accepts the credentials; false means it refused them or
     * could not be reached.
     */
    suspend fun login(email: String, password: String): Boolean {
        val response = apiClient.login(email, password)
        // The save completes before the function returns, so a caller that sees true finds the
        // tokens already stored.
        if (response.isSuccessful) {
            tokenManager.saveToken(response.body)
        }
        return response.isSuccessful
    }

    suspend fun register(userName: String, email: String, password: String): Boolean =
        apiClient.register(userName, email, password).isSuccessful

    suspend fun getUserInfo(): UserInfoModel? = apiClient.getUserInfo().bodyNullable
}
