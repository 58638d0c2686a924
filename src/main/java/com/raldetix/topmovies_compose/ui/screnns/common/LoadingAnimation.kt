/*
 * Shared loading UI: a centred spinner, a centred retry button, and a composable that switches
 * from the spinner to the button after a timeout.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.raldetix.topmovies_compose.R
import kotlinx.coroutines.delay

@Composable
fun LoadingAnimation() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * Loads for four seconds, then offers TryAgain; each retry loads for four seconds again.
 */
@Composable
fun LoadingWithTryAgain(onTryAgain: () -> Unit) {
    // attempt serves only as the effect key. Incrementing it cancels the running effect and starts
    // a fresh one.
    var attempt by remember { mutableIntStateOf(0) }
    var showTryAgain by remember { mutableStateOf(false) }
    LaunchedEffect(attempt) {
        // Resetting first is what brings the spinner back on a retry. At 4000 ms the button
        // appears whether or not loading has finished.
        showTryAgain = false
        delay(4000)
        showTryAgain = true
    }
    if (showTryAgain) {
        TryAgain {
            // Incremented before the callback, so the new four-second timer starts from the same
            // click.
            attempt++
            onTryAgain()
        }
    } else {
        LoadingAnimation()
    }
}

@Composable
fun TryAgain(onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Button(onClick = onClick) {
            Text(text = stringResource(R.string.try_again))
        }
    }
}
