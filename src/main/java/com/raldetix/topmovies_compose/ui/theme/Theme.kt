/*
 * Wraps content in MaterialTheme with one of two color schemes, each setting only primary and
 * background.
 */
package com.raldetix.topmovies_compose.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Every color not named here keeps the Material 3 default of its scheme.
 */
private val LightColors = lightColorScheme(primary = LightPrimary, background = LightBackground)
private val DarkColors = darkColorScheme(primary = DarkPrimary, background = DarkBackground)

/**
 * Follows the system unless darkTheme is given, as MainActivity does with the stored theme.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        content = content
    )
}
