/*
 * Checks the movie detail screen, its favorite toggle and the favorites screen reached from the
 * drawer. Favorites are checked by reading the app's Room database directly, so each tap on screen
 * is matched by the stored rows. The second test starts with no favorites, adds The Dark Knight
 * from the first tab's detail and opens it again from the favorites list.
 */
package com.raldetix.topmovies_compose

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import com.raldetix.topmovies_compose.data.roomDatabase.MovieDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class MovieDetailTest {
    private val stub = StubServerRule()
    private val app = appRule()

    @get:Rule
    val rules = chain(stub, app)

    @Test
    fun detailShowsTheMovieAndTogglesItsFavorite() {
        app.waitForText("The Godfather")
        app.onNodeWithText("The Godfather").performClick()
        app.waitForText("Francis Ford Coppola")
        // The release date is shown as day, short month and year, and the genres are joined with a
        // comma and a space.
        app.onNodeWithText("24 Mar 1972").assertExists()
        app.onNodeWithText("Crime, Drama").assertExists()
        app.onNodeWithText("Awards").assertExists()

        // The icon's content description names its state: it reads Favorite movies before adding
        // and Remove from favorites after. Seeing it flip back confirms the toggle round trip.
        app.onNodeWithContentDescription("Favorite movies").performClick()
        // Polls the database because the insert completes asynchronously. The list must hold
        // exactly this one title.
        app.waitUntil(10_000) { favoriteTitles() == listOf("The Godfather") }
        app.onNodeWithContentDescription("Remove from favorites").performClick()
        app.waitUntil(10_000) { favoriteTitles().isEmpty() }
        app.onNodeWithContentDescription("Favorite movies").assertExists()
    }

    /**
     * Opens a separate Room instance on the same movie_database file the app uses, reads the first
     * emission of all favorites, maps it to titles and closes the instance. It is closed after
     * every read because waitUntil calls it repeatedly.
     */
    private fun favoriteTitles(): List<String> {
        val database = Room.databaseBuilder(context, MovieDatabase::class.java, "movie_database").build()
        return runBlocking { database.favoriteMovieDao().getAllFavoriteMovies().first().map { it.title } }
            .also { database.close() }
    }

    @Test
    fun favoritesListsTheFavoriteMoviesAndOpensThem() {
        app.waitForText("Top rated movies")
        app.openDrawer()
        app.onNodeWithText("Favorite movies").performClick()
        app.waitForText("You have no favorite movie")
        assertEquals(emptyList<String>(), favoriteTitles())

        // The first bottom-bar item shows the movie list that includes The Dark Knight.
        app.bottomBarItems()[0].performClick()
        app.waitForText("The Dark Knight")
        app.onNodeWithText("The Dark Knight").performClick()
        app.waitForText("Christopher Nolan")
        app.onNodeWithContentDescription("Favorite movies").performClick()
        // The detail screen must still be showing after the tap. The test then waits for the
        // stored row before leaving the screen.
        app.waitForText("Christopher Nolan")
        app.waitUntil(10_000) { favoriteTitles().isNotEmpty() }

        app.openDrawer()
        app.onNodeWithText("Favorite movies").performClick()
        app.waitForText("The Dark Knight")
        app.onNodeWithText("The Dark Knight").performClick()
        app.waitForText("Christopher Nolan")
    }
}
