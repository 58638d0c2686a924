/*
 * A clickable image box. Coil loads the image to fill the box, and a second full-size box, drawn
 * later and so on top, paints a vertical gradient from transparent at the top to the theme
 * background at the bottom.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.raldetix.topmovies_compose.R

/**
 * A poster fading into the background at its foot; a tap reports itemId.
 */
@Composable
fun ImageWithGradient(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentHeight: Dp = 210.dp,
    contentWidth: Dp = 280.dp,
    itemId: Int = 0,
    onClick: (Int) -> Unit = {}
) {
    // The caller's modifier comes first, so the size, clip and click set here are added after it.
    // Defaults give a 280 by 210dp box, and with no itemId or onClick a tap calls a no-op with 0.
    Box(
        modifier = modifier
            .height(contentHeight)
            .width(contentWidth)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onClick(itemId) }
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(R.drawable.place_holder),
            error = painterResource(R.drawable.error),
            contentScale = ContentScale.Crop
        )
        // Full size, so the gradient spans the whole image. The background colour at the bottom
        // lets the image blend into the screen behind it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colorScheme.background)))
        )
    }
}
