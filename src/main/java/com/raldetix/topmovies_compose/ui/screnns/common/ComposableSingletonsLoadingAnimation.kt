/*
 * Renders TryAgain with a retry lambda that does nothing when invoked.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.runtime.Composable

internal val loadingAnimationPreview: @Composable () -> Unit = { TryAgain { } }
