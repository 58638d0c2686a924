/*
 * Holds movie fields for an upload, carrying the poster as a nullable OkHttp multipart part; only
 * the poster lacks a default.
 */
package com.raldetix.topmovies_compose.data.model.domain

import okhttp3.MultipartBody

data class UploadMovieMultipart (
    var country: String = "",
    val director: String = "",
    val id: Int = 0,
    var imdb_id: String = "",
    val imdb_rating: String = "",
    val imdb_votes: String = "",
    val poster: MultipartBody.Part?,
    var title: String = "",
    var year: Int = 0
)
