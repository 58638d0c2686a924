/*
 * Builds a movie upload form and connects it to a view model that validates the entered fields and
 * the chosen poster image. The stateful wrapper collects two flows from the view model. Validation
 * errors are passed back into the form, and the upload result decides between navigating with a
 * notification, showing a toast, or showing a loading animation. The form keeps its own text state
 * and picked image. On submit it turns the image Uri into a multipart part before calling back. It
 * also reports that Uri upward so the wrapper can attach the image to the success notification.
 */
package com.raldetix.topmovies_compose.ui.screnns.submitMovie

import android.Manifest
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.model.domain.UploadMovieMultipart
import com.raldetix.topmovies_compose.navigation.Screens
import com.raldetix.topmovies_compose.ui.screnns.common.IntTextField
import com.raldetix.topmovies_compose.ui.screnns.common.LoadingAnimation
import com.raldetix.topmovies_compose.ui.screnns.common.MyButton
import com.raldetix.topmovies_compose.ui.screnns.common.MyTextField
import com.raldetix.topmovies_compose.ui.screnns.submitMovie.model.SubmitFieldValidationModel
import com.raldetix.topmovies_compose.ui.screnns.submitMovie.model.SubmitResponseModel
import com.raldetix.topmovies_compose.util.Convertors
import com.raldetix.topmovies_compose.util.RealPathUtil
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import okhttp3.MultipartBody

