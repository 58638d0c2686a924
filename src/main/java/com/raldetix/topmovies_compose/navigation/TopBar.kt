/*
 * Draws a top bar: a red offline banner, shown only when there is no connection, above a row with
 * a menu button and a rounded, search-style box. The composable keeps no state of its own. The
 * caller passes the connection flag and two callbacks: one fires from the menu button, the other
 * from a tap anywhere on the box. Most colors come from the current MaterialTheme, so the bar
 * follows the active dark or light scheme.
 */
package com.raldetix.topmovies_compose.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.ui.theme.AppTheme
import com.raldetix.topmovies_compose.ui.theme.MyRed
import com.raldetix.topmovies_compose.util.DarkAndLightPreview

@Composable
fun MyTopBar(
    onTopBarClick: () -> Unit,
    onDrawerClick: () -> Unit,
    isInternetConnected: Boolean
) {


    // One shape is shared by the box's border, shadow, background and clip, so all four follow the
    // same outline. A 35dp radius on a 50dp-tall box is capped at half the height, which turns
    // both ends into full semicircles.
    val shape = RoundedCornerShape(35.dp)
    // The banner fades from the theme's onBackground color at the top to half-transparent gray at
    // the bottom.
    val gradientBrush = Brush.verticalGradient(
        colors = listOf(
            MaterialTheme.colorScheme.onBackground, Color.Gray.copy(alpha = 0.5f)
        )
    )
    // The box is transparent at its top and bottom edges with a faint gray band through the
    // middle.
    val searchBoxBrush = Brush.verticalGradient(
        colors = listOf(
            Color.Transparent, Color.Gray.copy(alpha = 0.1f), Color.Transparent
        )
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When isInternetConnected is true, only the row is drawn. When it is false, the banner is
        // stacked above the row, so the whole bar gets taller.
        if (!isInternetConnected) {
            // The top corners are square and only the bottom corners are rounded, so the banner
            // sits flush against the top edge and curves at its lower side.
            Text(
                stringResource(R.string.no_internet_connection),
                color = MyRed,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        gradientBrush, shape = RoundedCornerShape(
                            topStart = 0.dp, topEnd = 0.dp, bottomEnd = 35.dp, bottomStart = 35.dp
                        )
                    )
                ,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                modifier = Modifier
                    .size(40.dp)
                    .padding(4.dp),
                onClick = onDrawerClick
            ) {
                Icon(
                    imageVector = Icons.Rounded.Menu,
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
            // Modifier order matters here. Padding comes first, so the border, shadow and
            // background are drawn inside it. The clip comes before clickable, so the press ripple
            // stays inside the rounded outline. fillMaxWidth makes the box take all the row width
            // left after the menu button.
            Box(
                modifier = Modifier
                    .padding(vertical = 4.dp, horizontal = 8.dp)
                    .border(
                        1.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2F), shape
                    )
                    .fillMaxWidth()
                    .height(50.dp)
                    .shadow(
                        8.dp,
                        shape = shape,
                        spotColor = MaterialTheme.colorScheme.onBackground
                    )
                    .background(searchBoxBrush, shape)
                    .clip(shape)
                    .clickable(onClick = onTopBarClick),
                contentAlignment = Alignment.TopStart,
            ) {
                // The inner row fills the box, so its vertical centering places the icon and hint
                // at the box's mid-height.
                Row(
                    Modifier
                        .padding(start = 8.dp)
                        .fillMaxSize(),
                    Arrangement.Start,
                    Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Search,
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                    Spacer(Modifier.width(8.dp))
                    // This is fixed hint text, not an input field. Tapping it is handled by the
                    // box's onTopBarClick.
                    Text(stringResource(R.string.type_to_search), color = MaterialTheme.colorScheme.onBackground)
                }
            }
        }
    }
}

@DarkAndLightPreview
@Composable
private fun Preview() {
    // The preview is wrapped in AppTheme so the MaterialTheme colors and typography resolve as
    // they do in the app.
    AppTheme {
        // The preview passes false for the connection flag, so it also shows the offline banner.
        MyTopBar({}, {}, false)
    }
}
