/*
 * validateAndUpload checks title, IMDb id, country and year, and publishes the messages through
 * validationFlow. Only when all of them are empty does it launch the subclass's upload lambda. It
 * then emits Loading, followed by Success with the created movie or Error. Subclasses expose
 * submitResponse read-only and supply the upload as a suspend lambda.
 */
package com.raldetix.topmovies_compose.ui.screnns.submitMovie

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.model.domain.DomainMovieModel
import com.raldetix.topmovies_compose.ui.screnns.submitMovie.model.SubmitFieldValidationModel
import com.raldetix.topmovies_compose.ui.screnns.submitMovie.model.SubmitResponseModel
import com.raldetix.topmovies_compose.util.ResourcesProvider
import com.raldetix.topmovies_compose.util.isValidImdbId
import com.raldetix.topmovies_compose.util.isValidYear
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * What the Base64 and the multipart forms share: the field rules and the upload's outcome.
 */
abstract class SubmitViewModel(private val resourcesProvider: ResourcesProvider) : ViewModel() {

    private val _validationFlow = MutableStateFlow(SubmitFieldValidationModel())
    val validationFlow: StateFlow<SubmitFieldValidationModel> = _validationFlow.asStateFlow()

    // Not replayed, so a screen that comes back starts from Loading instead of the last outcome.
    protected val submitResponse = MutableSharedFlow<SubmitResponseModel>()

    /**
     * Shows the field errors; when there are none, uploads and reports the created movie, or an
     * error when the server refused it.
     */
    protected fun validateAndUpload(
        title: String,
        imdbId: String,
        country: String,
        year: String,
        upload: suspend () -> DomainMovieModel?
    ) {
        // Each field gets an empty string when valid or its message. For example, title "Heat", id
        // "tt123", country "USA" and year "1995" set only the imdbId message.
        val validation = SubmitFieldValidationModel(
            title = if (title.isNotBlank()) "" else resourcesProvider.getString(R.string.please_enter_a_valid_title),
            imdbId = if (isValidImdbId(imdbId)) "" else resourcesProvider.getString(R.string.please_enter_a_valid_imdb_id),
            country = if (country.isNotBlank()) "" else resourcesProvider.getString(R.string.please_enter_a_valid_country_name),
            year = if (isValidYear(year)) "" else resourcesProvider.getString(R.string.please_enter_a_valid_year)
        )
        // Published before the check, so a correct resubmit clears the messages from the previous
        // attempt.
        _validationFlow.value = validation
        // Data class equality with the all-empty default means every field passed.
        if (validation != SubmitFieldValidationModel()) return
        viewModelScope.launch {
            // Having no buffer, each emit suspends until every collector has taken the value; with
            // no collector the value is dropped.
            submitResponse.emit(SubmitResponseModel.Loading)
            // A null result from upload becomes the generic error message.
            submitResponse.emit(upload()?.let { SubmitResponseModel.Success(it) }
                ?: SubmitResponseModel.Error(resourcesProvider.getString(R.string.some_thing_went_wrong)))
        }
    }
}
