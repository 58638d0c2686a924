/*
 * Holds the icon, title and navigation route of one drawer entry.
 */
package com.raldetix.topmovies_compose.navigation

import androidx.compose.ui.graphics.vector.ImageVector

data class DrawerItem(
    val icon: ImageVector,
    val title: String,
    val route: String
)
