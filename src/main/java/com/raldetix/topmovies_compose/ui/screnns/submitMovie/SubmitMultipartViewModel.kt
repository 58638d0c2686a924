/*
 * Submits a movie with its poster as a multipart file part. It uses the shared validation and
 * outcome flow of SubmitViewModel and exposes the events read-only.
 */
package com.raldetix.topmovies_compose.ui.screnns.submitMovie

import com.raldetix.topmovies_compose.data.model.domain.UploadMovieMultipart
import com.raldetix.topmovies_compose.data.repository.SubmitMovieRepository
import com.raldetix.topmovies_compose.ui.screnns.submitMovie.model.SubmitResponseModel
import com.raldetix.topmovies_compose.util.ResourcesProvider
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.MultipartBody
import javax.inject.Inject

class SubmitMultipartViewModel @Inject constructor(
    private val repository: SubmitMovieRepository,
    resourcesProvider: ResourcesProvider
) : SubmitViewModel(resourcesProvider) {

    val submitMovieMultipartFlow: SharedFlow<SubmitResponseModel> = submitResponse.asSharedFlow()

    fun validateMultipart(title: String, imdbId: String, country: String, year: String, poster: MultipartBody.Part?) =
        validateAndUpload(title, imdbId, country, year) {
            // This block runs only after validation has passed, so year is exactly four digits and
            // toInt cannot fail. A null part is passed on as null.
            repository.uploadMovieMultipart(
                UploadMovieMultipart(country = country, imdb_id = imdbId, poster = poster, title = title, year = year.toInt())
            )
        }
}
