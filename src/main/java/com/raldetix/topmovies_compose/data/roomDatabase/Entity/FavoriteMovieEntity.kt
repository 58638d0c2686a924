/*
 * A Room row for one favorite movie, keyed by id. The two list columns can only be stored through
 * the type converters registered on the database.
 */
package com.raldetix.topmovies_compose.data.roomDatabase.Entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_movie")
data class FavoriteMovieEntity(
    @PrimaryKey val id: Int,
    val title: String,
    val actors: String,
    val country: String,
    val director: String,
    val genres: List<String>,
    val images: List<String>,
    val imdb_rating: String,
    val plot: String,
    val poster: String,
    val rated: String,
    val year: String,
    val runTime: String,
    val imdb_votes: String,
    val released: String,
    val writer: String,
    val awards: String,
    val metaScore: String
)
