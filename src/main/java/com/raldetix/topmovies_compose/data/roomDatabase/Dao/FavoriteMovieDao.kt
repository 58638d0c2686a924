/*
 * Room data access for the favorite_movie table, keyed by movie id: reads are Flows that emit
 * again when the table changes, and writes are suspend calls.
 */
package com.raldetix.topmovies_compose.data.roomDatabase.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.raldetix.topmovies_compose.data.roomDatabase.Entity.FavoriteMovieEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteMovieDao {
    @Query("SELECT * FROM favorite_movie")
    fun getAllFavoriteMovies(): Flow<List<FavoriteMovieEntity>>

    @Query("SELECT EXISTS(SELECT 1 FROM favorite_movie WHERE id = :movieId)")
    fun isFavorite(movieId: Int): Flow<Boolean>

    /**
     * REPLACE overwrites a row with the same id, so adding a favorite again updates it instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteMovie(movie: FavoriteMovieEntity)

    /**
     * Deleting an id that is not there removes nothing and raises no error.
     */
    @Query("DELETE FROM favorite_movie WHERE id = :movieId")
    suspend fun deleteFavoriteMovie(movieId: Int)
}
