/*
 * Checks the theme and language choices on the settings screen, both on screen and in their stored
 * managers. The theme check reads a screenshot pixel, which needs native graphics mode, and
 * compares it with the theme's background colours. Recreating the activity shows that the choice
 * survives a restart. The language check switches to Persian and expects the stored locale fa and
 * a right-to-left layout. It then switches back to English.
 */
package com.raldetix.topmovies_compose

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.raldetix.topmovies_compose.data.dataStore.LocaleManager
import com.raldetix.topmovies_compose.data.dataStore.ThemeManager
import com.raldetix.topmovies_compose.ui.theme.DarkBackground
import com.raldetix.topmovies_compose.ui.theme.LightBackground
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class SettingsTest {
    private val stub = StubServerRule()
    private val app = appRule()

    @get:Rule
    val rules = chain(stub, app)

    /**
     * Waiting for Type to search makes sure the dashboard has loaded before the drawer is opened.
     */
    private fun openSettings(settings: String = "Settings") {
        app.waitForText("Type to search")
        app.openDrawer()
        app.onNodeWithText(settings).performClick()
        app.waitForText("Theme")
    }

    /**
     * The colour of a pixel of the settings screen below its rows, which shows the theme's background.
     */
    private fun backgroundColor(): Int = app.screenshot().run { getPixel(width / 2, height * 3 / 4) }

    @Test
    fun theChosenThemeIsStoredAndAppliedAtOnceAndAfterARestart() {
        openSettings()
        // Before any choice is made, the background is the light theme's colour.
        assertEquals(LightBackground.toArgb(), backgroundColor())

        app.onNodeWithText("Dark").performClick()
        // Polls the pixel because the theme change is applied asynchronously.
        app.waitUntil(10_000) { backgroundColor() == DarkBackground.toArgb() }
        assertEquals("dark", runBlocking { ThemeManager(context).getTheme.first() })

        // Recreate rebuilds the activity, so the dark background can only come from the stored
        // theme.
        app.activityRule.scenario.recreate()
        app.waitUntil(10_000) { backgroundColor() == DarkBackground.toArgb() }
    }

    @Test
    fun theChosenLanguageIsStoredAndTheScreensFollowIt() {
        openSettings()
        // Selecting the Persian label stores the locale fa and translates the screen, which the
        // wait for a Persian heading confirms.
        app.onNodeWithText("فارسی").performClick()
        app.waitForText("پوسته")
        assertEquals("fa", runBlocking { LocaleManager(context).getLocale.first() })

        // The first node with an empty content description is taken as the drawer button. In a
        // right-to-left layout it sits in the right half of the window.
        val drawerButton = app.onAllNodesWithContentDescription("")[0].fetchSemanticsNode().boundsInRoot
        assertTrue(drawerButton.left > app.activity.window.decorView.width / 2)

        app.onNodeWithText("English").performClick()
        app.waitForText("Theme")
    }
}
