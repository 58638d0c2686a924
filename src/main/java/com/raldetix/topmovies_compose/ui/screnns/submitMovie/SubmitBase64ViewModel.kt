/*
 * Submits a movie with its poster as a Base64 string. It reuses the validation in SubmitViewModel
 * and exposes the outcome events read-only.
 */
package com.raldetix.topmovies_compose.ui.screnns.submitMovie

import com.raldetix.topmovies_compose.data.model.domain.UploadMovieModel
import com.raldetix.topmovies_compose.data.repository.SubmitMovieRepository
import com.raldetix.topmovies_compose.ui.screnns.submitMovie.model.SubmitResponseModel
import com.raldetix.topmovies_compose.util.ResourcesProvider
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject

class SubmitBase64ViewModel @Inject constructor(
    private val repository: SubmitMovieRepository,
    resourcesProvider: ResourcesProvider
) : SubmitViewModel(resourcesProvider) {

    val submitMovieBase64Flow: SharedFlow<SubmitResponseModel> = submitResponse.asSharedFlow()

    fun validateBase64(title: String, imdbID: String, country: String, year: String, poster: String?) =
        validateAndUpload(title, imdbID, country, year) {
            // This block runs only after validation has passed, so year is exactly four digits and
            // toInt cannot fail. A null poster is passed on as null.
            repository.uploadMovieBase64(
                UploadMovieModel(country = country, imdb_id = imdbID, poster = poster, title = title, year = year.toInt())
            )
        }
}
