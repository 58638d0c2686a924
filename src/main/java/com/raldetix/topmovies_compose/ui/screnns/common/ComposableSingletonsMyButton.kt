/*
 * Renders MyButton with a fixed label and an onClick that does nothing.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.runtime.Composable

internal val myButtonPreview: @Composable () -> Unit = { MyButton(label = "register", onClick = { }) }
