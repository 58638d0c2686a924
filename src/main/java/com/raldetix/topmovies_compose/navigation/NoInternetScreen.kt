/*
 * Shows a full-screen notice for when there is no network connection. It draws a Lottie animation
 * from a raw resource above a localized message, stacked in a column over the theme background.
 */
package com.raldetix.topmovies_compose.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.ui.screnns.common.LottieHeader

@Composable
fun NoInternetScreen() {
    // The box fills the screen and paints the theme background, so nothing drawn behind this
    // screen shows through.
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Vertical scrolling keeps both the animation and the message reachable when the screen is
        // too short to fit them, for example in landscape.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A transparent background lets the animation sit directly on the box's theme
            // background instead of on a block of its own color.
            LottieHeader(
                LottieCompositionSpec.RawRes(R.raw.nointernet),
                backgroundColor = Color.Transparent
            )

            Spacer(Modifier.height(18.dp))

            // The onBackground color pairs with the background painted by the outer box, so the
            // text contrasts with it in both light and dark themes.
            Text(
                text = stringResource(R.string.no_internet_connection),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
