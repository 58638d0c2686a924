/*
 * The stages of one registration as RegisterViewModel emits them: Loading, then Success, or Error
 * carrying its message.
 */
package com.raldetix.topmovies_compose.ui.screnns.register.model

sealed class RegisterResponseModel {
    object Loading : RegisterResponseModel()
    object Success : RegisterResponseModel()
    data class Error(val error: String) : RegisterResponseModel()
}
