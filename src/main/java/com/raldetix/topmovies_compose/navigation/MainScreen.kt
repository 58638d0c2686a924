/*
 * Builds the app's root layout: a modal navigation drawer around a scaffold whose bars and body
 * react to the current route and to network connectivity. The back stack state decides whether the
 * top and bottom bars are shown. A coroutine scope lets the top bar's menu click open the drawer.
 * The connectivity state chooses between the navigation graph and an offline screen.
 */
package com.raldetix.topmovies_compose.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.raldetix.topmovies_compose.util.ConnectionState
import com.raldetix.topmovies_compose.util.connectivityState
import kotlinx.coroutines.launch

@Composable
fun MainScreen(navHostController: NavHostController) {
    val context = LocalContext.current
    var showBottomAndTopBar by rememberSaveable { mutableStateOf(true) }
    val navBackStackEntry = navHostController.currentBackStackEntryAsState()
    // Null until the graph has a back stack entry, which falls to the else branch below and shows
    // the bars.
    val currentRoute = navBackStackEntry.value?.destination?.route
    // Top and bottom bars are hidden on the search screen
    showBottomAndTopBar = when (currentRoute) {
        "search_screen" -> false
        else -> true
    }
    // The drawer starts closed, and this single state object is shared by the drawer content and
    // the top bar's menu click.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Needed because drawerState.open() is a suspend function and can't be called directly from a
    // click handler.
    val scope = rememberCoroutineScope()
    ModalNavigationDrawer(
        drawerContent = {
            Drawer(scope, drawerState, navHostController)
        },
        drawerState = drawerState
    ) {
        val connection by connectivityState(context)
        // Identity check against Available, so any other connection state counts as offline.
        val isConnected = connection === ConnectionState.Available

        // The body is padded by the scaffold's top and bottom insets so it sits between whichever
        // bars are shown.
        Scaffold(topBar = {
            if (showBottomAndTopBar) {
                MyTopBar(
                    onTopBarClick = {
                        navHostController.navigate(Screens.Search.route)
                    },
                    onDrawerClick = { scope.launch { drawerState.open() } },
                    isConnected
                )
            }
        },
            bottomBar = {
                if (showBottomAndTopBar) {
                    BottomBar(navHostController = navHostController)
                }
            },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = it.calculateTopPadding(), bottom = it.calculateBottomPadding())
                ) {
                    // When offline, the navigation graph is not composed at all, while the bars
                    // stay visible.
                    if (isConnected) SetupNavGraph(navController = navHostController) else NoInternetScreen()
                }
            })
    }
}
