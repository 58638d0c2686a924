/*
 * Draws the app's bottom navigation bar from a login flag and the navigation back stack. BottomBar
 * collects the login state, picks which screens get a tab, reads the current destination and
 * passes each screen to AddItem. The tabs sit inside the rounded gradient container built by
 * MyBottomNavigation. AddItem marks a tab selected by matching routes in the current destination's
 * hierarchy, and navigates on click.
 */
package com.raldetix.topmovies_compose.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.raldetix.topmovies_compose.data.dataStore.DataStoreViewModel

@Composable
fun BottomBar(
    modifier: Modifier = Modifier, navHostController: NavHostController,
    model: DataStoreViewModel = hiltViewModel()
) {
    // Starts as false until the flow emits, so the logged-out tab set shows first.
    val isLoggedIn by model.isLoggedIn.collectAsState(initial = false)
    // Logged in gives four tabs, with Submit and Favorite. Logged out gives three, with Register
    // in their place.
    val screens: Set<Screens> = if (isLoggedIn) {
        setOf(
            Screens.Dashboard,
            Screens.MovieList,
            Screens.Submit,
            Screens.Favorite
        )
    } else {
        setOf(Screens.Dashboard, Screens.MovieList, Screens.Register)
    }
    // Reading this state in composition makes the bar recompose on each back stack change, so the
    // highlighted tab follows navigation.
    val currentBottomBar = navHostController.currentBackStackEntryAsState()
    // This is null before any entry exists; then no tab is selected.
    val current = currentBottomBar.value?.destination

    MyBottomNavigation(modifier) {
        screens.forEach {
            AddItem(screen = it, currentDestination = current, navHostController = navHostController)
        }
    }
}

@Composable
fun RowScope.AddItem(
    screen: Screens,
    currentDestination: NavDestination?,
    navHostController: NavHostController
) {
    // The selected tab uses full onBackground, and unselected tabs use the same color at half
    // alpha.
    val primaryColor = MaterialTheme.colorScheme.onBackground
    // Selected when any destination in the current hierarchy matches this screen's route
    val selected = currentDestination?.hierarchy?.any {
        it.route == screen.route
    } ?: false

    val secondaryColor = MaterialTheme.colorScheme.onBackground.copy(.5f)

    // Every screen passed here needs a non-null icon, because the icon lambda uses !! and throws
    // otherwise.
    BottomNavigationItem(selected = selected, onClick = {
        navHostController.navigate(screen.route) {
            // Pops everything above the graph's start destination before pushing, so switching
            // tabs never stacks screens deeper than start plus one.
            popUpTo(navHostController.graph.findStartDestination().id)
            // Tapping the tab already on top reuses that entry instead of pushing a duplicate.
            launchSingleTop = true
        }
    },
        icon = { Icon(imageVector = screen.icon!!, contentDescription = "navigation icon") },
        selectedContentColor = primaryColor,
        unselectedContentColor = secondaryColor,
    )

}

@Composable
fun MyBottomNavigation(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    val brush = Brush.verticalGradient(
        listOf(
            Color.Transparent,
            Color.Gray.copy(.5f)
        )
    )
    val borderBrush = Brush.verticalGradient(
        listOf(
            MaterialTheme.colorScheme.onBackground.copy(.2f),
            MaterialTheme.colorScheme.primaryContainer.copy(.9f)
        )
    )
    // Only the top corners are rounded at 25dp; the bottom edge stays square.
    val shape = RoundedCornerShape(25.dp, 25.dp, 0.dp, 0.dp)
    // The border and the background both follow the shape, and the clip keeps the row's items
    // inside it.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(56.dp)
        .border(
            width = 1.dp,
            shape = shape,
            brush = borderBrush,
        )
        .background(
            brush = brush,
            shape = shape
        )
        .clip(shape)) {
        // Setting selectableGroup groups the items as one selection set for accessibility, and
        // SpaceBetween spreads the tabs across the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectableGroup(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            content()
        }
    }
}
