/*
 * Pages all movies from the API ten at a time and hides those the current filter rejects, with the
 * filter held in a state flow that the screen sets.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper
import com.raldetix.topmovies_compose.data.paging.MovieDataSource
import com.raldetix.topmovies_compose.data.remote.ApiClient
import com.raldetix.topmovies_compose.ui.screnns.filter.matches
import com.raldetix.topmovies_compose.ui.screnns.filter.model.ModelDataForMovieList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

class MovieListViewModel @Inject constructor(
    private val apiClient: ApiClient,
    private val movieMapper: MovieMapper
) : ViewModel() {

    private val filter = MutableStateFlow(ModelDataForMovieList())

    /**
     * All movies, page by page, less those the current filter rules out.
     */
    val movieListFlow: Flow<PagingData<DomainMovieModel>> = combine(
        Pager(PagingConfig(pageSize = 10)) {
            // Pages are cached in viewModelScope before filtering, so a new filter re-filters
            // pages already loaded and fetches nothing; the check runs only on loaded pages, so a
            // narrow filter can leave a page with few or no rows.
            MovieDataSource(movieMapper) { page -> apiClient.getMoviesPaging(page) }
        }.flow.cachedIn(viewModelScope),
        filter
    ) { movies, filter -> movies.filter { filter.matches(it) } }

    fun applyFilter(filter: ModelDataForMovieList) {
        this.filter.value = filter
    }
}
