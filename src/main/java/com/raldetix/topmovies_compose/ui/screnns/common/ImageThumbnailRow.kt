/*
 * A horizontal strip of movie posters. ImageThumbnailRow lays out the movies lazily, and
 * MovieThumbnailItem draws each one with Coil and reports the tapped movie's id through the shared
 * onItemClick. An empty list draws an empty row.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.ui.theme.MyYellow

@Composable
fun ImageThumbnailRow(movies: List<DomainMovieModel>, onItemClick: (Int) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Ids must be unique within the list, because lazy lists throw on duplicate keys. Keying
        // by id keeps each item's state attached to its movie when the list changes.
        items(items = movies, key = { it.id }) { movie ->
            MovieThumbnailItem(item = movie, onItemClick = onItemClick)
        }
    }
}

/**
 * Poster, title and rating of one movie; a tap reports its id.
 */
@Composable
fun MovieThumbnailItem(item: DomainMovieModel, onItemClick: (Int) -> Unit) {
    // The fixed 120dp width matches the image below, so the title is ellipsized at the poster's
    // width. The clip comes before clickable, so the ripple follows the rounded shape.
    Column(
        modifier = Modifier
            .width(120.dp)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onItemClick(item.id) }
    ) {
        // Placeholder shows while loading and the error drawable on failure. Crop fills the 120 by
        // 170dp box, trimming the edges of posters with another shape.
        AsyncImage(
            model = item.poster,
            contentDescription = null,
            modifier = Modifier
                .width(120.dp)
                .height(170.dp)
                .clip(MaterialTheme.shapes.medium),
            placeholder = painterResource(R.drawable.place_holder),
            error = painterResource(R.drawable.error),
            contentScale = ContentScale.Crop
        )
        Text(
            text = item.title,
            color = MaterialTheme.colorScheme.onBackground,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Decorative icon, so it has no content description. The rating string is shown
            // exactly as stored.
            Icon(imageVector = Icons.Rounded.Star, contentDescription = null, tint = MyYellow)
            Text(text = item.imdb_rating, color = MaterialTheme.colorScheme.onBackground)
        }
    }
}
