/*
 * A paged, vertically scrolling list of movie cards, with shimmer placeholders during the first
 * load. MovieHorizontalLazyColumn reads a LazyPagingItems, shows the shimmer list while the
 * refresh state is Loading, and emits one MovieHorizontalItem per loaded movie. After four seconds
 * the shimmer list is swapped for a TryAgain button, whose click goes to the caller. A tap on a
 * card passes the movie id up through onRowClick to onMovieClick.
 */
package com.raldetix.topmovies_compose.ui.screnns.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.ui.theme.AppTheme
import com.raldetix.topmovies_compose.ui.theme.MyYellow
import com.raldetix.topmovies_compose.util.Convertors
import com.raldetix.topmovies_compose.util.DarkAndLightPreview
import com.valentinilk.shimmer.shimmer

import kotlinx.coroutines.delay

/**
 * The opt-in covers animateItemPlacement, an experimental foundation API used on every row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MovieHorizontalLazyColumn(
    modifier: Modifier = Modifier,
    movieList: LazyPagingItems<DomainMovieModel>,
    onMovieClick: (id: Int) -> Unit,
    onTryAgainClick: () -> Unit,
) {
    // rememberLazyListState is saveable, so the scroll position survives recomposition and
    // configuration changes.
    val listState = rememberLazyListState()
    // The holder is keyed on movieList, so a new paging items object passed in replaces what the
    // list below reads.
    val movieStateHolder = remember(movieList) { mutableStateOf(movieList) }
    // This is emitted beside the LazyColumn, not instead of it, so both share the parent layout
    // while the refresh is loading.
    if (movieStateHolder.value.loadState.refresh is LoadState.Loading) {
        // onTryAgainClick reaches only the shimmer list. The loaded list never calls it.
        MovieHorizontalItemShimmerList(onTryAgainClick = onTryAgainClick)
    }

    // The caller's modifier is applied to the LazyColumn only, not to the shimmer list. Rows are
    // spaced 10dp apart.
    LazyColumn(
        modifier = modifier,
        state = listState,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Keys must be unique across all loaded pages, because Compose rejects duplicate keys in a
        // lazy list. Stable ids also let animateItemPlacement animate moves instead of rebuilding
        // rows.
        items(
            items = movieStateHolder.value,
            key = { movie ->
                movie.id
            }
        ) { movie ->
            movie?.let {
                // A null item is a slot the paging library has not loaded yet; it is skipped and
                // nothing is drawn there. Reading items by position here is what tells the paging
                // library to fetch further pages as the user scrolls toward the end.
                MovieHorizontalItem(
                    modifier = Modifier.animateItemPlacement(),
                    movie = movie,
                    onRowClick = {
                        onMovieClick(it)
                    }
                )
            }
        }
    }
}

/**
 * A single movie card: the poster on the left, and on the right the title and genres above a row
 * with the rating and country. A tap anywhere on the card reports movie.id.
 */
@Composable
fun MovieHorizontalItem(
    modifier: Modifier = Modifier,
    movie: DomainMovieModel,
    onRowClick: (id: Int) -> Unit,
) {

    // The shadow comes before the background and clip so it draws outside the clipped shape. The
    // clip comes before clickable so the ripple stays inside the rounded corners.
    Box(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .shadow(3.dp, MaterialTheme.shapes.medium, spotColor = MaterialTheme.colorScheme.onBackground)
        .background(MaterialTheme.colorScheme.inverseOnSurface, MaterialTheme.shapes.medium)
        .clip(MaterialTheme.shapes.medium)
        .clickable { onRowClick(movie.id) },
        contentAlignment = Alignment.TopStart) {

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights split the width left after the 10 dp spacer in a 1.1 : 3 ratio. For a
            // 400 dp row, 390 dp remain, so the image gets about 105 dp and, at aspect ratio 1.1,
            // is about 95 dp tall.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1.1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Coil's request builder needs a context. The request is built anew on every
                // recomposition of this card.
                val context = LocalContext.current
                // The placeholder shows while loading and the error drawable shows on failure. The
                // crossfade lasts 500 ms.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(movie.poster)
                        .crossfade(500)
                        .error(R.drawable.error)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(1.1f)
                        .clip(MaterialTheme.shapes.medium),
                    placeholder = painterResource(id = R.drawable.place_holder),
                    contentScale = ContentScale.Crop)

            }
            Spacer(modifier = Modifier.width(10.dp))
            // SpaceBetween keeps the title and genres at the top and pins the rating row to the
            // bottom of this column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(3f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner column groups the title and genres, so the outer arrangement treats
                // them as a single block.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The TextStyle takes only titleMedium's size, weight and style, so other
                    // titleMedium settings such as line height and letter spacing do not apply.
                    Text(
                        text = movie.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = MaterialTheme.typography.titleMedium.fontSize,
                            fontWeight = MaterialTheme.typography.titleMedium.fontWeight,
                            fontStyle = MaterialTheme.typography.titleMedium.fontStyle,
                        ))
                    // Genres are dimmed to 70% alpha so they rank below the title. No line limit
                    // is set, so a long genre list can wrap onto several lines.
                    Text(
                        text = Convertors().convertListToText(movie.genres),
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)

                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Star,
                        contentDescription = "",
                        tint = MyYellow
                    )
                    // The rating is a String and is shown as stored, with no formatting.
                    Text(
                        text = movie.imdb_rating,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    // 16dp separates the rating from the country group. The country comes last and
                    // takes the width that is left, which is why only it is capped at one line and
                    // ellipsized.
                    Spacer(modifier = Modifier.width(16.dp))
                    // Tinted at half of the text alpha, so it reads as a marker for the value
                    // beside it.
                    Icon(
                        painter = painterResource(id = R.drawable.castle),
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = movie.country,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }

    }

}

