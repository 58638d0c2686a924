/*
 * Gives screens one view model over the four DataStore managers, with reads exposed as the
 * managers' flows. Theme and locale saves launch in viewModelScope and return at once. Login and
 * PIN saves suspend, so callers pick their own scope and can wait for the write.
 */
package com.raldetix.topmovies_compose.data.dataStore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

class DataStoreViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val localeManager: LocaleManager,
    private val biometricManager: BiometricManager,
    private val themeManager: ThemeManager
) : ViewModel() {

    val isLoggedIn: Flow<Boolean> = tokenManager.getIsLoggedIn

    val theme: Flow<String> = themeManager.getTheme

    val locale: Flow<String> = localeManager.getLocale

    suspend fun saveLogInState(state: Boolean) = tokenManager.saveLogInState(state)

    suspend fun saveIsPinState(state: Boolean) = biometricManager.saveIsPinState(state)

    suspend fun saveEncodedPIN(encodedPin: List<String>) = biometricManager.saveEncodedPIN(encodedPin)

    /**
     * The write runs in viewModelScope, so it is tied to this view model's lifetime.
     */
    fun saveTheme(code: String) {
        viewModelScope.launch { themeManager.saveTheme(code) }
    }

    fun saveLocale(code: String) {
        viewModelScope.launch { localeManager.saveLocale(code) }
    }
}
