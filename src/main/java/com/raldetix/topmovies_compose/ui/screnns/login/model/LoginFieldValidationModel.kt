package com.raldetix.topmovies_compose.ui.screnns.login.model

/**
 * The error shown under each field, empty when it is valid.
 */
data class LoginFieldValidationModel(
    val email: String = "",
    val password: String = "",
    val buttonLoading: Boolean = false
)
