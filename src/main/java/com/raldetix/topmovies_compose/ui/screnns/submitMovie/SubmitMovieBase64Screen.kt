/*
 * Collects a movie's title, IMDb id, country, year, director, rating, vote count and a picked
 * poster image, and hands them to a view model's validateBase64.
 * SubmitMovieBase64ScreenWithViewModel connects the stateless form SubmitMovieBase64Screen to that
 * view model. The form's button builds an UploadMovieModel, with the poster encoded by
 * convertUriToString, and the wrapper forwards its fields. Validation errors flow back into the
 * matching form fields. The upload result flow decides what follows: success opens the detail
 * screen and then posts a notification or asks for notification permission, and an error shows a
 * toast.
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
import com.raldetix.topmovies_compose.data.model.domain.UploadMovieModel
import com.raldetix.topmovies_compose.navigation.Screens
import com.raldetix.topmovies_compose.ui.screnns.common.IntTextField
import com.raldetix.topmovies_compose.ui.screnns.common.LoadingAnimation
import com.raldetix.topmovies_compose.ui.screnns.common.MyButton
import com.raldetix.topmovies_compose.ui.screnns.common.MyTextField
import com.raldetix.topmovies_compose.ui.screnns.submitMovie.model.SubmitFieldValidationModel
import com.raldetix.topmovies_compose.ui.screnns.submitMovie.model.SubmitResponseModel
import com.raldetix.topmovies_compose.ui.theme.AppTheme
import com.raldetix.topmovies_compose.util.Convertors
import com.raldetix.topmovies_compose.util.DarkAndLightPreview
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SubmitMovieBase64ScreenWithViewModel(
    navController: NavHostController,
    model: SubmitBase64ViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    // The default SubmitFieldValidationModel is used until the validation flow emits, so the form
    // is first drawn with that model's default errors.
    val error =
        model.validationFlow.collectAsStateWithLifecycle(initialValue = SubmitFieldValidationModel())
    // The initial value is Loading, so the loading animation below is shown from the first
    // composition, before anything is submitted.
    val uploadMovie =
        model.submitMovieBase64Flow.collectAsStateWithLifecycle(SubmitResponseModel.Loading)


    val permissionState: PermissionState =
        rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)


    // The form only reports the built model. This callback picks out title, IMDb id, country, year
    // and poster, and turns the year back into a string, which is what validateBase64 takes.
    SubmitMovieBase64Screen(error = error.value) {
        model.validateBase64(
            title = it.title,
            imdbID = it.imdb_id,
            country = it.country,
            year = it.year.toString(),
            poster = it.poster
        )
    }

    // The branch is chosen on each recomposition from the latest upload state. Side effects are
    // kept inside LaunchedEffect so they do not run again on every redraw.
    when (uploadMovie.value) {
        is SubmitResponseModel.Success -> {
            // Keyed on the result value, so navigation and the notification run once per distinct
            // Success value rather than on each recomposition.
            LaunchedEffect(uploadMovie.value) {
                // The value is read from the State again and cast, because the when check on a
                // State read does not smart-cast inside the lambda.
                val movie = (uploadMovie.value as SubmitResponseModel.Success).data
                navController.navigate(Screens.Detail.passMovieID(movie.id))

                // When permission is missing, only the request is launched, and no notification is
                // shown for this movie in that pass.
                if (!permissionState.status.isGranted) {
                    permissionState.launchPermissionRequest()
                } else {
                    NotificationManager(context = context).showSimpleNotification(movie.id)
                }
            }
        }

        is SubmitResponseModel.Error -> {
            // Keyed on the error value, so the same error does not raise a new toast on each
            // recomposition.
            LaunchedEffect(uploadMovie.value) {
                val error = (uploadMovie.value as SubmitResponseModel.Error)
                Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
            }
        }

        else -> {
            // Covers every state that is neither Success nor Error, including the initial Loading.
            LoadingAnimation()
        }
    }

}


@Composable
fun SubmitMovieBase64Screen(
    error: SubmitFieldValidationModel,
    onSubmitButtonClick: (UploadMovieModel) -> Unit

) {
    val context = LocalContext.current

    // Held with remember, not rememberSaveable, so the picked image is lost on configuration
    // change while the text fields survive.
    var imageUri by remember { mutableStateOf<Uri?>(null) }

    // The picker passes null when the user cancels. That null overwrites any image picked earlier.
    val photoPicker =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            imageUri = uri
        }


    var movieTitle by rememberSaveable { mutableStateOf("") }
    var country by rememberSaveable { mutableStateOf("") }
    // Starts as "0", so a year the user never edits submits as 0.
    var year by rememberSaveable { mutableStateOf("0") }
    var director by rememberSaveable { mutableStateOf("") }
    var imdbRating by rememberSaveable { mutableStateOf("") }
    var imdbVoting by rememberSaveable { mutableStateOf("") }
    var imdbId by rememberSaveable { mutableStateOf("") }



    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(28.dp))

            // Tapping the image opens the system photo picker limited to images. The result goes
            // back into imageUri.
            SubmitImage(imageUri = imageUri) {
                photoPicker.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
            Spacer(Modifier.height(16.dp))

            MyTextField(
                label = stringResource(R.string.movie_title),
                onValueChange = { movieTitle = it },
                error = error.title
            )

            MyTextField(
                label = stringResource(R.string.imdb_id),
                onValueChange = { imdbId = it },
                error = error.imdbId
            )


            MyTextField(
                label = stringResource(R.string.country),
                onValueChange = { country = it },
                error = error.country
            )

            IntTextField(
                label = stringResource(R.string.year),
                onValueChange = { year = it },
                error = error.year
            )

            MyTextField(
                label = stringResource(R.string.director),
                onValueChange = { director = it }
            )

            MyTextField(
                label = stringResource(R.string.imdb_rating),
                onValueChange = { imdbRating = it }
            )
            MyTextField(
                label = stringResource(R.string.imdb_voting),
                onValueChange = { imdbVoting = it }
            )



            Spacer(modifier = Modifier.height(16.dp))


            // The button takes 60% of the available width.
            MyButton(
                modifier = Modifier.fillMaxWidth(0.6f),
                label = stringResource(R.string.upload_base_64)
            ) {

                // The model is built from the current field states at click time. The poster is
                // encoded from imageUri at that same moment, so it is null when no image was
                // picked.
                val movieData = UploadMovieModel(
                    country = country,
                    director = director,
                    imdb_id = imdbId,
                    rating = imdbRating,
                    voters = imdbVoting,
                    poster = convertUriToString(imageUri,context),
                    title = movieTitle,
                    // an empty or non-numeric year falls back to the initial value
                    year = year.toIntOrNull() ?: 0
                )

                onSubmitButtonClick(movieData)

            }

            // Blank space after the button, inside the scrolling column.
            Spacer(Modifier.height(56.dp))
        }

    }

}


// Encodes the picked image as a Base64 string, or null when no image was picked.
fun convertUriToString(uri: Uri?, context: Context): String? {
    // Returns null when no image was picked, before any conversion is attempted.
    uri ?: return null
    // Decodes the image behind the Uri into a bitmap, which is then encoded to a Base64 string.
    val bitmap = Convertors().convertUriToBitmap(context, uri)
    return Convertors().convertBitmapTOBase64(bitmap)
}


@DarkAndLightPreview
@Composable
private fun Preview() {
    // Wraps empty content in AppTheme, so the preview shows none of the form.
    AppTheme { }
}
