/*
 * Pairs a genre id with its name, defaulting to 0 and empty.
 */
package com.raldetix.topmovies_compose.data.model.network

data class GenresModel(
    val id: Int = 0,
    val name: String = "",
)
