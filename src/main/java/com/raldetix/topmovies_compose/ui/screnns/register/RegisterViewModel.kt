/*
 * Validates the register form and registers the user. Field errors and the button's loading flag
 * are published as state, and each registration's progress as events. validate builds one message
 * per field and stops if any is set. Otherwise it puts the button into loading, emits Loading and
 * then Success or Error, and finally restores the validation with the loading flag off. The screen
 * reads validationFlow for what the form shows and registerUserFlow to react to the outcome.
 */
package com.raldetix.topmovies_compose.ui.screnns.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.repository.UserRepository
import com.raldetix.topmovies_compose.ui.screnns.register.model.RegisterFieldValidationModel
import com.raldetix.topmovies_compose.ui.screnns.register.model.RegisterResponseModel
import com.raldetix.topmovies_compose.util.ResourcesProvider
import com.raldetix.topmovies_compose.util.isValidEmail
import com.raldetix.topmovies_compose.util.isValidPassword
import com.raldetix.topmovies_compose.util.isValidUserName
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class RegisterViewModel @Inject constructor(
    private val repository: UserRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    private val _validationFlow = MutableStateFlow(RegisterFieldValidationModel())
    val validationFlow: StateFlow<RegisterFieldValidationModel> = _validationFlow.asStateFlow()

    // Not replayed, so a screen that comes back starts from Loading instead of the last outcome.
    private val _registerUserFlow = MutableSharedFlow<RegisterResponseModel>()
    val registerUserFlow: SharedFlow<RegisterResponseModel> = _registerUserFlow.asSharedFlow()

    /**
     * Shows the field errors; when there are none, registers the user.
     */
    fun validate(userName: String, email: String, password: String) {
        // Each field gets an empty string when valid or its localized message. For example, user
        // name "ab" with a valid email and password sets only userName.
        val validation = RegisterFieldValidationModel(
            userName = if (isValidUserName(userName)) "" else resourcesProvider.getString(R.string.please_enter_a_valid_username),
            email = if (isValidEmail(email)) "" else resourcesProvider.getString(R.string.please_enter_a_valid_email),
            password = if (isValidPassword(password)) "" else resourcesProvider.getString(R.string.please_enter_a_valid_password)
        )
        // Any non-empty message means the errors are shown and nothing is sent to the repository.
        if (validation.userName.isNotEmpty() || validation.email.isNotEmpty() || validation.password.isNotEmpty()) {
            _validationFlow.value = validation
            return
        }
        // Set before the launch, so the button shows loading at once, before the coroutine starts.
        _validationFlow.value = validation.copy(isButtonLoading = true)
        viewModelScope.launch {
            // Having no buffer, each emit suspends until every collector has taken the value; with
            // no collector the value is dropped.
            _registerUserFlow.emit(RegisterResponseModel.Loading)
            _registerUserFlow.emit(if (repository.register(userName, email, password)) {
                RegisterResponseModel.Success
            } else {
                RegisterResponseModel.Error(resourcesProvider.getString(R.string.registration_failed))
            })
            // At this point validation has no errors and isButtonLoading is false, so this only
            // turns the loading flag off, after the outcome has been emitted.
            _validationFlow.value = validation
        }
    }
}
