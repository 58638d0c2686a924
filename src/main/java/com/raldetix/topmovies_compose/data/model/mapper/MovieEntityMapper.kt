/*
 * Turns a domain movie into the favorite-movie database entity by copying each field straight
 * across, with no defaults or conversion.
 */
package com.raldetix.topmovies_compose.data.model.mapper

import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.roomDatabase.Entity.FavoriteMovieEntity
import javax.inject.Inject

class MovieEntityMapper @Inject constructor() {

    fun buildFrom(domainMovie: DomainMovieModel): FavoriteMovieEntity {


        // The arguments are positional, so they must follow the FavoriteMovieEntity constructor
        // order, with id first and title second; swapping two fields of the same type would still
        // compile but store wrong data.
        return FavoriteMovieEntity(
            domainMovie.id,
            domainMovie.title,
            domainMovie.actors,
            domainMovie.country,
            domainMovie.director,
            domainMovie.genres,
            domainMovie.images,
            domainMovie.imdb_rating,
            domainMovie.plot,
            domainMovie.poster,
            domainMovie.rated,
            domainMovie.year,
            domainMovie.runTime,
            domainMovie.imdb_votes,
            domainMovie.released,
            domainMovie.writer,
            domainMovie.awards,
            domainMovie.metaScore
        )

    }

}
