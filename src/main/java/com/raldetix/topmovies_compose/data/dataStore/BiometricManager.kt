/*
 * Writes PIN settings to their own DataStore file. Both saves are suspend edits that replace only
 * their own key, so the flag and the PIN can be saved in either order.
 */
package com.raldetix.topmovies_compose.data.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * Keeps whether a PIN is set and the encoded PIN, kept in order as one comma-joined string.
 */
class BiometricManager(private val context: Context) {

    suspend fun saveIsPinState(state: Boolean) {
        context.dataStore.edit {
            it[isPin] = state
        }
    }

    suspend fun saveEncodedPIN(encodedPin: List<String>) {
        context.dataStore.edit {
            // For example, [a, b] is stored as a,b, and an empty list stores an empty string.
            it[pin] = encodedPin.joinToString(",")
        }
    }

    companion object {
        /**
         * Declared once at companion level, so there is one DataStore per process for this file
         * name, as DataStore requires.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "biometric_preferences_file")

        private val isPin = booleanPreferencesKey("is_pin")
        private val pin = stringPreferencesKey("encoded_pin")
    }
}
