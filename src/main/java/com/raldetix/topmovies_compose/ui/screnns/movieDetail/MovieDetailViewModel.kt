/*
 * Loads one movie by id and follows whether it is a favorite, with both keyed off a single id
 * state flow that loadMovie sets.
 */
package com.raldetix.topmovies_compose.ui.screnns.movieDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldetix.moviesAppCompose.data.repository.MovieDetailRepository
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.data.repository.RoomRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

class MovieDetailViewModel @Inject constructor(
    private val repository: MovieDetailRepository,
    private val roomRepository: RoomRepository
) : ViewModel() {

    /**
     * Null until loadMovie runs, and filterNotNull keeps both flows idle until then; because this
     * is a StateFlow, setting the same id again triggers no reload.
     */
    private val movieId = MutableStateFlow<Int?>(null)

    /**
     * Null until the movie has loaded.
     */
    val movie: StateFlow<DomainMovieModel?> = movieId.filterNotNull()
        .mapLatest { repository.getMovieById(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * flatMapLatest follows the Room flow for the latest id, so adding or removing a favorite
     * updates the heart without further calls; before the first emission it reads false.
     */
    val isFavorite: StateFlow<Boolean> = movieId.filterNotNull()
        .flatMapLatest { roomRepository.isFavorite(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun loadMovie(id: Int) {
        movieId.value = id
    }

    /**
     * Removes a favorite movie from the favorites, or adds one that is not.
     */
    fun onFavoriteClick(movie: DomainMovieModel) {
        viewModelScope.launch {
            // The choice uses isFavorite as last seen, which stays false until Room answers.
            if (isFavorite.value) roomRepository.removeFavoriteMovie(movie.id) else roomRepository.addFavoriteMovie(movie)
        }
    }
}
