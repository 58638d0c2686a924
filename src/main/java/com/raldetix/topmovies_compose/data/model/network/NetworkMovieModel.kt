package com.raldetix.topmovies_compose.data.model.network

/**
 * A movie as the API sends it; any field may be missing, so all are nullable.
 */
data class NetworkMovieModel(
    val actors: String? = null,
    val country: String? = null,
    val director: String? = null,
    val genres: List<String>? = null,
    val id: Int? = null,
    val images: List<String>? = null,
    val imdb_rating: String? = null,
    val plot: String? = null,
    val poster: String? = null,
    val rated: String? = null,
    val title: String? = null,
    val year: String? = null,
    val runtime: String? = null,
    val imdb_votes: String? = null,
    val released: String? = null,
    val writer: String? = null,
    val awards: String? = null,
    val metascore: String? = null
)
