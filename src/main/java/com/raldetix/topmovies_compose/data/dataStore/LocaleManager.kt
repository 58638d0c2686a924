/*
 * Stores the chosen language code in its own DataStore file and exposes it as a flow that emits
 * again after each save. The UI that collects it can therefore switch language without a restart.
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

class LocaleManager(private val context: Context) {
    /**
     * Emits "en" until a language code has been saved.
     */
    val getLocale: Flow<String> = context.dataStore.data.map { pref ->
        pref[locale] ?: "en"
    }

    suspend fun saveLocale(code: String) {
        context.dataStore.edit {
            it[locale] = code
        }
    }

    companion object {
        /**
         * Each manager declares its own delegate and file name, so the locale, theme and PIN
         * stores never share keys.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "locale_preferences_file")

        private val locale = stringPreferencesKey("locale")
    }
}
