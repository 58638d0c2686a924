/*
 * Shows a movie search screen: a text field whose input is turned into queries on SearchViewModel,
 * above a list of paged movie results. SearchScreenWithViewModel gets both view models from Hilt,
 * collects the paged results and the search history, and sends search and movie clicks through
 * SearchOnClicks. SearchScreen stacks the search field over the result list. SearchWidget keeps
 * the typed text and submits it to the view model 500 ms after the last keystroke, or at once when
 * the field is cleared. The keyboard Search action calls onSearchClicked instead.
 */
package com.raldetix.topmovies_compose.ui.screnns.search

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel

/**
 * Entry point that wires the view models into the plain SearchScreen. The screen gets only the
 * number of history entries, not the entries themselves.
 */
@Composable
fun SearchScreenWithViewModel(navController: NavHostController, searchViewModel: SearchViewModel = hiltViewModel(), searchHistoryViewModel: SearchHistoryViewModel = hiltViewModel()) {
    // Not wrapped in remember, so a new SearchOnClicks is built on each recomposition. The lambdas
    // below capture the instance from that pass.
    val onClicks = SearchOnClicks(navigationController = navController, searchViewModel = searchViewModel, searchHistoryViewModel = searchHistoryViewModel)
    // The returned paging items update as pages load, so the list recomposes without any extra
    // state here.
    val movieList: LazyPagingItems<DomainMovieModel> = searchViewModel.searchFlow.collectAsLazyPagingItems()
    // Reading through the delegate subscribes this composable to the history StateFlow, so a
    // change in the list's size recomposes the screen with the new count.
    val searchHistoryList by searchHistoryViewModel.searchHistoryListFlow.collectAsState()
    SearchScreen(
        movieList = movieList,
        onSearchClick = { movieName -> onClicks.onSearchClick(movieName) },
        onMovieClick = { movieId, movieName -> onClicks.onMovieClick(movieId, movieName) },
        searchViewModel = searchViewModel,
        movieHistoryItemCount = searchHistoryList.size
    )
}

@Composable
fun SearchScreen(movieList: LazyPagingItems<DomainMovieModel>, onMovieClick: (movieId: Int, movieTitle: String) -> Unit, onSearchClick: (movieName: String) -> Unit, searchViewModel: SearchViewModel, movieHistoryItemCount: Int) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            SearchWidget(onSearchClicked = { onSearchClick(it) }, searchViewModel)
            Spacer(modifier = Modifier.height(12.dp))
            // The current query is read straight from the view model rather than from the text
            // field's local state. The two can differ during the 500 ms delay.
            MovieHorizontalLazyColumnSearchScreen(movies = movieList, onMovieClick = onMovieClick, userSearch = searchViewModel.userSearch, movieHistoryItemCount = movieHistoryItemCount)
        }
    }
}

@Composable
fun SearchWidget(onSearchClicked: (String) -> Unit, viewModel: SearchViewModel) {
    // rememberSaveable keeps the typed text through configuration changes, not just
    // recompositions.
    var text by rememberSaveable {
        mutableStateOf("")
    }

    // Handler and runnable are kept across recompositions so a pending query can be cancelled while typing
    val handler = remember { Handler(Looper.getMainLooper()) }

    // Keyed on viewModel, so the same Runnable instance is reused for the cancel and post calls
    // below. The lambda reads the text state when it runs, so it submits the latest text, not the
    // text at the moment it was created.
    val runnable = remember(viewModel) {
        Runnable {
            viewModel.submitQuery(text)

        }
    }

    Box(
        modifier = Modifier.fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = .2f), RoundedCornerShape(35.dp))
            .shadow(8.dp, RoundedCornerShape(35.dp), spotColor = MaterialTheme.colorScheme.onBackground)
            .background(
                Brush.verticalGradient(listOf(Color.Transparent, Color.Gray.copy(alpha = .1f), Color.Transparent)), RoundedCornerShape(35.dp)
            )
            .clip(RoundedCornerShape(35.dp))
    ) {
        // Debounce: each keystroke cancels the pending submission and schedules a new one 500 ms
        // later. Typing "abc" quickly causes a single submitQuery("abc") half a second after the
        // "c".
        TextField(value = text, onValueChange = { text = it
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 500)
        }, modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // A fixed label that accessibility services and UI tests can use to find the
                // field.
                contentDescription = "Search TextField"
                focused = true
            }, textStyle = TextStyle(color = MaterialTheme.colorScheme.onBackground), placeholder = {
            Text(text = "Search")
        }, leadingIcon = {
            Icon(imageVector = Icons.Default.Search, contentDescription = "Search Icon")
        }, trailingIcon = {
            IconButton(onClick = { text = ""
                handler.removeCallbacks(runnable)
                viewModel.submitQuery(text)
            }, modifier = Modifier.semantics {
                // Clearing cancels any pending delayed query, then submits the empty text at once,
                // so the results reset without waiting 500 ms.
                contentDescription = "Clear Search"
                focused = true
            }) {
                // The button's semantics already carry the "Clear Search" description; this one
                // labels the icon drawn inside it.
                Icon(imageVector = Icons.Default.Close, contentDescription = "Clear Icon")
            }
        }, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search), keyboardActions = KeyboardActions(onSearch = { onSearchClicked(text) }), singleLine = true, colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = MaterialTheme.colorScheme.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
        )
    }
}
