/*
 * Checks submitting a new movie through the two upload paths, Base64 and multipart. Before each
 * test the notification permission is granted and a user is logged in. The submit form is then
 * opened from the third item of the four-item logged-in bar. fill enters valid values for the four
 * fields. assertCreated checks the detail screen, the server's copy of the movie and exactly one
 * notification, both before and after going Back.
 */
package com.raldetix.topmovies_compose

import android.Manifest
import android.app.NotificationManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso.pressBack
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SubmitMovieTest {
    private val stub = StubServerRule()
    private val app = appRule()

    @get:Rule
    val rules = chain(stub, app)

    /**
     * Reads every notification the Robolectric shadow has recorded, again on each access.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun openSubmit() {
        // Granted first so the app may post the upload notification that the tests count.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        logIn()
        app.waitUntil(10_000) { app.bottomBarItems().fetchSemanticsNodes().size == 4 }
        app.bottomBarItems()[2].performClick()
        app.waitForText("Movie title")
    }

    private fun fill(title: String) {
        app.onNode(hasText("Movie title") and hasSetTextAction()).performTextInput(title)
        // These values pass the form rules: the IMDb ID has seven digits after tt and the year has
        // four digits.
        app.onNode(hasText("IMDb ID") and hasSetTextAction()).performTextInput("tt1234567")
        app.onNode(hasText("Country") and hasSetTextAction()).performTextInput("Iran")
        app.onNode(hasText("Year") and hasSetTextAction()).performTextInput("2021")
    }

    /**
     * The created movie's detail is shown, the server has it, and a notification tells of it;
     * Back returns to the form without a second upload outcome.
     */
    private fun assertCreated(title: String) {
        app.waitForText("Released")
        app.onNodeWithText(title).assertExists()
        app.onNodeWithText("Iran").assertExists()
        // Searching the server for the exact title must return one movie that carries the country
        // entered in the form.
        val created = runBlocking { apiClient().getMoviesPagingByName(title, 1).body.data.single() }
        assertEquals("Iran", created.country)
        assertEquals(1, notifications.size)

        // The count is taken again after Back. It is still one, so returning to the form does not
        // report the upload a second time.
        pressBack()
        app.waitForIdle()
        app.onNode(hasText("Movie title") and hasSetTextAction()).assertExists()
        assertEquals(1, notifications.size)
    }

    @Test
    fun base64UploadChecksTheFieldsThenOpensTheNewMovie() {
        // Two clickable nodes carry this label, and the second one submits the form.
        app.onAllNodes(hasText("Upload Base64") and hasClickAction())[1].performClick()
        // Submitting the empty form shows the title and IMDb ID errors.
        app.waitForText("Please enter a valid title")
        app.onNodeWithText("Please enter a valid IMDb ID, like tt0111161").assertExists()

        fill("A Separation")
        app.onAllNodes(hasText("Upload Base64") and hasClickAction())[1].performClick()
        assertCreated("A Separation")
    }

    @Test
    fun multipartUploadOpensTheNewMovie() {
        // The first tap switches the form to multipart. The wait confirms two clickable labels and
        // a single title field before the form is filled.
        app.onNodeWithText("Upload multipart").performClick()
        app.waitUntil(10_000) {
            app.onAllNodes(hasText("Upload multipart") and hasClickAction()).fetchSemanticsNodes().size == 2 &&
                app.onAllNodesWithText("Movie title").fetchSemanticsNodes().size == 1
        }
        fill("The Salesman")
        app.onAllNodes(hasText("Upload multipart") and hasClickAction())[1].performClick()
        assertCreated("The Salesman")
    }
}
