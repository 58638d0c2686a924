package com.raldetix.topmovies_compose.ui.screnns.register.model

/**
 * The error shown under each field, empty when it is valid.
 */
data class RegisterFieldValidationModel(
    val userName: String = "",
    val email: String = "",
    val password: String = "",
    val isButtonLoading: Boolean = false
)
