/*
 * Builds the login screen as a form composable that keeps the typed email and password in saveable
 * state and hands them to a callback on button press, plus a wrapper that wires that form to a
 * Hilt-provided view model. The wrapper collects the view model's validation and login-result
 * flows with lifecycle awareness. Validation state flows down into field errors and the button's
 * loading flag. Submissions go through the view model's validate, and login results come back as
 * navigation to the dashboard or as a toast.
 */
package com.raldetix.topmovies_compose.ui.screnns.login

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.navigation.Screens
import com.raldetix.topmovies_compose.ui.screnns.common.LottieHeader
import com.raldetix.topmovies_compose.ui.screnns.common.MyButton
import com.raldetix.topmovies_compose.ui.screnns.common.MyTextField
import com.raldetix.topmovies_compose.ui.screnns.common.PasswordTextField
import com.raldetix.topmovies_compose.ui.screnns.login.model.LoginFieldValidationModel
import com.raldetix.topmovies_compose.ui.screnns.login.model.LoginResponseModel
import com.raldetix.topmovies_compose.ui.theme.AppTheme
import com.raldetix.topmovies_compose.util.DarkAndLightPreview

@Composable
fun LoginScreenWithViewModel(navController: NavHostController, model: LoginViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Starts from a default validation model so the form can render before the flow emits
    // anything.
    val validation = model.validationFlow.collectAsStateWithLifecycle(LoginFieldValidationModel())
    // Starting as Loading means the when below takes its empty branch until a Success or Error
    // arrives.
    val loginResponse = model.loginUserFlow.collectAsStateWithLifecycle(LoginResponseModel.Loading)
    LoginScreen(validation.value) { email, password ->
        model.validate(email, password)
    }
    // Side effects are wrapped in LaunchedEffect because this when runs on every recomposition.
    when (loginResponse.value) {
        is LoginResponseModel.Success -> {
            // Keyed on the result value, so navigation fires once per distinct Success rather than
            // on each recomposition.
            LaunchedEffect(key1 = loginResponse.value, block = {
                navController.navigate(Screens.Dashboard.route) {
                    // With inclusive set, any Dashboard entry already on the back stack is popped
                    // along with everything above it before the new one is pushed.
                    popUpTo(Screens.Dashboard.route) {
                        inclusive = true
                    }
                }
            })
        }
        is LoginResponseModel.Error -> {
            // Keyed on the Error value, so the same error shows one toast, while a differing error
            // triggers a new one.
            LaunchedEffect(key1 = loginResponse.value, block = {
                Toast.makeText(context, (loginResponse.value as LoginResponseModel.Error).error,
                    Toast.LENGTH_SHORT).show()
            })
        }
        else -> {}
    }
}
@Composable
fun LoginScreen(error: LoginFieldValidationModel, onButtonClick: (String, String) -> Unit) {
    // rememberSaveable keeps the typed text across configuration changes and process recreation.
    val email = rememberSaveable {
        mutableStateOf("")
    }
    val password = rememberSaveable {
        mutableStateOf("")
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            LottieHeader(
                spec = LottieCompositionSpec.RawRes(R.raw.login),
            )

            Spacer(modifier = Modifier.height(28.dp))

            Text(
                text = stringResource(id = R.string.login),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onBackground,
            )
            Spacer(modifier = Modifier.height(8.dp))

            // The text state is written only through onValueChange; the validation model supplies
            // the error shown under each field.
            MyTextField(
                label = stringResource(id = R.string.email),
                onValueChange = { email.value = it },
                error = error.email,
            )

            PasswordTextField(
                label = stringResource(id = R.string.password),
                onValueChange = { password.value = it },
                error = error.password,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The click lambda reads both states at press time, so it always sends the latest
            // typed text.
            MyButton(
                modifier = Modifier.fillMaxWidth(0.6f),
                label = stringResource(id = R.string.login),
                isButtonLoading = error.buttonLoading,
                onClick = { onButtonClick(email.value, password.value) },
            )
            Spacer(modifier = Modifier.height(56.dp))

        }

    }


}

@DarkAndLightPreview
@Composable
private fun Preview() {
    AppTheme() {
        // Previews the form with a default validation model and a no-op callback.
        LoginScreen(error = LoginFieldValidationModel(), onButtonClick = { _, _ ->})
    }
}
