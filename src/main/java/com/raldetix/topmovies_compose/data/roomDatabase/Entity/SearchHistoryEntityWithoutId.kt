package com.raldetix.topmovies_compose.data.roomDatabase.Entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by the movie, so searching the same movie again replaces its row instead of adding one.
 */
@Entity(tableName = "search_history")
data class SearchHistoryEntityWithoutId(
    @PrimaryKey val movieId: Int,
    val movieTitle: String
)
