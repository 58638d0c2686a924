package com.raldetix.topmovies_compose.ui.screnns.submitMovie.model

/**
 * The error shown under each field, empty when it is valid.
 */
data class SubmitFieldValidationModel(
    val title: String = "",
    val imdbId: String = "",
    val country: String = "",
    val year: String = ""
)
