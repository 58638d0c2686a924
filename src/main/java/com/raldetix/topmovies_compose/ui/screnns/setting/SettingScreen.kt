/*
 * Shows a settings page with two segmented selectors, one for theme and one for language, and
 * sends the user's choices back to a view model. SettingScreenWithViewModel collects the view
 * model's theme and locale flows into Compose state. It passes the current values and the click
 * callbacks to the stateless SettingScreen. SettingScreen maps each string code to a labelled
 * option and highlights the option that matches the current code. A tap reports the tapped
 * option's code upward without changing the screen's own selection, so the highlight moves only
 * when a new value comes back through the parameters.
 */
package com.raldetix.topmovies_compose.ui.screnns.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.dataStore.DataStoreViewModel
import com.raldetix.topmovies_compose.ui.theme.AppTheme
import com.raldetix.topmovies_compose.util.DarkAndLightPreview

@Composable
fun SettingScreenWithViewModel(
    navController: NavHostController,
    model: DataStoreViewModel = hiltViewModel(),
) {
    // A new instance is created on every recomposition, because nothing remembers it. The
    // callbacks below capture it and forward each chosen code through it.
    val clicks = SettingOnClicks(model)
    // The initial values "system" and "en" are shown until the flows emit. Collection pauses while
    // the lifecycle is below its default minimum active state of STARTED.
    val selectedTheme by model.theme.collectAsStateWithLifecycle("system")
    val selectedLocale by model.locale.collectAsStateWithLifecycle("en")

    // Passing plain values and lambdas keeps SettingScreen independent of the view model, so it
    // can be rendered with fixed inputs.
    SettingScreen(
        selectedTheme = selectedTheme,
        onThemeChangeClick = { clicks.onThemeClick(it) },
        selectedLocale = selectedLocale,
        onLocaleChangeClick = { clicks.onLocaleChangeClick(it) }
    )
}

@Composable
fun SettingScreen(
    selectedTheme: String,
    onThemeChangeClick: (String) -> Unit,
    selectedLocale: String,
    onLocaleChangeClick: (String) -> Unit
) {
    // Each option pairs the stored code with a localized label. The list order fixes the
    // left-to-right order of the segments and the indexes used just below.
    val allTheme =
        listOf(
            PairItem("dark", stringResource(id = R.string.dark)),
            PairItem("light", stringResource(id = R.string.light)),
            PairItem("system", stringResource(id = R.string.system))
        )
    // These index lookups must stay in step with the order of allTheme: "dark" is 0, "light" is 1
    // and "system" is 2. Any other code gets an empty placeholder that matches none of the listed
    // options, so no segment is highlighted.
    val selectedThemeItem = when (selectedTheme) {
        "system" -> allTheme[2]
        "dark" -> allTheme[0]
        "light" -> allTheme[1]
        else -> PairItem("", "")
    }

    val allLocale = listOf(
        PairItem("en", stringResource(id = R.string.english)),
        PairItem("fa", stringResource(id = R.string.farsi))
    )
    // Only the exact code "en" selects English. Every other code, for example "de", highlights
    // Farsi.
    val selectedLocaleItem =
        if (selectedLocale == "en") allLocale[0] else allLocale[1]
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Vertical scrolling keeps both sections reachable when the screen is too short to show
        // them in full.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(12.dp))
            // The section heading spans the same 90% width as the selector row below it, so their
            // left edges line up.
            Text(
                modifier = Modifier.fillMaxWidth(0.9f),
                text = stringResource(id = R.string.theme),
                color = MaterialTheme.colorScheme.onBackground.copy(0.7f),
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(8.dp))
            // The shadow is drawn with the medium shape while the fill uses the small shape. Both
            // sit behind the equally weighted segments.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(35.dp)
                    .shadow(
                        elevation = 6.dp,
                        shape = MaterialTheme.shapes.medium,
                        spotColor = MaterialTheme.colorScheme.onBackground
                    )
                    .background(
                        color = MaterialTheme.colorScheme.primaryContainer,
                        shape = MaterialTheme.shapes.small
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Every segment gets weight 1f, so the three options split the row's width
                // equally. The selected option gets a primary fill with background-coloured text;
                // the others stay transparent with onBackground text.
                for (i in allTheme) {
                    val background = if (i == selectedThemeItem) MaterialTheme.colorScheme.primary
                    else Color.Transparent
                    // The clip comes before clickable, so the touch ripple stays inside the small
                    // rounded shape. A tap only reports i.code; the highlight changes once the
                    // caller supplies the new selectedTheme.
                    val modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .background(background, MaterialTheme.shapes.small)
                        .clip(MaterialTheme.shapes.small)
                        .clickable { onThemeChangeClick(i.code) }
                    val textColor = if (i == selectedThemeItem) MaterialTheme.colorScheme.background
                    else MaterialTheme.colorScheme.onBackground
                    Text(
                        modifier = modifier,
                        text = i.displayName,
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
            // The language section repeats the theme selector's heading, spacing and row styling.
            Spacer(Modifier.height(28.dp))
            Text(
                modifier = Modifier.fillMaxWidth(0.9f),
                text = stringResource(id = R.string.language),
                color = MaterialTheme.colorScheme.onBackground.copy(0.7f),
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(35.dp)
                    .shadow(
                        elevation = 6.dp,
                        shape = MaterialTheme.shapes.medium,
                        spotColor = MaterialTheme.colorScheme.onBackground
                    )
                    .background(
                        color = MaterialTheme.colorScheme.primaryContainer,
                        shape = MaterialTheme.shapes.small
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // The same selection and colouring rules apply as in the theme loop. With two
                // options, each segment takes half the row.
                for (i in allLocale) {
                    val background = if (i == selectedLocaleItem) MaterialTheme.colorScheme.primary
                    else Color.Transparent
                    val modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .background(background, MaterialTheme.shapes.small)
                        .clip(MaterialTheme.shapes.small)
                        .clickable { onLocaleChangeClick(i.code) }
                    val textColor = if (i == selectedLocaleItem) MaterialTheme.colorScheme.background
                    else MaterialTheme.colorScheme.onBackground
                    Text(
                        modifier = modifier,
                        text = i.displayName,
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
        }
    }
}

/**
 * The preview wraps empty content in AppTheme, so no part of SettingScreen is drawn in it.
 */
@Composable
@DarkAndLightPreview
private fun Preview() {
    AppTheme { }
}
