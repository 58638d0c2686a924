/*
 * Simulates losing and regaining the network through Robolectric's ConnectivityManager shadow and
 * checks that the UI follows. The active network and its info are captured while connected, so the
 * same objects can be restored later and passed to the app's registered callbacks.
 */
package com.raldetix.topmovies_compose

import android.net.ConnectivityManager
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {
    private val stub = StubServerRule()
    private val app = appRule()

    @get:Rule
    val rules = chain(stub, app)

    @Test
    fun losingTheNetworkShowsTheBannerAndTheNoInternetScreenUntilItReturns() {
        val systemManager = context.getSystemService(ConnectivityManager::class.java)!!
        val connectivityManager = shadowOf(systemManager)
        val network = systemManager.activeNetwork
        val networkInfo = systemManager.activeNetworkInfo
        app.waitForText("The Shawshank Redemption")

        // Clearing the active info alone does not notify the app. The registered callbacks are
        // invoked by hand, on the UI thread, with onLost.
        connectivityManager.setActiveNetworkInfo(null)
        app.runOnUiThread { connectivityManager.networkCallbacks.forEach { it.onLost(network!!) } }
        app.waitForText("No internet connection")
        // The message appears twice, once in the banner and once on the no-internet screen, and
        // the movie list is gone.
        app.onAllNodesWithText("No internet connection").assertCountEquals(2)
        app.onAllNodesWithText("The Shawshank Redemption").assertCountEquals(0)

        // Restoring the saved info and calling onAvailable must hide both messages and bring the
        // list back.
        connectivityManager.setActiveNetworkInfo(networkInfo)
        app.runOnUiThread { connectivityManager.networkCallbacks.forEach { it.onAvailable(network!!) } }
        app.waitForNoText("No internet connection")
        app.waitForText("The Shawshank Redemption")
    }
}
