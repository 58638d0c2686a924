/*
 * Plays a Lottie animation from any composition spec, inside a full-width band with an optional
 * background colour.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * A looping animation centred in a 200dp band across the screen.
 */
@Composable
fun LottieHeader(spec: LottieCompositionSpec, backgroundColor: Color = Color.Transparent) {
    // The composition is null until the spec has loaded. Until then LottieAnimation draws nothing
    // and the band shows only its background.
    val composition by rememberLottieComposition(spec)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // IterateForever loops with no end. The 200dp square matches the band's height, so the
        // animation is fitted into 200 by 200dp.
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier.size(200.dp)
        )
    }
}
