/*
 * Holds a login result as a nullable auth body and a nullable error message.
 */
package com.raldetix.topmovies_compose.data.model.network

data class Login(
    val responseBody: UserAuthModel?,
    val errorMessage: String?
)
