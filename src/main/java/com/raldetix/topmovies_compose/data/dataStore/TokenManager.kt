/*
 * Keeps an access token, a refresh token and a logged-in flag in one Preferences DataStore, and
 * exposes each as a Flow. The flows re-emit whenever the store changes, and fall back to an empty
 * string or false when a key is absent. The suspend writers edit that same store, so collectors
 * see their changes.
 */
package com.raldetix.topmovies_compose.data.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.raldetix.topmovies_compose.data.model.network.UserAuthModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TokenManager(private val context: Context) {
    /**
     * Emits "" until a token is saved, or after the store is cleared.
     */
    val getAccessToken: Flow<String> = context.dataStore.data.map { pref ->
        pref[token] ?: ""
    }

    val getRefreshToken: Flow<String> = context.dataStore.data.map { pref ->
        pref[refreshToken] ?: ""
    }

    val getIsLoggedIn: Flow<Boolean> = context.dataStore.data.map { pref ->
        pref[isLoggedIn] ?: false
    }


    /**
     * A null model is ignored, so the stored values stay unchanged. Otherwise both tokens and the
     * flag are written in one edit.
     */
    suspend fun saveToken(userToken: UserAuthModel?) {
        userToken?.let {
            context.dataStore.edit {
                it[token] = userToken.access_token
                it[refreshToken] = userToken.refresh_token
                it[isLoggedIn] = true
            }
        }
    }

    /**
     * Changes only the flag and leaves both tokens stored.
     */
    suspend fun saveLogInState(state: Boolean) {
        context.dataStore.edit {
            it[isLoggedIn] = state
        }
    }

    /**
     * Removes every key, so the flows then emit "", "" and false.
     */
    suspend fun deleteToken() {
        context.dataStore.edit {
            it.clear()
        }
    }

    companion object {
        //create dataStore
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "token_preferences_file")

        //create keys
        private val token = stringPreferencesKey("token")
        private val refreshToken = stringPreferencesKey("refresh_token")
        private val isLoggedIn = booleanPreferencesKey("is_logged_in")
    }
}
