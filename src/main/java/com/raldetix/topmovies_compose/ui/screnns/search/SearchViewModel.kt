/*
 * Holds the search text and pages the movies that match it. submitQuery sets two things:
 * userSearch, which Compose observes, and query, whose changes rebuild the Pager. The paged flow
 * is cached in viewModelScope, so collectors share it and it outlives recomposition.
 */
package com.raldetix.topmovies_compose.ui.screnns.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.model.mapper.MovieMapper
import com.raldetix.topmovies_compose.data.paging.SearchDataSource
import com.raldetix.topmovies_compose.data.remote.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    private val apiClient: ApiClient,
    private val movieMapper: MovieMapper
) : ViewModel() {

    var userSearch by mutableStateOf("")
        private set

    /**
     * MutableStateFlow skips a value equal to the current one, so submitting the same text again
     * does not restart paging.
     */
    private val query = MutableStateFlow("")

    /**
     * Pages the movies whose name matches the last submitted query; nothing while it is blank.
     */
    val searchFlow: Flow<PagingData<DomainMovieModel>> = query.flatMapLatest { name ->
        if (name.isBlank()) {
            // An empty PagingData lets the screen show its hint without creating a
            // SearchDataSource.
            flowOf(PagingData.empty())
        } else {
            // Each non-blank query gets a new Pager and a SearchDataSource bound to that name,
            // loading 10 movies per page. flatMapLatest drops the previous query's pages.
            Pager(PagingConfig(pageSize = 10)) { SearchDataSource(apiClient, movieMapper, name) }.flow
        }
    }.cachedIn(viewModelScope)

    fun submitQuery(name: String) {
        userSearch = name
        query.value = name
    }
}
