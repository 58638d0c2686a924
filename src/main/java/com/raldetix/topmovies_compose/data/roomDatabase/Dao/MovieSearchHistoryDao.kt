/*
 * Room data access for the search_history table: one Flow of every row, plus suspend calls to add
 * a row, remove one movie's row or clear the table.
 */
package com.raldetix.topmovies_compose.data.roomDatabase.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.raldetix.topmovies_compose.data.roomDatabase.Entity.SearchHistoryEntityWithoutId
import kotlinx.coroutines.flow.Flow

@Dao
interface MovieSearchHistoryDao {
    /**
     * With no ORDER BY, rows arrive in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM search_history")
    fun getAllSearchHistory(): Flow<List<SearchHistoryEntityWithoutId>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchHistory(movie: SearchHistoryEntityWithoutId)

    /**
     * Deletes by movieId, the primary key, so at most one row goes.
     */
    @Query("DELETE FROM search_history WHERE movieId = :movieId")
    suspend fun deleteSearchHistory(movieId: Int)

    @Query("DELETE FROM search_history")
    suspend fun deleteAllSearchHistory()
}
