/*
 * Registration screen built in two layers: a stateful wrapper connects a Hilt-provided view model
 * to a stateless layout. The layout keeps the three typed values in saveable state and passes them
 * to a callback when the button is pressed. The wrapper forwards them to validate on the view
 * model, and validationFlow sends per-field errors and the loading flag back into the layout. A
 * separate result flow is watched: a Success state navigates to the login route and an Error state
 * shows a toast. The login link goes to the same route directly, without involving the view model.
 */
package com.raldetix.topmovies_compose.ui.screnns.register

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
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
import com.raldetix.topmovies_compose.ui.screnns.register.model.RegisterFieldValidationModel
import com.raldetix.topmovies_compose.ui.screnns.register.model.RegisterResponseModel
import com.raldetix.topmovies_compose.ui.theme.AppTheme
import com.raldetix.topmovies_compose.util.DarkAndLightPreview

@Composable
fun RegisterScreenWithViewModel(
    navController: NavHostController,
    registerViewModel: RegisterViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // A default RegisterFieldValidationModel is rendered until validationFlow emits for the first
    // time, and collection pauses while the lifecycle is below started.
    val error = registerViewModel.validationFlow.collectAsStateWithLifecycle(RegisterFieldValidationModel())
    val response =
        registerViewModel.registerUserFlow.collectAsStateWithLifecycle(RegisterResponseModel.Loading)
    RegisterScreen(
        error = error.value,
        onButtonClick = { userName, email, password ->
            registerViewModel.validate(userName, email, password)
        }) {
        navController.navigate(route = Screens.Login.route)
    }
    if (response.value is RegisterResponseModel.Success) {
        // Keying the effect on the response runs navigation once per distinct value, not on every
        // recomposition; an emission equal to the current key does not restart it.
        LaunchedEffect(key1 = response.value) {
            navController.navigate(route = Screens.Login.route)
        }
    } else if (response.value is RegisterResponseModel.Error) {
        LaunchedEffect(key1 = response.value) {
            // The explicit cast is needed because response.value is read through a State getter,
            // so the is-check above does not smart-cast it.
            Toast.makeText(
                context,
                (response.value as RegisterResponseModel.Error).error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

@Composable
fun RegisterScreen(
    error: RegisterFieldValidationModel,
    onButtonClick: (String, String, String) -> Unit,
    onLogonTxtClick: () -> Unit
) {
    // rememberSaveable keeps each value across configuration changes. The fields below only write
    // into these holders, and the values are read back only when the button is pressed.
    val userName = rememberSaveable {
        mutableStateOf("")
    }
    val email = rememberSaveable {
        mutableStateOf("")
    }
    val password = rememberSaveable {
        mutableStateOf("")
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        val manager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                // A tap anywhere on the screen clears the focus
                .pointerInput(Unit) {
                    detectTapGestures {
                        manager.clearFocus()
                    }
                }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieHeader(spec = LottieCompositionSpec.RawRes(R.raw.register))
            Spacer(Modifier.height(28.dp))
            Text(
                stringResource(R.string.register),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(8.dp))
            // Each field shows its message from the matching property of the error model, so which
            // fields display errors is decided entirely by the view model.
            MyTextField(
                label = stringResource(R.string.user_name),
                onValueChange = { userName.value = it }, error = error.userName
            )
            MyTextField(
                label = stringResource(R.string.email),
                onValueChange = { email.value = it }, error = error.email
            )
            MyTextField(
                label = stringResource(R.string.password),
                onValueChange = { password.value = it }, error = error.password
            )
            Spacer(Modifier.height(16.dp))
            // A fraction of 0.6 makes the button 60% of the column width.
            MyButton(
                modifier = Modifier.fillMaxWidth(fraction = 0.6f),
                label = stringResource(R.string.register),
                isButtonLoading = error.isButtonLoading,
                onClick = { onButtonClick(userName.value, email.value, password.value) }
            )
            Spacer(Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Text(stringResource(R.string.already_have_an_account), color = MaterialTheme.colorScheme.onBackground)
                Spacer(Modifier.width(4.dp))
                Text(
                    stringResource(R.string.login),
                    modifier = Modifier.clickable { onLogonTxtClick() },
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleMedium,
                    textDecoration = TextDecoration.Underline
                )
            }
            // Adds 56dp of trailing space at the end of the scrollable column.
            Spacer(Modifier.height(56.dp))
        }
    }
}

@DarkAndLightPreview
@Composable
private fun Preview() {
    AppTheme {
        // The preview passes no-op callbacks and a model with isButtonLoading false, so it renders
        // only the idle layout and reacts to no input.
        RegisterScreen(
            error = RegisterFieldValidationModel(isButtonLoading = false),
            onButtonClick = { _, _, _ -> },
            onLogonTxtClick = {}
        )
    }
}
