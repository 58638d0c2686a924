/*
 * Renders ImageWithGradient once with a constant URL and no other arguments.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.runtime.Composable

internal val imageWithGradientPreview: @Composable () -> Unit = { ImageWithGradient(imageUrl = "") }
