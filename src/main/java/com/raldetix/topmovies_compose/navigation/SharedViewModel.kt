package com.raldetix.topmovies_compose.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import javax.inject.Inject

// Holds the selected genre id so it can be read by other screens
class SharedViewModel @Inject constructor() : ViewModel() {


    /**
     * Compose state, so composables reading genreId recompose when it changes; starts at 1.
     */
    private val genreIdState : MutableState<Int> = mutableStateOf(1)
    var genreId
        get() = genreIdState.value
        /**
         * Writes go only through updateSelectedGenreId.
         */
        private set(value) {genreIdState.value = value}
    fun updateSelectedGenreId(newGenreId: Int) {
        genreId = newGenreId
    }
}
