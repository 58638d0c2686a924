/*
 * Stores the theme choice as a string in its own DataStore file. getTheme emits again after each
 * save, and MainActivity turns the value into light, dark or the device setting.
 */
package com.raldetix.topmovies_compose.data.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ThemeManager(private val context: Context) {
    /**
     * Emits "system" until "dark" or "light" has been saved.
     */
    val getTheme: Flow<String> = context.dataStore.data.map { pref ->
        pref[theme] ?: "system"
    }

    /**
     * Any string is stored as given; where MainActivity reads it, values other than dark and light
     * act like system.
     */
    suspend fun saveTheme(code: String) {
        context.dataStore.edit {
            it[theme] = code
        }
    }

    companion object {
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "theme_preferences_file")

        private val theme = stringPreferencesKey("theme")
    }
}
