/*
 * Password input built on MyTextField, with a show-or-hide toggle in the trailing icon slot.
 * MyTextField still owns the text and the error display.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A MyTextField whose text is masked until the eye icon is tapped.
 */
@Composable
fun PasswordTextField(label: String, onValueChange: (String) -> Unit, error: String = "") {
    // Starts hidden. Like the text, the visibility choice survives configuration changes.
    var isVisible by rememberSaveable { mutableStateOf(false) }
    // The masking only changes what is drawn. onValueChange still receives the plain text.
    MyTextField(
        label = label,
        onValueChange = onValueChange,
        error = error,
        keyboardType = KeyboardType.Password,
        visualTransformation = if (isVisible) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(onClick = { isVisible = !isVisible }) {
                // The icon shows what a tap will do: VisibilityOff while the text is shown,
                // Visibility while it is masked.
                Icon(
                    imageVector = if (isVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = null
                )
            }
        }
    )
}
