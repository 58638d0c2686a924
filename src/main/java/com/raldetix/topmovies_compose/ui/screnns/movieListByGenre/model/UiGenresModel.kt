/*
 * Holds the genre row's state: each genre's id and name, and whether its movies are the ones
 * listed.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieListByGenre.model

data class UiGenresModel(val genreList: List<GenreWithFavorite>) {
    /**
     * A genre of the row; isSelected marks the one whose movies are listed.
     */
    data class GenreWithFavorite(val id: Int, val name: String, val isSelected: Boolean)
}
