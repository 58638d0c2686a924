/*
 * Turns the favorites stored in Room into full movie models, and redoes this each time that stored
 * list changes.
 */
package com.raldetix.topmovies_compose.ui.screnns.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.repository.FavoriteMovieRepository
import com.raldetix.topmovies_compose.data.repository.RoomRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

/**
 * Sharing starts eagerly, so Room is watched from creation. mapLatest cancels a lookup round still
 * running when the stored list changes, and mapNotNull drops ids whose lookup returns null: three
 * favorites with one failed lookup show two movies.
 */
class FavoriteScreenViewModel @Inject constructor(
    roomRepository: RoomRepository,
    private val favoriteRepository: FavoriteMovieRepository
) : ViewModel() {

    /**
     * The movies kept as favorites in Room, each taken from the cache or the API; null while they
     * load.
     */
    val favoriteMovies: StateFlow<List<DomainMovieModel>?> = roomRepository.getFavoriteMovies()
        .mapLatest { favorites -> favorites.mapNotNull { favoriteRepository.getMovieById(it.id) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
