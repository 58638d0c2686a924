/*
 * The one-time outcomes of a login attempt; Error carries the message to show.
 */
package com.raldetix.topmovies_compose.ui.screnns.login.model

sealed class LoginResponseModel {
    object Loading : LoginResponseModel()
    object Success : LoginResponseModel()
    data class Error(val error: String) : LoginResponseModel()
}
