/*
 * Drives the movies-by-genre screen: a genre row from the repository with the selected id marked,
 * and a paged list of the submitted genre's movies, with one counter restarting both.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieListByGenre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.raldetix.moviesAppCompose.data.model.ui.Resource
import com.raldetix.moviesAppCompose.data.repository.DashboardRepository
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper
import com.raldetix.topmovies_compose.data.paging.MovieDataSource
import com.raldetix.topmovies_compose.data.remote.ApiClient
import com.raldetix.topmovies_compose.ui.screnns.movieListByGenre.model.UiGenresModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

class MovieByGenreViewModel @Inject constructor(
    private val apiClient: ApiClient,
    private val movieMapper: MovieMapper,
    private val repository: DashboardRepository
) : ViewModel() {

    /**
     * Starts at 0, so no chip is marked until a genre is chosen, unless some genre has id 0.
     */
    private val selectedGenreId = MutableStateFlow(0)
    private val queryGenreId = MutableStateFlow<Int?>(null)
    private val reload = MutableStateFlow(0)

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Nothing is emitted when the repository returns null, so the combined flow below stays at
     * Loading; the refresh flag is cleared either way.
     */
    private val genres = reload.flatMapLatest {
        flow {
            repository.getGenres()?.let { emit(it) }
            _isRefreshing.value = false
        }
    }

    /**
     * The genre row, with the selected genre marked; Loading until the genres arrive.
     */
    val dataForMovieByGenreScreen: Flow<Resource<UiGenresModel>> =
        combine(genres, selectedGenreId) { genres, selectedId ->
            Resource.Success(UiGenresModel(genres.map {
                // Example: for genres 12 and 16 with selected id 16, only the second chip is
                // marked.
                UiGenresModel.GenreWithFavorite(it.id, it.name, it.id == selectedId)
            }))
        }.stateIn(viewModelScope, SharingStarted.Lazily, Resource.Loading)

    /**
     * Pages the movies of the submitted genre, from page 1 again on each new genre or refresh.
     */
    val movieByGenreFlow: Flow<PagingData<DomainMovieModel>> =
        combine(queryGenreId.filterNotNull(), reload) { genreId, _ -> genreId }
            .flatMapLatest { genreId ->
                Pager(PagingConfig(pageSize = 10)) {
                    // A new Pager is built per genre; cachedIn comes after flatMapLatest, so
                    // switching genre or refreshing replaces the cached pages instead of mixing
                    // them.
                    MovieDataSource(movieMapper) { page -> apiClient.getMoviesByGenre(genreId, page) }
                }.flow
            }
            .cachedIn(viewModelScope)

    /**
     * Lists the genre's movies and marks it as selected.
     */
    fun submitQuery(genreId: Int) {
        // Marks the genre before requesting it; updateSelectedGenreId on its own only moves the
        // mark and leaves the movie list as it is.
        updateSelectedGenreId(genreId)
        queryGenreId.value = genreId
    }

    fun updateSelectedGenreId(genreId: Int) {
        selectedGenreId.value = genreId
    }

    fun refresh() {
        _isRefreshing.value = true
        // Example: reload going from 0 to 1 refetches the genres and, if a genre was submitted,
        // re-emits its id so a new Pager starts; with no genre submitted, only the genres reload.
        reload.value++
    }
}
