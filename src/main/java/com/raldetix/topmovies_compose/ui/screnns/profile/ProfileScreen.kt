/*
 * Draws the profile screen from ProfileViewModel's user info. It shows a loading animation until
 * the info arrives, then a scrolling column with a Lottie header, a title and one InfoRow per user
 * field. Hilt supplies the view model by default. collectAsStateWithLifecycle reads the flow only
 * while the screen's lifecycle is at least started.
 */
package com.raldetix.topmovies_compose.ui.screnns.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.ui.screnns.common.InfoRow
import com.raldetix.topmovies_compose.ui.screnns.common.LoadingAnimation
import com.raldetix.topmovies_compose.ui.screnns.common.LottieHeader

@Composable
fun ProfileScreenWithViewModel(model: ProfileViewModel = hiltViewModel()) {
    val userInfo by model.userInfoFlow.collectAsStateWithLifecycle()
    // LoadingAnimation returns Unit, so this early return ends the composable while userInfo is
    // null; the column below only ever draws with a user.
    val user = userInfo ?: return LoadingAnimation()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieHeader(spec = LottieCompositionSpec.RawRes(R.raw.person))
        Text(
            text = stringResource(R.string.user_information),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleLarge
        )
        InfoRow(stringResource(R.string.name), user.name)
        // A missing email is shown as an empty value, not as the text null.
        InfoRow(stringResource(R.string.email_title), user.email ?: "")
        // The numeric id is turned into text, because InfoRow is given strings for every field.
        InfoRow(stringResource(R.string.id), user.id.toString())
        InfoRow(stringResource(R.string.create_at), user.created_at)
        InfoRow(stringResource(R.string.update_at), user.updated_at)
    }
}
