/*
 * Launches with the stub server not yet running, so the first dashboard load fails and offers Try
 * again; once the server starts, tapping it must load the movies.
 */
package com.raldetix.topmovies_compose

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTryAgainTest {
    private val stub = StubServerRule(startServer = false)
    private val app = appRule()

    @get:Rule
    val rules = chain(stub, app)

    @Test
    fun aFailedLoadOffersTryAgainWhichLoadsOnceTheServerAnswers() {
        app.waitForText("Try again")
        // The server starts only after the failure is on screen, so the movies can only come from
        // the retry.
        stub.server.start()
        app.onNodeWithText("Try again").performClick()
        app.waitForText("The Shawshank Redemption")
    }
}
