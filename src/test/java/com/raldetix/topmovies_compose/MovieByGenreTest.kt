/*
 * Checks the genre row on the by-genre screen. Picking another genre replaces the listed movies
 * and moves the selection to that chip alone. A listed movie opens its detail screen, shown by the
 * director's name. Fight Club and Goodfellas serve as markers for the Drama and Crime lists served
 * by the stub.
 */
package com.raldetix.topmovies_compose

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class MovieByGenreTest {
    private val stub = StubServerRule()
    private val app = appRule()

    @get:Rule
    val rules = chain(stub, app)

    @Test
    fun theGenreRowSwitchesTheListedMovies() {
        app.waitForText("Drama")
        app.onNodeWithText("Drama").performClick()
        app.waitForText("Fight Club")

        app.onNodeWithText("Crime").performClick()
        app.waitForText("Goodfellas")
        // Waiting for Fight Club to vanish shows the list was replaced rather than extended when
        // Crime was chosen.
        app.waitForNoText("Fight Club")
        app.onNode(hasText("Crime") and isSelected()).assertExists()
        app.onNode(hasText("Drama") and isSelected()).assertDoesNotExist()

        app.onNodeWithText("Goodfellas").performClick()
        app.waitForText("Martin Scorsese")
    }
}
