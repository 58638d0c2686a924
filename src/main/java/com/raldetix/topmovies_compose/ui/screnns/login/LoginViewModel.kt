/*
 * Checks the login fields, shows their errors and, when both are valid, logs in. validationFlow
 * holds the field errors and the button's busy flag, while loginUserFlow sends one-time Loading
 * and outcome events.
 */
package com.raldetix.topmovies_compose.ui.screnns.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.repository.UserRepository
import com.raldetix.topmovies_compose.ui.screnns.login.model.LoginFieldValidationModel
import com.raldetix.topmovies_compose.ui.screnns.login.model.LoginResponseModel
import com.raldetix.topmovies_compose.util.ResourcesProvider
import com.raldetix.topmovies_compose.util.isValidEmail
import com.raldetix.topmovies_compose.util.isValidPassword
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val repository: UserRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    private val _validationFlow = MutableStateFlow(LoginFieldValidationModel())
    val validationFlow: StateFlow<LoginFieldValidationModel> = _validationFlow.asStateFlow()

    // Not replayed, so a screen that comes back starts from Loading instead of the last outcome.
    private val _loginUserFlow = MutableSharedFlow<LoginResponseModel>()
    val loginUserFlow: SharedFlow<LoginResponseModel> = _loginUserFlow.asSharedFlow()

    /**
     * Shows the field errors; when there are none, logs in, which saves the tokens.
     */
    fun validate(email: String, password: String) {
        val validation = LoginFieldValidationModel(
            email = if (isValidEmail(email)) "" else resourcesProvider.getString(R.string.please_enter_a_valid_email),
            password = if (isValidPassword(password)) "" else resourcesProvider.getString(R.string.please_enter_a_valid_password)
        )
        // Any error stops here without a network call; for example, a bad email with a good
        // password sets only the email message.
        if (validation.email.isNotEmpty() || validation.password.isNotEmpty()) {
            _validationFlow.value = validation
            return
        }
        // The busy flag is set before the coroutine starts, so the button shows progress at once.
        _validationFlow.value = validation.copy(buttonLoading = true)
        viewModelScope.launch {
            // With no replay or buffer, each emit waits until the current collectors take it, and
            // an emit with no collector is lost, so the screen must be collecting before validate
            // runs.
            _loginUserFlow.emit(LoginResponseModel.Loading)
            _loginUserFlow.emit(if (repository.login(email, password)) {
                LoginResponseModel.Success
            } else {
                LoginResponseModel.Error(resourcesProvider.getString(R.string.credentials_were_incorrect))
            })
            // Writing the error-free model back clears the busy flag after either outcome.
            _validationFlow.value = validation
        }
    }
}
