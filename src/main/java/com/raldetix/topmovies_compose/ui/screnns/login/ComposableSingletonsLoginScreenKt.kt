package com.raldetix.topmovies_compose.ui.screnns.login

import androidx.compose.runtime.Composable
import com.raldetix.topmovies_compose.ui.screnns.login.model.LoginFieldValidationModel

// Login screen with a default validation model and a login callback that does nothing
internal val loginScreenPreview: @Composable () -> Unit = {
    LoginScreen(LoginFieldValidationModel()) { _: String, _: String ->
    }
}
