/*
 * Passes the theme and locale choices from the settings screen, by their stored code, to
 * DataStoreViewModel to save.
 */
package com.raldetix.topmovies_compose.ui.screnns.setting

import com.raldetix.topmovies_compose.data.dataStore.DataStoreViewModel

class SettingOnClicks(private val model: DataStoreViewModel) {
    fun onThemeClick(code: String) {
        model.saveTheme(code)
    }

    fun onLocaleChangeClick(code: String) {
        model.saveLocale(code)
    }
}
