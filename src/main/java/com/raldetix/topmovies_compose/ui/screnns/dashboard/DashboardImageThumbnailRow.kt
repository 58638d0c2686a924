/*
 * Shows a horizontally scrolling row of movie posters and enlarges whichever poster sits at the
 * row's center. The public composable creates one LazyListState and passes it to every item. Each
 * item reads that state's layout info to decide whether it is centered, then animates its size
 * toward the larger or smaller target. Clicks send the movie id back through onClick.
 */
package com.raldetix.topmovies_compose.ui.screnns.dashboard

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.ui.screnns.common.ImageWithGradient
import com.raldetix.topmovies_compose.ui.screnns.dashboard.model.DashboardUiModel
import com.raldetix.topmovies_compose.ui.theme.AppTheme
import com.raldetix.topmovies_compose.util.DarkAndLightPreview
import com.raldetix.topmovies_compose.util.SampleDashboardModel

@Composable
fun DashboardImageThumbnailRow(
    modifier: Modifier = Modifier,
    movies: List<DomainMovieModel>,
    onClick: (Int) -> Unit
) {
    val config = LocalConfiguration.current
    // The row starts at item 0, already scrolled by half of screenHeightDp, so the first poster is
    // not flush with the left edge on first display.
    val listState = rememberLazyListState(0, config.screenHeightDp / 2)
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .height(280.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Lazy list keys must be unique within the row, so every movie in the list needs a
        // distinct hashCode.
        itemsIndexed(
            items = movies,
            key = { _, item -> item.hashCode() }
        ) { index, item ->
            ListItem(
                listState = listState,
                index = index,
                movieId = item.id,
                imageUrl = item.poster,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun ListItem(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    index: Int,
    movieId: Int,
    imageUrl: String,
    onClick: (Int) -> Unit
) {
    // True while the item's center lies within half its size of the viewport center
    val isInCenter by remember {
        // derivedStateOf re-reads layout info on each scroll but only triggers recomposition when
        // the boolean result actually flips.
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.any { item ->
                if (item.index == index) {
                    // With viewportEndOffset 1000 and an item at offset 400 of size 280, this is
                    // 400+140-500 = 40, inside -140..140, so the item counts as centered.
                    val itemCenter =
                        item.offset + item.size / 2 - listState.layoutInfo.viewportEndOffset / 2
                    val range = -item.size / 2..item.size / 2
                    return@any itemCenter in range
                }
                false
            }
        }
    }

    // The centered target is 231dp high and 308dp wide, which is 10% larger in each dimension than
    // the 210dp by 280dp resting size.
    val height by animateDpAsState(if (isInCenter) (330 * .7).dp else 210.dp)
    val width by animateDpAsState(targetValue = if (isInCenter) 308.dp else 280.dp)

    ImageWithGradient(
        modifier = modifier,
        imageUrl = imageUrl,
        contentHeight = height,
        contentWidth = width,
        itemId = movieId,
        onClick = onClick
    )
}

@DarkAndLightPreview
@Composable
private fun Preview(
    @PreviewParameter(SampleDashboardModel::class)
    model: DashboardUiModel
) {
    // Sample data comes from SampleDashboardModel, and the click handler is a no-op.
    AppTheme {
        DashboardImageThumbnailRow(movies = model.randomMovies) { }
    }
}
