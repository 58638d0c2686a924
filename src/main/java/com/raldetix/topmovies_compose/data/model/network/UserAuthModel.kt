/*
 * Token response from oauth/token; the field names match the JSON keys, so Moshi needs no renames.
 */
package com.raldetix.topmovies_compose.data.model.network

data class UserAuthModel(
    val token_type: String = "",
    val expires_in: Int = 0,
    val access_token: String = "",
    val refresh_token: String = ""
)
