package com.raldetix.topmovies_compose.data.model.domain

/**
 * The movie as the screens use it; every field has a default, so a partial model can be built by
 * name.
 */
data class DomainMovieModel(
    val actors: String = "",
    val country: String = "",
    val director: String = "",
    val genres: List<String> = listOf(),
    val id: Int = 0,
    val images: List<String> = listOf(),
    val imdb_rating: String = "",
    val plot: String = "",
    val poster: String = "",
    val rated: String = "",
    val title: String = "",
    val year: String = "",
    val runTime: String = "",
    val imdb_votes: String = "",
    val released: String = "",
    val writer: String = "",
    val awards: String = "",
    val metaScore: String = ""
)
