/*
 * Sets up the single activity's Compose UI. It collects the stored theme and language from
 * DataStoreViewModel as state and picks light, dark or the device setting. It then wraps the
 * navigation host in WithLocale, so strings and layout direction follow the saved language.
 */
package com.raldetix.topmovies_compose

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.raldetix.topmovies_compose.data.dataStore.DataStoreViewModel
import com.raldetix.topmovies_compose.navigation.MainScreen
import com.raldetix.topmovies_compose.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val model: DataStoreViewModel = hiltViewModel()
            // The initial values match ThemeManager's and LocaleManager's fallbacks. When nothing
            // is stored, the first frame therefore looks the same as once DataStore answers.
            val theme by model.theme.collectAsState(initial = "system")
            val locale by model.locale.collectAsState(initial = "en")
            // Any stored value other than dark or light, including system, follows the device
            // setting.
            val darkTheme = when (theme) {
                "dark" -> true
                "light" -> false
                else -> isSystemInDarkTheme()
            }
            AppTheme(darkTheme = darkTheme) {
                WithLocale(locale) {
                    MainScreen(rememberNavController())
                }
            }
        }
    }
}

/**
 * Shows content in the stored language: the activity's and the application's resources (which the
 * view models' messages come from) switch to it, and the layout direction follows.
 */
@Composable
private fun WithLocale(languageCode: String, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val baseConfiguration = LocalConfiguration.current
    // Keyed on the code and the incoming configuration, so resources are updated once per change,
    // not on every recomposition. For example, switching the code to a right-to-left language
    // builds a new configuration whose direction is RTL.
    val configuration = remember(languageCode, baseConfiguration) {
        Configuration(baseConfiguration).apply { setLocale(Locale(languageCode)) }.also { configuration ->
            listOf(context.resources, context.applicationContext.resources).forEach {
                @Suppress("DEPRECATION")
                it.updateConfiguration(configuration, it.displayMetrics)
            }
        }
    }
    // Derived from the new configuration, which setLocale gave the language's direction.
    val layoutDirection = if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
    // Providing LocalConfiguration makes composables that read it recompose with the new locale.
    CompositionLocalProvider(
        LocalConfiguration provides configuration,
        LocalLayoutDirection provides layoutDirection,
        content = content
    )
}
