/*
 * Holds the genre and IMDb selections in two state flows and derives from them both the chip lists
 * for the filter screen and the selected sets that the movie list checks with matches; genre names
 * load once at creation.
 */
package com.raldetix.topmovies_compose.ui.screnns.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldetix.moviesAppCompose.data.repository.DashboardRepository
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.ui.screnns.filter.model.DataForFilterScreen
import com.raldetix.topmovies_compose.ui.screnns.filter.model.FilterAndSelectedFilterList
import com.raldetix.topmovies_compose.ui.screnns.filter.model.ModelDataForMovieList
import com.raldetix.topmovies_compose.ui.screnns.filter.model.UiFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The IMDb filter options and the ratings each one covers (IMDb ratings have one decimal).
 */
val imdbFilters = linkedMapOf(
    "9 - 10" to 9.0..10.0,
    "8 - 9" to 8.0..8.9,
    "7 - 8" to 7.0..7.9,
    "6 - 7" to 6.0..6.9,
    "0 - 6" to 0.0..5.9
)

/**
 * A movie matches when it has one of the selected genres and its rating lies in one of the
 * selected IMDb ranges; a filter with nothing selected lets every movie through.
 */
fun ModelDataForMovieList.matches(movie: DomainMovieModel): Boolean {
    // A rating that is not a number gives null, which fails every IMDb selection but passes when
    // no IMDb range is selected.
    val rating = movie.imdb_rating.toDoubleOrNull()
    val genreMatches = genreSetOfSelectedFilters.isEmpty() || movie.genres.any { it in genreSetOfSelectedFilters }
    // Example: with genres {Drama} and IMDb {8 - 9}, a movie with genres [Drama, Crime] and rating
    // 8.6 matches, and one rated 7.5 fails. getValue throws for a label missing from imdbFilters,
    // so only its keys may be selected.
    val imdbMatches = imdbSetOfSelectedFilters.isEmpty() ||
            (rating != null && imdbSetOfSelectedFilters.any { rating in imdbFilters.getValue(it) })
    return genreMatches && imdbMatches
}

class FilterViewModel @Inject constructor(private val repository: DashboardRepository) : ViewModel() {

    private val genreFilter = MutableStateFlow(FilterAndSelectedFilterList())
    /**
     * Linked map keys keep their insertion order, so the IMDb chips run from 9 - 10 down to 0 - 6.
     */
    private val imdbFilter = MutableStateFlow(FilterAndSelectedFilterList(filters = imdbFilters.keys))

    val dataForFilterScreen: StateFlow<DataForFilterScreen> = combine(genreFilter, imdbFilter) { genre, imdb ->
        DataForFilterScreen(genre.toUiFilters(), imdb.toUiFilters())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, DataForFilterScreen())

    /**
     * Both derived flows start eagerly, so their values are already current for a screen that only
     * reads them later.
     */
    val modelDataForMovieList: StateFlow<ModelDataForMovieList> = combine(genreFilter, imdbFilter) { genre, imdb ->
        ModelDataForMovieList(genre.selectedFilters, imdb.selectedFilters)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ModelDataForMovieList())

    init {
        viewModelScope.launch {
            // If the repository returns null, the options stay as they are; selections made before
            // the names arrive are kept, because only filters is replaced.
            repository.getGenres()?.let { genres ->
                genreFilter.update { it.copy(filters = genres.map { genre -> genre.name }.toSet()) }
            }
        }
    }

    fun onGenreFilterClick(selectedFilter: String) = genreFilter.update { it.toggle(selectedFilter) }

    fun onImdbFilterClick(selectedFilter: String) = imdbFilter.update { it.toggle(selectedFilter) }

    /**
     * Example: with {Drama} selected, toggling Drama gives {} and toggling Comedy gives {Drama,
     * Comedy}.
     */
    private fun FilterAndSelectedFilterList.toggle(filter: String) = copy(
        selectedFilters = if (filter in selectedFilters) selectedFilters - filter else selectedFilters + filter
    )

    private fun FilterAndSelectedFilterList.toUiFilters() = filters.map { UiFilter(it, it in selectedFilters) }
}
