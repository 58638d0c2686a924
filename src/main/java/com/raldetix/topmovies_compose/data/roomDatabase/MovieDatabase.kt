/*
 * The Room database holding the favorites and search-history tables, with one DAO per table; Room
 * generates the implementation of this abstract class.
 */
package com.raldetix.topmovies_compose.data.roomDatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.raldetix.topmovies_compose.data.roomDatabase.Dao.FavoriteMovieDao
import com.raldetix.topmovies_compose.data.roomDatabase.Dao.MovieSearchHistoryDao
import com.raldetix.topmovies_compose.data.roomDatabase.Entity.FavoriteMovieEntity
import com.raldetix.topmovies_compose.data.roomDatabase.Entity.SearchHistoryEntityWithoutId
import com.raldetix.topmovies_compose.util.Convertors

@Database(
    entities = [FavoriteMovieEntity::class, SearchHistoryEntityWithoutId::class],
    version = 1,
    exportSchema = false
)
/**
 * Registered at database level, so its conversions apply to every entity and DAO here.
 */
@TypeConverters(Convertors::class)
abstract class MovieDatabase : RoomDatabase() {
    abstract fun favoriteMovieDao(): FavoriteMovieDao

    abstract fun movieSearchHistoryDao(): MovieSearchHistoryDao
}
