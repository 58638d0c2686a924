/*
 * Checks that the dashboard's three kinds of entry point open their screens. A movie card opens
 * its detail, shown by the director's name, and a genre chip opens the by-genre list with that
 * chip selected. A View all link opens the screen that offers Filter. Back returns to the
 * dashboard between steps.
 */
package com.raldetix.topmovies_compose

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.pressBack
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class DashboardTest {
    private val stub = StubServerRule()
    private val app = appRule()

    @get:Rule
    val rules = chain(stub, app)

    @Test
    fun movieGenreAndViewAllOpenTheirScreens() {
        app.waitForText("The Godfather")
        app.onNodeWithText("The Godfather").performClick()
        app.waitForText("Francis Ford Coppola")
        pressBack()

        app.waitForText("Drama")
        app.onNodeWithText("Drama").performClick()
        app.waitForText("Fight Club")
        app.onNode(hasText("Drama") and isSelected()).assertExists()
        pressBack()

        app.waitForText("View all")
        // Index 1 takes the second View all link on the dashboard, the one that leads to the
        // filterable list.
        app.onAllNodesWithText("View all")[1].performClick()
        app.waitForText("Filter")
    }
}
