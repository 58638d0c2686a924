/*
 * Turns the repository's login state into the current user's info for the profile screen.
 */
package com.raldetix.topmovies_compose.ui.screnns.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldetix.topmovies_compose.data.model.network.UserInfoModel
import com.raldetix.topmovies_compose.data.repository.UserRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

class ProfileViewModel @Inject constructor(repository: UserRepository) : ViewModel() {

    /**
     * The server's user info, fetched again at each login; null while logged out or unloaded.
     */
    val userInfoFlow: StateFlow<UserInfoModel?> = repository.isLoggedIn
        .mapLatest { isLoggedIn -> if (isLoggedIn) repository.getUserInfo() else null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
