package com.raldetix.topmovies_compose.data.model.domain

import com.squareup.moshi.Json

/**
 * The body of a Base64 upload; poster holds the Base64 image, or null when none was picked.
 */
data class UploadMovieModel(
    val country: String = "",
    val director: String = "",
    val imdb_id: String = "",
    @Json(name = "imdb_rating") val rating: String = "",
    @Json(name = "imdb_votes") val voters: String = "",
    val poster: String?,
    val title: String = "",
    val year: Int = 0
)
