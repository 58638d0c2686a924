/*
 * Checks the filter on the movie list tab. Choosing Comedy and the 8 - 9 IMDb range narrows the
 * list. Tapping both choices again and leaving the filter with Back brings the full list back.
 */
package com.raldetix.topmovies_compose

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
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
class MovieListTest {
    private val stub = StubServerRule()
    private val app = appRule()

    @get:Rule
    val rules = chain(stub, app)

    @Test
    fun theListShowsOnlyTheMoviesThatMatchTheChosenFilters() {
        app.waitForText("Top rated movies")
        // The second bottom-bar item opens the list.
        app.bottomBarItems()[1].performClick()
        app.waitForText("The Shawshank Redemption")

        app.onNodeWithText("Filter").performClick()
        app.waitForText("Comedy")
        app.onNodeWithText("Comedy").performClick()
        app.onNodeWithText("8 - 9").performClick()
        // Requiring a click action picks the clickable Filter node that applies the choices.
        app.onNode(hasText("Filter") and hasClickAction()).performClick()

        app.waitForText("Back to the Future")
        // A movie must match both the genre set and the rating set, as filterRules shows, so
        // movies that fail either one are gone.
        app.onNodeWithText("The Shawshank Redemption").assertDoesNotExist()
        app.onNodeWithText("Superbad").assertDoesNotExist()

        app.onNodeWithText("Filter").performClick()
        app.waitForText("Comedy")
        // Tapping the same chips again deselects them. Leaving with Back still restores the
        // unfiltered list, with Shawshank back in it.
        app.onNodeWithText("Comedy").performClick()
        app.onNodeWithText("8 - 9").performClick()
        pressBack()
        app.waitForText("The Shawshank Redemption")
    }
}
