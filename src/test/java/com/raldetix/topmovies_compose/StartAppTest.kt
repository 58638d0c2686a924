/*
 * Smoke test of the first screen: after launch the dashboard must show the stub server's movies, a
 * genre, the search bar and three navigation icons, and a screenshot is saved as a PNG. Native
 * graphics mode lets the screenshot hold real pixels.
 */
package com.raldetix.topmovies_compose

import android.graphics.Bitmap
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class StartAppTest {
    private val stub = StubServerRule()
    private val app = appRule()

    @get:Rule
    val rules = chain(stub, app)

    @Test
    fun startShowsTheDashboardWithTheServersMovies() {
        app.waitForText("The Shawshank Redemption")
        app.onNodeWithText("Top rated movies").assertExists()
        app.onNodeWithText("Crime").assertExists()
        app.onNodeWithText("Type to search").assertIsDisplayed()
        // Three icons match the three-item logged-out bottom bar that the account tests also find.
        app.onAllNodesWithContentDescription("navigation icon").assertCountEquals(3)

        // The path is relative to the test's working directory, and the file is overwritten on
        // every run.
        File("target/main-screen.png").outputStream().use { app.screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
