/*
 * Holds paging counts, each defaulting to 0, though current_page is a string.
 */
package com.raldetix.topmovies_compose.data.model.network

data class Metadata(
    val current_page: String = "",
    val page_count: Int = 0,
    val per_page: Int = 0,
    val total_count: Int = 0,
)
