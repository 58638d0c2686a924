/*
 * Draws the poster slot of the submit form, a 200 dp square box.
 */
package com.raldetix.topmovies_compose.ui.screnns.submitMovie

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.ui.screnns.common.LottieHeader

/**
 * The picked poster, or the camera animation until one is picked; a tap asks for an image.
 */
@Composable
fun SubmitImage(imageUri: Uri?, onClick: () -> Unit) {
    // clip comes before clickable, so the touch ripple stays inside the medium shape.
    Box(
        modifier = Modifier
            .size(200.dp)
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (imageUri != null) {
            // Crop fills the square and cuts the overflow, keeping the image's aspect ratio.
            AsyncImage(model = imageUri, contentDescription = null, contentScale = ContentScale.Crop)
        } else {
            LottieHeader(spec = LottieCompositionSpec.RawRes(R.raw.camera))
        }
    }
}
