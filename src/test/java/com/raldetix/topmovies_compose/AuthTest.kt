/*
 * Exercises the API client's token handling against the stub server and checks the outcome through
 * TokenManager's stored values. One test logs in, makes the server expire its access tokens and
 * expects the next request to succeed anyway, with a different access token stored. The other
 * seeds tokens the server never issued and expects the refused refresh to wipe them and clear the
 * logged-in flag.
 */
package com.raldetix.topmovies_compose

import com.raldetix.topmovies_compose.data.dataStore.TokenManager
import com.raldetix.topmovies_compose.data.model.network.UserAuthModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    @get:Rule
    val stub = StubServerRule()

    private val tokenManager = TokenManager(context)

    @Test
    fun requestsCarryTheTokenAndAnExpiredOneIsRefreshedOnce() = runBlocking {
        logIn()
        assertEquals(EMAIL, apiClient().getUserInfo().bodyNullable?.email)

        val expiredToken = tokenManager.getAccessToken.first()
        // After expiry the same call must still return the user. The stored access token must
        // differ from the one read before it, which shows a refresh took place.
        stub.server.expireAccessTokens()
        assertEquals(EMAIL, apiClient().getUserInfo().bodyNullable?.email)
        assertNotEquals(expiredToken, tokenManager.getAccessToken.first())
        assertTrue(tokenManager.getIsLoggedIn.first())
    }

    @Test
    fun aRefusedRefreshClearsTheTokens() = runBlocking {
        // Seeds tokens the stub never issued, so both the request and the refresh are refused.
        tokenManager.saveToken(UserAuthModel("Bearer", 3600, "unknown-access-token", "unknown-refresh-token"))

        assertFalse(apiClient().getUserInfo().isSuccessful)
        assertEquals("", tokenManager.getAccessToken.first())
        assertEquals("", tokenManager.getRefreshToken.first())
        assertFalse(tokenManager.getIsLoggedIn.first())
    }
}
