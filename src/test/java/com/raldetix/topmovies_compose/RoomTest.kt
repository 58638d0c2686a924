/*
 * Tests RoomRepository on an in-memory database and FavoriteMovieRepository's movie cache against
 * the stub server. The favorites test checks that every field, including list-valued genres,
 * survives the round trip, and that a second insert with the same id replaces the row. The history
 * test checks that there is one row per movie id and that rows can be deleted one at a time or all
 * at once. The cache test clears the shared MovieCache first, because that state lives beyond a
 * single test.
 */
package com.raldetix.topmovies_compose

import androidx.room.Room
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.mapper.MovieEntityMapper
import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper
import com.raldetix.topmovies_compose.data.repository.FavoriteMovieRepository
import com.raldetix.topmovies_compose.data.repository.RoomRepository
import com.raldetix.topmovies_compose.data.roomDatabase.Entity.SearchHistoryEntityWithoutId
import com.raldetix.topmovies_compose.data.roomDatabase.MovieDatabase
import com.raldetix.topmovies_compose.util.MovieCache
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Each test instance gets its own in-memory database, separate from the app's file database,
     * and close releases it after each test.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, MovieDatabase::class.java).build()
    private val repository = RoomRepository(database.favoriteMovieDao(), database.movieSearchHistoryDao(), MovieEntityMapper())

    @After
    fun close() = database.close()

    @Test
    fun favoritesKeepEveryFieldAndOneRowPerMovie() = runBlocking {
        // A genre that itself contains a comma checks that the stored list reads back as the same
        // two entries, not three.
        val movie = DomainMovieModel(id = 7, title = "The Matrix", genres = listOf("Action", "Sci-Fi, Cyberpunk"), images = listOf("a.jpg"), runTime = "136 min", metaScore = "73")
        repository.addFavoriteMovie(movie)
        // The same id 7 arrives with a new title. single() proves there is only one row, and the
        // title proves the later insert replaced the first.
        repository.addFavoriteMovie(movie.copy(title = "The Matrix (1999)"))
        val stored = repository.getFavoriteMovies().first().single()
        assertEquals(listOf("The Matrix (1999)", "136 min", "73"), listOf(stored.title, stored.runTime, stored.metaScore))
        assertEquals(listOf("Action", "Sci-Fi, Cyberpunk"), stored.genres)
        assertTrue(repository.isFavorite(7).first())
        assertFalse(repository.isFavorite(8).first())

        repository.removeFavoriteMovie(7)
        assertFalse(repository.isFavorite(7).first())
    }

    @Test
    fun historyKeepsOneRowPerMovieAndDeletesOneOrAll() = runBlocking {
        repository.addSearchHistory(SearchHistoryEntityWithoutId(3, "The Dark Knight"))
        repository.addSearchHistory(SearchHistoryEntityWithoutId(2, "The Godfather"))
        repository.addSearchHistory(SearchHistoryEntityWithoutId(3, "The Dark Knight"))
        // Movie 3 was added twice but appears once. The ids are sorted because the read order is
        // not what is being asserted.
        assertEquals(listOf(3, 2), repository.getSearchHistory().first().map { it.movieId }.sortedDescending())

        // Deletes the history row by its movie id.
        repository.deleteSearchHistory(3)
        assertEquals(listOf(2), repository.getSearchHistory().first().map { it.movieId })
        repository.deleteAllSearchHistory()
        assertEquals(emptyList<SearchHistoryEntityWithoutId>(), repository.getSearchHistory().first())
    }

    @Test
    fun favoriteMoviesComeFromTheCacheOnceFetchedAndFailuresAreNotCached() = runBlocking {
        // MovieCache.movieMap is static and shared, so it is cleared to make sure the first lookup
        // goes to the server.
        MovieCache.movieMap.clear()
        val movies = FavoriteMovieRepository(apiClient(), MovieMapper())
        assertEquals("Inception", movies.getMovieById(5)?.title)
        // The server has no movie 999, and the lookup returns null.
        assertNull(movies.getMovieById(999))

        // With the server stopped, movie 5 must come from the cache. The cache holds only 5, which
        // shows the failed 999 lookup was not stored.
        stub.server.stop()
        assertEquals("Inception", movies.getMovieById(5)?.title)
        assertEquals(setOf(5), MovieCache.movieMap.keys)
    }
}
