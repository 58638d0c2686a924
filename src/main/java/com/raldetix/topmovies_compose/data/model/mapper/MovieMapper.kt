/*
 * Builds a domain movie from a network movie that may be null, replacing each missing value with
 * an empty default.
 */
package com.raldetix.topmovies_compose.data.model.mapper

import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.network.NetworkMovieModel
import javax.inject.Inject

class MovieMapper @Inject constructor() {

    /**
     * A null argument gives a movie with every string empty, both lists empty and id 0, rather
     * than throwing.
     */
    fun buildFrom(networkMovieModel: NetworkMovieModel?): DomainMovieModel {
        // The arguments are positional in DomainMovieModel order; network runtime and metascore
        // feed the domain's runTime and metaScore, and year stays a string.
        return DomainMovieModel(
            networkMovieModel?.actors ?: "",
            networkMovieModel?.country ?: "",
            networkMovieModel?.director ?: "",
            networkMovieModel?.genres ?: listOf(),
            networkMovieModel?.id ?: 0,
            networkMovieModel?.images ?: listOf(),
            networkMovieModel?.imdb_rating ?: "",
            networkMovieModel?.plot ?: "",
            networkMovieModel?.poster ?: "",
            networkMovieModel?.rated ?: "",
            networkMovieModel?.title ?: "",
            networkMovieModel?.year ?: "",
            networkMovieModel?.runtime ?: "",
            networkMovieModel?.imdb_votes ?: "",
            networkMovieModel?.released ?: "",
            networkMovieModel?.writer ?: "",
            networkMovieModel?.awards ?: "",
            networkMovieModel?.metascore ?: ""
        )
    }
}
