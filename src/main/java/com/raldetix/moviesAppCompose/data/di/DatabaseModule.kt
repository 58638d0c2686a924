/*
 * Gives the singleton component one Room database, named movie_database and built on the
 * application context, and hands out both DAOs from that same database instance.
 */
package com.raldetix.moviesAppCompose.data.di

import android.content.Context
import androidx.room.Room
import com.raldetix.topmovies_compose.data.roomDatabase.Dao.FavoriteMovieDao
import com.raldetix.topmovies_compose.data.roomDatabase.Dao.MovieSearchHistoryDao
import com.raldetix.topmovies_compose.data.roomDatabase.MovieDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Singleton scope keeps one database per component, so both DAO providers below draw from it.
     */
    @Provides
    @Singleton
    fun providesMovieDatabase(@ApplicationContext context: Context): MovieDatabase =
        Room.databaseBuilder(context, MovieDatabase::class.java, "movie_database").build()

    /**
     * Unscoped: each injection asks the shared database for its DAO again.
     */
    @Provides
    fun providesFavoriteMovieDao(database: MovieDatabase): FavoriteMovieDao = database.favoriteMovieDao()

    @Provides
    fun providesMovieSearchHistoryDao(database: MovieDatabase): MovieSearchHistoryDao =
        database.movieSearchHistoryDao()
}
