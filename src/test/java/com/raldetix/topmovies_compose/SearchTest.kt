/*
 * Drives the search screen: debounced queries, results that open a movie's detail, and the history
 * of opened results with single and bulk deletes. type advances the main looper by 500 ms after
 * typing, so the debounced search runs without real waiting. searchAndOpen submits through the
 * keyboard action instead. An empty query shows the history, which lists each opened movie.
 */
package com.raldetix.topmovies_compose

import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso.pressBack
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class SearchTest {
    private val stub = StubServerRule()
    private val app = appRule()

    @get:Rule
    val rules = chain(stub, app)

    /**
     * A getter, so the node is looked up again after every recomposition.
     */
    private val searchField get() = app.onNodeWithContentDescription("Search TextField")

    /**
     * Types a query and lets the search widget's 500 ms debounce run out.
     */
    private fun type(text: String) {
        if (text.isEmpty()) searchField.performTextClearance() else searchField.performTextInput(text)
        // Idles Robolectric's main looper through the debounce window so that the delayed search
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun searchAndOpen(query: String, title: String) {
        searchField.performTextClearance()
        searchField.performTextInput(query)
        // Submits with the keyboard action instead of waiting out the debounce.
        searchField.performImeAction()
        app.waitForText(title)
        app.onNodeWithText(title).performClick()
        // Writer appears on the detail screen, which confirms that it opened before Back is
        // pressed.
        app.waitForText("Writer")
        pressBack()
    }

    @Test
    fun searchFindsMoviesByNameAndATappedResultOpensAndJoinsTheHistory() {
        app.waitForText("Type to search")
        app.onNodeWithText("Type to search").performClick()
        app.waitForText("Type something to search")

        type("zzz")
        app.waitForText("Nothing found")
        // performTextInput appends, so the field is cleared before the second query.
        searchField.performTextClearance()
        type("dark")
        app.waitForText("The Dark Knight")
        app.onNodeWithText("Inception").assertDoesNotExist()

        app.onNodeWithText("The Dark Knight").performClick()
        app.waitForText("Christopher Nolan")
        pressBack()
        // An empty query brings back the history, which now lists the opened movie.
        type("")
        app.waitForText("Delete all")
        app.onNodeWithText("The Dark Knight").assertExists()
    }

    @Test
    fun historyRowsAreDeletedOneByOneOrAllAtOnce() {
        app.waitForText("Type to search")
        app.onNodeWithText("Type to search").performClick()
        searchAndOpen("god", "The Godfather")
        searchAndOpen("dark", "The Dark Knight")
        searchAndOpen("dark", "The Dark Knight")
        type("")
        app.waitForText("Delete all")
        // The count of three pins the history after The Dark Knight was opened twice. The second
        // matched node removes only The Godfather, and after the first one no history is left.
        app.onAllNodesWithContentDescription("").assertCountEquals(3)

        app.onAllNodesWithContentDescription("")[1].performClick()
        app.waitForNoText("The Godfather")
        app.onNodeWithText("The Dark Knight").assertExists()

        app.onAllNodesWithContentDescription("")[0].performClick()
        app.waitForText("Type something to search")
    }
}