@Composable
fun SubmitMovieMultipartWithViewModel(
    navController: NavHostController,
    submitMultipartViewModel: SubmitMultipartViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Until the view model's validation flow emits, the form is given a default
    // SubmitFieldValidationModel.
    val submitMovieFieldValidationModel by submitMultipartViewModel.validationFlow.collectAsStateWithLifecycle(
        initialValue = SubmitFieldValidationModel()
    )
    // This is kept as a State object and read through .value in the when below. Because it starts
    // as Loading, the else branch draws LoadingAnimation alongside the form until a Success or
    // Error arrives.
    val submitMultipartResponseModel =
        submitMultipartViewModel.submitMovieMultipartFlow.collectAsStateWithLifecycle(
            initialValue = SubmitResponseModel.Loading
        )
    // The notification permission is only checked or requested after a successful upload, inside
    // the Success effect.
    val notificationPermissionState =
        rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    // This is a separate copy from the form's own imageUri. It only changes when the submit button
    // reports the picked Uri.
    var imageUri by remember { mutableStateOf<Uri?>(null) }
    // Only title, imdb_id, country, year (converted back to a string) and poster reach
    // validateMultipart. Director, rating and votes are built into the model but not forwarded
    // here.
    SubmitMovieMultipart(
        error = submitMovieFieldValidationModel,
        onSubmitButtonClick = {
            submitMultipartViewModel.validateMultipart(
                it.title,
                it.imdb_id,
                it.country,
                it.year.toString(),
                it.poster
            )
        },
        imageUriForNotification = { imageUri = it }
    )
    when (val model = submitMultipartResponseModel.value) {
        is SubmitResponseModel.Success -> {
            // Keying on model runs navigation and the permission or notification step once per
            // distinct Success value, not on every recomposition. If permission is missing, only
            // the request is launched, so no notification is shown for that upload.
            LaunchedEffect(model) {
                val data = model.data
                navController.navigate(Screens.Detail.passMovieID(data.id))
                if (notificationPermissionState.status.isGranted.not()) {
                    notificationPermissionState.launchPermissionRequest()
                } else {
                    // Uses the Uri reported by the form's imageUriForNotification callback, which
                    // is null when no image was picked.
                    NotificationManager(context).showImageNotification(data.id, imageUri)
                }
            }
        }

        is SubmitResponseModel.Error -> {
            // Keying on model shows the toast once per distinct Error value instead of on every
            // recomposition.
            LaunchedEffect(model) {
                Toast.makeText(
                    context,
                    model.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        else -> {
            // This branch covers Loading and any other response state.
            LoadingAnimation()
        }
    }


}

@Composable
fun SubmitMovieMultipart(
    error: SubmitFieldValidationModel,
    onSubmitButtonClick: (UploadMovieMultipart) -> Unit,
    imageUriForNotification: (Uri?) -> Unit
) {
    val context = LocalContext.current
    // The picker callback writes this value. If the picker is cancelled, it delivers null and
    // clears an earlier pick. Plain remember is used, so the image is lost on configuration change
    // while the rememberSaveable text fields survive.
    var imageUri by remember { mutableStateOf<Uri?>(null) }
    val singlePhotoPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> imageUri = uri }
    )
    var movieTitle by rememberSaveable { mutableStateOf("") }
    var imdbID by rememberSaveable { mutableStateOf("") }
    var country by rememberSaveable { mutableStateOf("") }
    // Year is held as text and parsed only on submit. Its starting value is "0".
    var year by rememberSaveable { mutableStateOf("0") }
    var director by rememberSaveable { mutableStateOf("") }
    var imdbRating by rememberSaveable { mutableStateOf("") }
    var imdbVoting by rememberSaveable { mutableStateOf("") }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                MaterialTheme.colorScheme.background
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(28.dp))
            // Tapping the image area opens the system photo picker, restricted to images.
            SubmitImage(
                imageUri = imageUri
            ) {
                singlePhotoPicker.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The fields receive only onValueChange, not the current value. Only the first four
            // fields show validation errors from the view model.
            MyTextField(
                label = stringResource(id = R.string.movie_title),
                onValueChange = { movieTitle = it },
                error = error.title
            )
            MyTextField(
                label = stringResource(id = R.string.imdb_id),
                onValueChange = { imdbID = it },
                error = error.imdbId
            )
            MyTextField(
                label = stringResource(id = R.string.country),
                onValueChange = { country = it },
                error = error.country
            )
            IntTextField(
                label = stringResource(id = R.string.year),
                onValueChange = { year = it },
                error = error.year
            )
            MyTextField(
                label = stringResource(id = R.string.director),
                onValueChange = { director = it },
            )
            MyTextField(
                label = stringResource(id = R.string.imdb_rating),
                onValueChange = { imdbRating = it },
            )
            MyTextField(
                label = stringResource(id = R.string.imdb_voting),
                onValueChange = { imdbVoting = it },
            )
            Spacer(modifier = Modifier.height(16.dp))
            MyButton(
                modifier = Modifier.fillMaxWidth(0.6f),
                label = stringResource(id = R.string.upload_multipart),
            ) {
                // The Uri is converted at click time. With no image picked, poster is null.
                val imagePart = convertUriToRequestBody(context, imageUri)

                onSubmitButtonClick(
                    UploadMovieMultipart(
                        country = country,
                        director = director,
                        imdb_id = imdbID,
                        imdb_rating = imdbRating,
                        imdb_votes = imdbVoting,
                        poster = imagePart,
                        title = movieTitle,
                        // an empty or non-numeric year falls back to 0 and is left to validation
                        year = year.toIntOrNull() ?: 0
                    )
                )
                // This runs after onSubmitButtonClick, so the wrapper's imageUri is updated after
                // validation has been requested.
                imageUriForNotification(imageUri)
            }
            Spacer(modifier = Modifier.height(56.dp))
        }
    }
}

/**
 * Returns null when no image is given. Otherwise it resolves the Uri to a file path with
 * RealPathUtil and has Convertors wrap that path as a multipart part under the form-field name
 * "poster".
 */
fun convertUriToRequestBody(context: Context, imageUri: Uri?): MultipartBody.Part? {
    if (imageUri != null) {
        val imageRealPath = RealPathUtil.getRealPath(context, imageUri)

        val convertors = Convertors()
        return convertors.convertImagePathToRequestBody(imageRealPath, "poster")
    } else {
        return null
    }
}
