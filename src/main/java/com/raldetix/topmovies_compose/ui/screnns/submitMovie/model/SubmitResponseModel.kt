/*
 * The stages of one upload as SubmitViewModel emits them: Loading, then Success with the created
 * movie, or Error with a message.
 */
package com.raldetix.topmovies_compose.ui.screnns.submitMovie.model

import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel

sealed class SubmitResponseModel {
    object Loading : SubmitResponseModel()
    data class Success(val data: DomainMovieModel) : SubmitResponseModel()
    data class Error(val message: String) : SubmitResponseModel()
}
