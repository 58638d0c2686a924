/*
 * Loads the whole dashboard in one repository call and exposes it as a state flow; a counter
 * drives reloads and a separate flag tracks the refresh indicator.
 */
package com.raldetix.topmovies_compose.ui.screnns.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldetix.moviesAppCompose.data.model.ui.Resource
import com.raldetix.moviesAppCompose.data.repository.DashboardRepository
import com.raldetix.topmovies_compose.ui.screnns.dashboard.model.DashboardUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

class DashboardViewModel @Inject constructor(private val repository: DashboardRepository) : ViewModel() {

    /**
     * Only its changes matter: each increment makes flatMapLatest cancel any load still running
     * and start a new one, and the starting value 0 gives the first load.
     */
    private val reload = MutableStateFlow(0)

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Loading, then Success once every part has loaded. A failed first load stays at Loading, where
     * the screen offers to try again; a failed refresh keeps the data shown.
     */
    val combinedData: Flow<Resource<DashboardUiModel>> = reload.flatMapLatest {
        flow<Resource<DashboardUiModel>> {
            repository.getDashboardData()?.let { emit(Resource.Success(it)) }
            // Cleared whether or not data came back, so the indicator also stops after a failure;
            // a load cancelled by a newer refresh never reaches this line, but the newer load
            // does.
            _isRefreshing.value = false
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, Resource.Loading)

    fun refresh() {
        _isRefreshing.value = true
        reload.value++
    }
}
