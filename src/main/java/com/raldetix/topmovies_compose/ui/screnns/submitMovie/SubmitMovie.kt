/*
 * Shows a screen with two swipeable tabs, each hosting its own movie submission form. A single
 * pager state drives both the tab row and the horizontal pager. Tapping a tab animates the pager
 * to that page. Swiping the pager changes currentPage, which moves the indicator and recolours the
 * tabs. The navigation controller passed in goes unchanged to whichever form the current page
 * shows.
 */
package com.raldetix.topmovies_compose.ui.screnns.submitMovie

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.ui.theme.AppTheme
import com.raldetix.topmovies_compose.util.DarkAndLightPreview
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * Only forwards to SubmitScreen and builds no view model itself, so the navigation controller is
 * the screen's sole input.
 */
@Composable
fun SubmitScreenWithViewModel(navController: NavHostController) {

    SubmitScreen(navController)


}

@Composable
fun SubmitScreen(navController: NavHostController) {


    // Tab labels are resolved from string resources on each composition; the list order fixes the
    // page order, so index 0 is both the first tab and the first pager page.
    val list =
        listOf(
            stringResource(id = R.string.upload_base_64),
            stringResource(id = R.string.upload_multipart)
        )
    // Holds the current page shared by TabRow and HorizontalPager; the page count comes from the
    // pager's count argument below, not from this state.
    val pagerState = rememberPagerState()
    // A scope tied to this composition is needed because animateScrollToPage suspends, while tab
    // click handlers run outside any coroutine.
    val coroutineScope = rememberCoroutineScope()
    // Fades from transparent at the top to primaryContainer at 90% opacity at the bottom, painted
    // behind the selected tab.
    val selectedTabBrush = Brush.verticalGradient(
        listOf(
            Color.Transparent,
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.9f)
        )
    )
    // Both stops are transparent, so unselected tabs show no fill while using the same background
    // call as the selected one.
    val unselectedTabBrush = Brush.verticalGradient(
        listOf(
            Color.Transparent,
            Color.Transparent
        )
    )

    // Rounds only the top corners by 45 dp; the same shape clips each Tab and outlines its
    // background, so the fill and the clipped area line up.
    val shape =
        RoundedCornerShape(
            topStart = 45.dp,
            topEnd = 45.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart,
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // selectedTabIndex follows pagerState.currentPage, so swipes also update the
            // highlighted tab; pagerTabIndicatorOffset moves the indicator with the pager's scroll
            // position instead of jumping between tabs.
            TabRow(
                selectedTabIndex = pagerState.currentPage, modifier = Modifier
                    .clip(MaterialTheme.shapes.small),
                backgroundColor = Color.Transparent,
                contentColor = MaterialTheme.colorScheme.onBackground,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier
                            .fillMaxWidth()
                            .pagerTabIndicatorOffset(pagerState, tabPositions),
                        color = MaterialTheme.colorScheme.primary
                    )
                },
            ) {
                list.forEachIndexed { index, item ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // After the animation settles, currentPage changes, and the tabs
                                // recompose with the new brush and text colours.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        modifier = Modifier.clip(shape),
                        content = {
                            Box(
                                modifier = Modifier
                                    .height(64.dp)
                                    .width(180.dp)
                                    .background(
                                        if (pagerState.currentPage == index) {
                                            selectedTabBrush
                                        } else {
                                            unselectedTabBrush
                                        },
                                        shape = shape
                                    )
                                    .padding(1.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // Selected labels use onPrimary over the gradient and others use
                                // onBackground; maxLines of 2 lets a long label wrap inside the
                                // fixed 180 dp box.
                                Text(
                                    text = item,
                                    color = if (pagerState.currentPage == index) {
                                        MaterialTheme.colorScheme.onPrimary
                                    } else {
                                        MaterialTheme.colorScheme.onBackground
                                    },
                                    fontWeight = FontWeight.ExtraBold,
                                    fontSize = 16.sp, maxLines = 2,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    )
                }
            }

            // weight(1f) gives the pager all the height the Column has left after the tab row;
            // count is list.size, so each label yields one page.
            HorizontalPager(
                count = list.size,
                modifier = Modifier
                    .weight(1f),
                state = pagerState
            ) {

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The form is chosen by comparing the page's label string with the labels at
                    // positions 0 and 1, for example page 1 gives list[1] and shows the multipart
                    // form; a label matching neither leaves the page's column empty.
                    when (list[it]) {
                        list[0] -> {
                            SubmitMovieBase64ScreenWithViewModel(navController)
                        }
                        list[1] -> {
                            SubmitMovieMultipartWithViewModel(navController)
                        }
                    }
                }

            }

        }
    }
}


/**
 * Renders the screen inside AppTheme with a navigation controller created just for the preview.
 */
@DarkAndLightPreview
@Composable
private fun Preview() {
    AppTheme {
        SubmitScreenWithViewModel(navController = rememberNavController())
    }
}
