/*
 * One page of movies plus its metadata; both default to empty values when missing.
 */
package com.raldetix.topmovies_compose.data.model.network

data class PagingModel(
    val data: List<NetworkMovieModel> = emptyList(),
    val metadata: Metadata = Metadata()
)
