/*
 * Shows the stored search history in Compose and lets the user delete one entry or all entries.
 * The wrapper gets a Hilt view model, collects its history flow as state and wraps the model in
 * SearchHistoryOnClicks. It then passes the list and two delete callbacks to the stateless
 * SearchHistoryScreen. That screen draws a "delete all" row above a lazy list of SearchHistoryItem
 * rows, and each row reports its movieId when its delete icon is pressed.
 */
package com.raldetix.topmovies_compose.ui.screnns.search

import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.roomDatabase.Entity.SearchHistoryEntityWithoutId
import com.raldetix.topmovies_compose.ui.theme.AppTheme
import com.raldetix.topmovies_compose.util.DarkAndLightPreview

@Composable
fun SearchHistoryScreenWithViewModel(model: SearchHistoryViewModel = hiltViewModel()) {

  // This is built again on every recomposition of this function, because it is not wrapped in
  // remember.
  val searchHistoryOnClicks = SearchHistoryOnClicks(model)

  // The delegate recomposes the screen on each new list the flow emits, and collection pauses
  // while the lifecycle is below STARTED.
  val searchHistoryList by model.searchHistoryListFlow.collectAsStateWithLifecycle()

  SearchHistoryScreen(
    movieHistoryList = searchHistoryList,
    onDeleteAllClick = { searchHistoryOnClicks.onDeleteAllMovieClick() },
    onDeleteMovieClick = { searchHistoryOnClicks.onDeleteMovieItemClick(it) }
  )
}

/**
 * Holds no state, so previews can supply any list and no-op callbacks; onDeleteMovieClick receives
 * the movieId of the pressed row.
 */
@Composable
fun SearchHistoryScreen(
  movieHistoryList: List<SearchHistoryEntityWithoutId>,
  onDeleteAllClick: () -> Unit,
  onDeleteMovieClick: (Int) -> Unit,
) {
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(color = MaterialTheme.colorScheme.background)
      .padding(8.dp),
    contentAlignment = Alignment.TopStart
  ) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Modifier order matters here: the shadow and background are drawn at full size, then the
      // 2.dp padding insets the content, and the clip applies only to that inset content.
      Row(
        modifier = Modifier
          .shadow(
            elevation = 8.dp,
            shape = MaterialTheme.shapes.medium,
            spotColor = MaterialTheme.colorScheme.onBackground
          )
          .background(
            color = MaterialTheme.colorScheme.inverseOnSurface,
            shape = MaterialTheme.shapes.small
          )
          .padding(2.dp)
          .clip(MaterialTheme.shapes.medium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {

        IconButton(
          onClick = { onDeleteAllClick() },
        ) {
          Icon(
            painterResource(R.drawable.ic_delete),
            contentDescription = "",
            tint = colorResource(R.color.error)
          )
        }

        Spacer(modifier = Modifier.width(2.dp))

        Text(
          text = stringResource(R.string.delete_all),
          color = MaterialTheme.colorScheme.onBackground,
          style = MaterialTheme.typography.bodyLarge
        )
      }

      Spacer(modifier = Modifier.height(12.dp))

      LazyColumn(
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
      ) {

        // Using movieId as the key lets Compose keep each row's identity when entries are removed,
        // but LazyColumn requires unique keys, so two entries with the same movieId would throw;
        // an empty list leaves only the delete-all row visible.
        items(items = movieHistoryList, key = { it.movieId }) { movie ->

          SearchHistoryItem(movie, { onDeleteMovieClick(it) })

        }

      }
    }

  }
}

/**
 * Lays out one history entry with its title on the left and a delete icon pushed to the right by
 * SpaceBetween.
 */
@Composable
fun SearchHistoryItem(
  movie: SearchHistoryEntityWithoutId,
  onDeleteMovieClick: (Int) -> Unit,
) {
  // The clip is applied last, so the row contents are cut to the same small shape as the
  // background.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .shadow(
        elevation = 3.dp,
        shape = MaterialTheme.shapes.small,
        spotColor = MaterialTheme.colorScheme.onBackground
      )
      .background(
        color = MaterialTheme.colorScheme.inverseOnSurface,
        shape = MaterialTheme.shapes.small
      )
      .clip(MaterialTheme.shapes.small),
    contentAlignment = Alignment.TopStart
  ) {
    Row(
      modifier = Modifier
        .padding(4.dp)
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = movie.movieTitle,
        color = MaterialTheme.colorScheme.onBackground
      )

      IconButton(
        onClick = { onDeleteMovieClick(movie.movieId) },
        modifier = Modifier.size(30.dp)
      ) {
        Icon(
          painterResource(R.drawable.ic_delete),
          contentDescription = "",
          tint = colorResource(R.color.error)
        )
      }
    }

  }
}

/**
 * Renders the screen with an empty list inside AppTheme, so only the delete-all row appears.
 */
@DarkAndLightPreview
@Composable
private fun Preview() {

  AppTheme {
    SearchHistoryScreen(
      movieHistoryList = emptyList(),
      onDeleteAllClick = {},
      onDeleteMovieClick = {}
    )
  }
}
