/*
 * Sits between the view models and the two DAOs. Favorites and search history are read as flows
 * from the DAOs, and writes are suspend calls. Favorites are stored as entities that
 * MovieEntityMapper builds from the domain movie, while search history entries pass through
 * unchanged.
 */
package com.raldetix.topmovies_compose.data.repository

import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.mapper.MovieEntityMapper
import com.raldetix.topmovies_compose.data.roomDatabase.Dao.FavoriteMovieDao
import com.raldetix.topmovies_compose.data.roomDatabase.Dao.MovieSearchHistoryDao
import com.raldetix.topmovies_compose.data.roomDatabase.Entity.FavoriteMovieEntity
import com.raldetix.topmovies_compose.data.roomDatabase.Entity.SearchHistoryEntityWithoutId
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RoomRepository @Inject constructor(
    private val favoriteMovieDao: FavoriteMovieDao,
    private val searchHistoryDao: MovieSearchHistoryDao,
    private val movieEntityMapper: MovieEntityMapper
) {
    fun getFavoriteMovies(): Flow<List<FavoriteMovieEntity>> = favoriteMovieDao.getAllFavoriteMovies()

    fun isFavorite(movieId: Int): Flow<Boolean> = favoriteMovieDao.isFavorite(movieId)

    /**
     * The domain movie is mapped to an entity before insertion, while removal below needs only the
     * id.
     */
    suspend fun addFavoriteMovie(movie: DomainMovieModel) =
        favoriteMovieDao.insertFavoriteMovie(movieEntityMapper.buildFrom(movie))

    suspend fun removeFavoriteMovie(movieId: Int) = favoriteMovieDao.deleteFavoriteMovie(movieId)

    fun getSearchHistory(): Flow<List<SearchHistoryEntityWithoutId>> = searchHistoryDao.getAllSearchHistory()

    /**
     * The entry is handed to the DAO as given, with no mapping.
     */
    suspend fun addSearchHistory(movie: SearchHistoryEntityWithoutId) = searchHistoryDao.insertSearchHistory(movie)

    suspend fun deleteSearchHistory(movieId: Int) = searchHistoryDao.deleteSearchHistory(movieId)

    suspend fun deleteAllSearchHistory() = searchHistoryDao.deleteAllSearchHistory()
}
