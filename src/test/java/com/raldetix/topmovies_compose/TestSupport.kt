/*
 * Shared helpers for the Robolectric Compose tests of MainActivity. StubServerRule starts the
 * local stub API and resets the stored settings, and chain() puts it outside the Compose rule. The
 * server is therefore running and the stored state is reset before the activity launches, and the
 * server stops only after the activity is torn down. The remaining helpers register and log in
 * through the app's own network stack, poll the semantics tree or the toast shadow for up to ten
 * seconds, and capture or drive the UI.
 */
package com.raldetix.topmovies_compose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.raldetix.topmovies_compose.data.dataStore.LocaleManager
import com.raldetix.topmovies_compose.data.dataStore.ThemeManager
import com.raldetix.topmovies_compose.data.dataStore.TokenManager
import com.raldetix.topmovies_compose.data.di.NetworkModule
import com.raldetix.topmovies_compose.data.remote.ApiClient
import com.raldetix.topmovies_compose.data.remote.interceptors.AuthAuthenticator
import com.raldetix.topmovies_compose.data.remote.interceptors.AuthInterceptor
import com.raldetix.topmovies_compose.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

const val EMAIL = "ann@example.com"
/**
 * Nine characters, which passes the stub server's rule that a password must be at least 8
 * characters.
 */
const val PASSWORD = "secret123"

/**
 * A getter, so every use asks ApplicationProvider again and gets the test application's context.
 */
val context: Context get() = ApplicationProvider.getApplicationContext()

/**
 * Starts the stub server on the base_url port (unless told not to) and clears the stored login,
 * theme and language, which outlive a test in the DataStore singletons.
 */
class StubServerRule(private val startServer: Boolean = true) : ExternalResource() {
    // Built with the rule, so the stub's seed data from movies.json is loaded even when
    // startServer is false.
    val server = StubServer()

    override fun before() {
        if (startServer) server.start()
        // runBlocking makes the resets finish inside before(), ahead of the activity launch that
        // the rule chain places after it.
        runBlocking {
            TokenManager(context).deleteToken()
            ThemeManager(context).saveTheme("system")
            LocaleManager(context).saveLocale("en")
        }
    }

    // Also runs when the server was never started; stop() then finds a null server and pool and
    // does nothing.
    override fun after() = server.stop()
}

fun appRule(): AppRule = createAndroidComposeRule<MainActivity>()

/**
 * The stub rule is outer, so its before() runs first and its after() runs last around the activity
 * rule.
 */
fun chain(stub: StubServerRule, app: AppRule): RuleChain = RuleChain.outerRule(stub).around(app)

/**
 * The API client as NetworkModule builds it for the app.
 */
fun apiClient() = ApiClient(
    NetworkModule.provideApiService(context, NetworkModule.provideOkHttpClient(AuthInterceptor(context), AuthAuthenticator(context)))
)

/**
 * Registering the same email twice in one server run gives the stub's 422 "already taken" answer.
 */
fun registerUser() = runBlocking { apiClient().register("Ann", EMAIL, PASSWORD) }

/**
 * Registers a user on the stub and logs in as it, which stores the tokens as the login screen does.
 */
fun logIn() = runBlocking {
    registerUser()
    UserRepository(apiClient(), TokenManager(context)).login(EMAIL, PASSWORD)
}

/**
 * waitUntil polls the condition and throws once 10_000 ms pass without it holding.
 */
fun AppRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

fun AppRule.waitForNoText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

/**
 * Toasts are shown from effects, which run only while the main looper is idled.
 */
fun AppRule.waitForToast(text: String) = waitUntil(10_000) {
    waitForIdle()
    // Only the latest toast is compared, so a toast replaced by a newer one before this check
    // never matches.
    ShadowToast.getTextOfLatestToast() == text
}

/**
 * What the window shows, drawn as the screen would (needs the native graphics mode).
 */
fun AppRule.screenshot(): Bitmap {
    val view = activity.window.decorView
    // The bitmap takes the decor view's size, and createBitmap throws if the view is not yet laid
    // out and that size is zero.
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}

fun AppRule.bottomBarItems(): SemanticsNodeInteractionCollection = onAllNodesWithContentDescription("navigation icon")

/**
 * The drawer button is the first icon with an empty description.
 */
fun AppRule.openDrawer() = onAllNodesWithContentDescription("")[0].performClick()
