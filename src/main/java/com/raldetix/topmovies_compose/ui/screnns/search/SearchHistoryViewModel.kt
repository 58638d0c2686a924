/*
 * Exposes the stored search history as state and writes to it through RoomRepository. Each write
 * runs on its own coroutine in viewModelScope.
 */
package com.raldetix.topmovies_compose.ui.screnns.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldetix.topmovies_compose.data.repository.RoomRepository
import com.raldetix.topmovies_compose.data.roomDatabase.Entity.SearchHistoryEntityWithoutId
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

class SearchHistoryViewModel @Inject constructor(private val repository: RoomRepository) : ViewModel() {

    /**
     * Collected eagerly from creation, starting with an empty list, so the history reads empty
     * until the repository's flow emits. Adds and deletes show up here only through that flow.
     */
    val searchHistoryListFlow: StateFlow<List<SearchHistoryEntityWithoutId>> = repository.getSearchHistory()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun addSearchHistory(movie: SearchHistoryEntityWithoutId) {
        // The call returns at once, while the insert runs in the background.
        viewModelScope.launch { repository.addSearchHistory(movie) }
    }

    fun deleteSearchHistory(movieId: Int) {
        viewModelScope.launch { repository.deleteSearchHistory(movieId) }
    }

    fun deleteAllSearchHistory() {
        viewModelScope.launch { repository.deleteAllSearchHistory() }
    }
}
