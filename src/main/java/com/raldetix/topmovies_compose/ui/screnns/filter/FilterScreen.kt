/*
 * Builds the filter page from the shared FilterViewModel. Its combined state feeds two expandable
 * chip groups, and each chip tap goes back to the view model at once, so the selection is stored
 * before the user leaves.
 */
package com.raldetix.topmovies_compose.ui.screnns.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.ui.screnns.common.MyButton
import com.raldetix.topmovies_compose.ui.screnns.filter.model.DataForFilterScreen

/**
 * The view model comes from the caller rather than hiltViewModel, so the same instance must also
 * be handed to the movie list screen, which reads the selection from it.
 */
@Composable
fun FilterScreenWithViewModel(navController: NavHostController, filterViewModel: FilterViewModel) {
    val onClicks = FilterOnClicks(filterViewModel)
    val data by filterViewModel.dataForFilterScreen.collectAsStateWithLifecycle()
    // The button only pops the back stack; because chip taps have already reached the view model,
    // leaving with the system back button keeps the same selection.
    FilterScreen(
        data = data,
        onGenreFilterClick = { onClicks.onGenreFilterClick(it) },
        onImdbFilterClick = { onClicks.onImdbFilterClick(it) },
        onFilterClick = { navController.popBackStack() }
    )
}

/**
 * The genre and IMDb options; the button returns to the list, which applies the selection.
 */
@Composable
fun FilterScreen(
    data: DataForFilterScreen,
    onGenreFilterClick: (String) -> Unit,
    onImdbFilterClick: (String) -> Unit,
    onFilterClick: () -> Unit
) {
    // Padding comes after verticalScroll, so it belongs to the scrolled content and scrolls with
    // it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ExpandableCard(
            title = stringResource(R.string.genres),
            list = data.filteredByGenreList,
            filterOptionSelected = onGenreFilterClick
        )
        ExpandableCard(
            title = stringResource(R.string.imdb),
            list = data.filteredByImdbList,
            filterOptionSelected = onImdbFilterClick
        )
        MyButton(label = stringResource(R.string.filter), onClick = onFilterClick)
    }
}
