/*
 * Holds the app's color constants. Theme builds its light and dark schemes from the Primary and
 * Background pairs.
 */
package com.raldetix.topmovies_compose.ui.theme

import androidx.compose.ui.graphics.Color

val MyRed = Color(0xFFE53935)
val MyYellow = Color(0xFFFFC107)

val LightPrimary = Color(0xFF6750A4)
val LightBackground = Color(0xFFFFFBFE)
val DarkPrimary = Color(0xFFD0BCFF)
val DarkBackground = Color(0xFF1C1B1F)
