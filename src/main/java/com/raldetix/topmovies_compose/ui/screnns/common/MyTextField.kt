/*
 * Form text inputs. MyTextField keeps its own text in saveable state and forwards every edit.
 * IntTextField is the same field with a numeric keyboard.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The field keeps its own text and reports each change; a non-empty error is shown under it.
 */
@Composable
fun MyTextField(
    label: String,
    onValueChange: (String) -> Unit,
    error: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // The text lives here, not with the caller, so it cannot be prefilled or cleared from outside.
    // rememberSaveable keeps it across configuration changes.
    var text by rememberSaveable { mutableStateOf("") }
    // The local text is set before the callback, so the edit shows even if the caller ignores it.
    // An empty error turns off both the error colouring and the supporting text.
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(0.9f),
        value = text,
        onValueChange = {
            text = it
            onValueChange(it)
        },
        label = { Text(text = label) },
        isError = error.isNotEmpty(),
        supportingText = if (error.isNotEmpty()) ({ Text(text = error) }) else null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = visualTransformation,
        trailingIcon = trailingIcon
    )
}

@Composable
fun IntTextField(label: String, onValueChange: (String) -> Unit, error: String = "") {
    // KeyboardType.Number only chooses the soft keyboard. Input is not filtered, and the value is
    // still passed on as a String.
    MyTextField(label = label, onValueChange = onValueChange, error = error, keyboardType = KeyboardType.Number)
}
