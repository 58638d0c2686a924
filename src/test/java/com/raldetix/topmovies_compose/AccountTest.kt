/*
 * Drives the account flows through the UI under Robolectric: registration with field checks, a
 * refused duplicate registration, login with a wrong and then a right password, the logged-in
 * drawer and profile, and logout. Every test runs against the stub server and the app rules,
 * chained into one JUnit rule, and reaches screens through the bottom bar and the drawer. Small
 * helpers fill fields and press buttons by their visible labels. isLoggedIn reads the stored flag
 * from TokenManager, so each result on screen is also checked against saved state. Tests that need
 * an account start from registerUser or logIn before touching the UI.
 */
package com.raldetix.topmovies_compose

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso.pressBack
import com.raldetix.topmovies_compose.data.dataStore.TokenManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class AccountTest {
    private val stub = StubServerRule()
    private val app = appRule()

    /**
     * stub is passed to chain before app. Both stay fields so the tests can call their methods,
     * while only the chained rule is registered with JUnit.
     */
    @get:Rule
    val rules = chain(stub, app)

    /**
     * Matches on both the label and an editable-text action, so a button or heading with the same
     * text is never picked. Clearing first makes a second call replace the field's text instead of
     * appending to it.
     */
    private fun enter(label: String, text: String) = app.onNode(hasText(label) and hasSetTextAction()).run {
        performTextClearance()
        performTextInput(text)
    }

    /**
     * Requires a click action and excludes editable nodes, so a text field whose label equals the
     * button text never matches.
     */
    private fun click(label: String) = app.onNode(hasText(label) and hasClickAction() and !hasSetTextAction()).performClick()

    /**
     * Re-evaluated on every read: a fresh TokenManager is built and the first value of its
     * logged-in flow is taken, blocking the test thread.
     */
    private val isLoggedIn get() = runBlocking { TokenManager(context).getIsLoggedIn.first() }

    /**
     * Starts from the dashboard and taps the third bottom-bar item. The logged-out bar has three
     * items, and the prompt confirms that the register form is showing.
     */
    private fun openRegister() {
        app.waitForText("Top rated movies")
        app.bottomBarItems()[2].performClick()
        app.waitForText("Already have an account?")
    }

    /**
     * Fills the three fields in order and submits. Each enter clears its field first, so this can
     * be called again on the same screen.
     */
    private fun register(userName: String, email: String, password: String) {
        enter("User name", userName)
        enter("Email", email)
        enter("Password", password)
        click("Register")
    }

    private fun logInOnScreen(password: String) {
        enter("Email", EMAIL)
        enter("Password", password)
        click("Login")
    }

    @Test
    fun registerChecksTheFieldsThenOpensLogin() {
        openRegister()
        // Each value breaks its own rule, as RulesTest pins: a two-letter name, an email with
        // nothing after @, and a five-character password. All three messages appear together.
        register("An", "ann@", "short")
        app.waitForText("Please enter a valid username")
        app.onNodeWithText("Please enter a valid email").assertExists()
        app.onNodeWithText("Please enter a valid password (at least 8 characters)").assertExists()

        // Valid input leaves the register form for one with a clickable Login node. Back then
        // returns to the register form.
        register("Ann", EMAIL, PASSWORD)
        app.waitForNoText("Already have an account?")
        app.onNode(hasText("Login") and hasClickAction()).assertExists()

        pressBack()
        app.waitForIdle()
        app.onNodeWithText("Already have an account?").assertExists()
    }

    @Test
    fun registeringATakenEmailShowsTheFailure() {
        // The account created first makes this registration of EMAIL a duplicate, so the failure
        // toast shows and the screen stays on register.
        registerUser()
        openRegister()
        register("Ann", EMAIL, PASSWORD)
        app.waitForToast("Registration failed")
        app.onNodeWithText("Already have an account?").assertExists()

        // Clearing the recorded toasts means the next wait can only be satisfied by a toast from
        // the repeated click, so a retry also reports its failure.
        ShadowToast.reset()
        click("Register")
        app.waitForToast("Registration failed")
    }

    @Test
    fun loginRefusesWrongCredentialsThenSavesTheTokensAndOpensTheDashboard() {
        registerUser()
        openRegister()
        click("Login")
        app.waitForNoText("Already have an account?")

        // A wrong password must raise the failure toast and leave the stored flag false.
        logInOnScreen("wrong-password")
        app.waitForToast("The credentials were incorrect")
        assertFalse(isLoggedIn)

        // With the toast record cleared, the test visits search and comes back. No toast may
        // appear, so the earlier failure is not shown again when the login form returns.
        ShadowToast.reset()
        app.onNodeWithText("Type to search").performClick()
        app.waitForText("Type something to search")
        pressBack()
        app.waitForIdle()
        assertEquals(0, ShadowToast.shownToastCount())

        // The correct password reaches the dashboard with the four-item logged-in bar, and a
        // non-empty access token is stored.
        logInOnScreen(PASSWORD)
        app.waitForText("Top rated movies")
        app.bottomBarItems().assertCountEquals(4)
        assertTrue(isLoggedIn)
        assertTrue(runBlocking { TokenManager(context).getAccessToken.first() }.isNotEmpty())
    }

    @Test
    fun theDrawerShowsTheUsersEmailAndProfileTheirInformation() {
        logIn()
        // The bar growing to four items marks the logged-in navigation as ready before the drawer
        // is used.
        app.waitUntil(10_000) { app.bottomBarItems().fetchSemanticsNodes().size == 4 }
        app.openDrawer()
        app.waitForText(EMAIL)
        app.onNodeWithText("Profile").performClick()
        app.waitForText("User information")
        // The profile lists the name Ann.
        app.onNodeWithText("Ann").assertExists()

        pressBack()
        app.waitForText("Top rated movies")
        // Visits the drawer destinations in turn, reopening the drawer before each pick. Opening
        // Profile from Settings still leads back to the dashboard on Back.
        app.openDrawer()
        app.onNodeWithText("Favorite movies").performClick()
        app.waitForText("You have no favorite movie")
        app.openDrawer()
        app.onNodeWithText("Settings").performClick()
        app.waitForText("Theme")
        app.openDrawer()
        app.onNodeWithText("Profile").performClick()
        app.waitForText("User information")
        pressBack()
        app.waitForText("Top rated movies")
    }

    @Test
    fun logoutShowsLoginAndTheLoggedOutBars() {
        logIn()
        app.waitUntil(10_000) { app.bottomBarItems().fetchSemanticsNodes().size == 4 }
        app.openDrawer()
        app.onNodeWithText("Log out").performClick()
        // Exactly one editable Password field marks the login form. The bar then drops back to
        // three items and the stored flag turns false.
        app.waitUntil(10_000) { app.onAllNodes(hasText("Password") and hasSetTextAction()).fetchSemanticsNodes().size == 1 }
        app.bottomBarItems().assertCountEquals(3)
        app.onNode(hasText("Login") and hasClickAction()).assertExists()
        assertFalse(isLoggedIn)

        // Back from the login form lands on the dashboard with the logged-out bar still at three
        // items.
        pressBack()
        app.waitForText("Top rated movies")
        app.bottomBarItems().assertCountEquals(3)
    }
}
