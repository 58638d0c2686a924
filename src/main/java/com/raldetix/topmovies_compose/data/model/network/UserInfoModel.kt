/*
 * The user record from register and api/user, in which only email may be null.
 */
package com.raldetix.topmovies_compose.data.model.network

data class UserInfoModel(
    val id: Int = 0,
    val name: String = "",
    val email: String? = null,
    val created_at: String = "",
    val updated_at: String = ""
)