/**
 * The modifier is applied to each shimmer row, not to the column that holds them. The TryAgain
 * click goes to onTryAgainClick.
 */
@Composable
fun MovieHorizontalItemShimmerList(
    modifier: Modifier = Modifier,
    onTryAgainClick : () -> Unit,
){
    // Shimmer placeholders are shown for a few seconds, then a retry option replaces them
    val showAnimationState = remember { mutableStateOf(true) }
    // Keyed on Unit, the timer runs once each time the shimmer list enters composition. After 4000
    // ms it shows TryAgain even if the refresh is still loading. If the list leaves and re-enters,
    // the flag resets and the timer starts over.
    LaunchedEffect(key1 = Unit) {
        delay(4000)
        // Nothing sets the flag back to true, so for the rest of this stay in composition the
        // button remains.
        showAnimationState.value = false
    }

    if (showAnimationState.value) {
        Column() {
            // 0..7 is inclusive, so this draws eight placeholder rows.
            for (i in 0..7){
                MovieHorizontalItemShimmer(modifier)
            }
        }
    } else {
        // Clicking only calls the callback. The button stays until the caller stops emitting this
        // composable.
        TryAgain(onTryAgainClick)
    }

}

/**
 * One placeholder card shaped like a movie row: a shimmering 80dp circle for the poster and two
 * rounded bars, 70% and 90% wide, for the text lines.
 */
@Composable
fun MovieHorizontalItemShimmer(modifier: Modifier = Modifier){

    // The fixed 90 dp height leaves 5 dp above and below the 80 dp circle, which is centered
    // vertically.
    Box(modifier = modifier
        .padding(horizontal = 8.dp, vertical = 4.dp)
        .fillMaxWidth()
        .height(90.dp)
        .shadow(
            elevation = 3.dp,
            shape = MaterialTheme.shapes.medium,
            spotColor = MaterialTheme.colorScheme.onBackground
        )
        .background(color = MaterialTheme.colorScheme.background,MaterialTheme.shapes.medium)
        .clip(MaterialTheme.shapes.medium),
        contentAlignment = Alignment.TopStart,
    ){
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clip is applied before shimmer and background, so the effect stays inside the
            // circle.
            Spacer(modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .shimmer()
                .background(Color.LightGray.copy(alpha = 0.9f))
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The column has no width of its own, so the bars' fractions measure against the width
            // left after the circle and the 10dp spacer.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Clip, then shimmer, then background, the same order as the circle, so the
                // shimmer stays inside each bar's rounded ends.
                Spacer(modifier = Modifier
                    .height(20.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxWidth(0.7f)
                    .shimmer()
                    .background(Color.LightGray.copy(alpha = 0.9f))
                )
                // Padding on an empty spacer adds 5 dp on each side, which gives a 10 dp gap
                // between the bars.
                Spacer(modifier = Modifier.padding(5.dp))
                Spacer(modifier = Modifier
                    .height(20.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxWidth(0.9f)
                    .shimmer()
                    .background(Color.LightGray.copy(alpha = 0.9f))
                )
            }
        }

    }

}


@DarkAndLightPreview
@Composable
private fun Preview() {
    AppTheme {

    }
}
