/*
 * Builds the content of a modal navigation drawer whose entries depend on a login flag from the
 * DataStore view model and on user info from the profile view model. Drawer collects both flows
 * and picks the item list from the flag. It then renders a Lottie header, an optional email row
 * and the navigation entries, plus a logout entry pinned to the bottom when logged in. Clicking an
 * entry navigates through the shared NavHostController and closes the drawer using the caller's
 * scope and DrawerState. Logout clears the saved login and PIN state before navigating to the
 * login route.
 */
package com.raldetix.topmovies_compose.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MeetingRoom
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.raldetix.topmovies_compose.R
import com.raldetix.topmovies_compose.data.dataStore.DataStoreViewModel
import com.raldetix.topmovies_compose.ui.screnns.common.LottieHeader
import com.raldetix.topmovies_compose.ui.screnns.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns scope and drawerState, and scope is used only to run the suspending
 * drawerState.close(). When not passed in, both view models come from hiltViewModel, so they are
 * scoped to the nearest ViewModelStoreOwner.
 */
@Composable
fun Drawer(
    scope: CoroutineScope,
    drawerState: DrawerState,
    navHostController: NavHostController,
    dataStoreViewModel: DataStoreViewModel = hiltViewModel(),
    profileViewModel: ProfileViewModel = hiltViewModel()
) {
    // The initial value is false, so until the flow emits, the first composition shows the
    // logged-out list and hides the email row and the logout entry.
    val isLoggedIn = dataStoreViewModel.isLoggedIn.collectAsStateWithLifecycle(false)
    // This overload has no initial value, so userInfoFlow must be a StateFlow; its value may be
    // null, which the header check handles.
    val userInfo = profileViewModel.userInfoFlow.collectAsStateWithLifecycle()
    // Both lists start with Favorite, so items[0] is Favorite either way; the logged-in list adds
    // Profile as a third entry.
    val items = if (isLoggedIn.value) {
        listOf(
            DrawerItem(
                icon = Icons.Rounded.Favorite,
                title = stringResource(id = R.string.favorite_movies),
                route = Screens.Favorite.route,
            ),
            DrawerItem(
                icon = Icons.Default.Settings,
                title = stringResource(id = R.string.setting),
                route = Screens.Setting.route,
            ),
            DrawerItem(
                icon = Icons.Default.Person,
                title = stringResource(id = R.string.profile),
                route = Screens.Profile.route,
            )

        )
    } else {
        listOf(
            DrawerItem(
                icon = Icons.Rounded.Favorite,
                title = stringResource(id = R.string.favorite_movies),
                route = Screens.Favorite.route,
            ),
            DrawerItem(
                icon = Icons.Default.Settings,
                title = stringResource(id = R.string.setting),
                route = Screens.Setting.route,
            )
        )
    }
    // remember has no key, so the first item chosen here survives recompositions and login
    // changes. Because items is rebuilt on every recomposition, the highlight below only matches
    // when the rebuilt DrawerItem is == to the stored one.
    var selectedItem by remember { mutableStateOf(items[0]) }

    // The Box fills the sheet so the logout entry can be aligned to BottomCenter on its own,
    // separate from the top-aligned column.
    ModalDrawerSheet {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(Modifier.height(12.dp))
                LottieHeader(
                    spec = LottieCompositionSpec.RawRes(R.raw.movieanimation),
                    backgroundColor = Color.Transparent
                )
                // The !! in the label depends on this null check; a null email shows as empty
                // text. The row has an empty onClick and is never selected, so it only displays
                // the account.
                if (isLoggedIn.value && userInfo.value != null) {
                    Spacer(Modifier.height(12.dp))
                    NavigationDrawerItem(
                        label = { Text(text = userInfo.value!!.email ?: "") },
                        selected = false,
                        onClick = { },
                        modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding),
                        icon = {
                            Icon(Icons.Default.Person, contentDescription = null)
                        }
                    )
                    Spacer(Modifier.height(24.dp))
                }

                // Each click navigates, records the item as selected, then closes the drawer.
                items.forEach { item ->
                    NavigationDrawerItem(
                        label = { Text(item.title) },
                        selected = item == selectedItem,
                        onClick = {
                            when (item.route) {
                                // Each branch skips navigation when already on the target route,
                                // so repeated taps don't stack copies. The non-inclusive
                                // popUpTo(Home) keeps Home and removes everything above it. For
                                // example, Home → Favorite, then Setting from the drawer, leaves
                                // the back stack as Home, Setting.
                                Screens.Profile.route -> {
                                    if (navHostController.currentDestination?.route != Screens.Profile.route) {
                                        navHostController.navigate(Screens.Profile.route) {
                                            popUpTo(Screens.Home.route) {
                                                inclusive = false
                                            }
                                        }
                                    }
                                }

                                Screens.Favorite.route -> {
                                    if (navHostController.currentDestination?.route != Screens.Favorite.route) {
                                        navHostController.navigate(Screens.Favorite.route) {
                                            popUpTo(Screens.Home.route) {
                                                inclusive = false
                                            }
                                        }
                                    }
                                }

                                Screens.Setting.route -> {
                                    if (navHostController.currentDestination?.route != Screens.Setting.route) {
                                        navHostController.navigate(Screens.Setting.route) {
                                            popUpTo(Screens.Home.route) {
                                                inclusive = false
                                            }
                                        }
                                    }
                                }
                            }
                            selectedItem = item
                            scope.launch {
                                // close() suspends while it animates, which is why it runs in a
                                // coroutine on the caller's scope.
                                drawerState.close()
                            }

                        },
                        modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding),
                        icon = { Icon(item.icon, contentDescription = null) })
                }
            }
            // This entry is a sibling of the Column inside the Box, so its align(BottomCenter)
            // places it at the bottom of the sheet.
            if (isLoggedIn.value) {
                NavigationDrawerItem(
                    label = { Text(stringResource(R.string.log_out)) },
                    selected = false,
                    onClick = {
                        dataStoreViewModel.viewModelScope.launch {
                            // These saves run one after another inside the view model's coroutine,
                            // and navigation is issued only after all three have been called.
                            dataStoreViewModel.saveLogInState(false)
                            dataStoreViewModel.saveIsPinState(false)
                            // An empty list replaces the stored encoded PIN, together with
                            // clearing the PIN flag above.
                            dataStoreViewModel.saveEncodedPIN(mutableListOf())
                            scope.launch {
                                drawerState.close()
                            }
                            // Unlike the item clicks, this call has no same-route guard. The
                            // non-inclusive popUpTo leaves Home beneath Login on the back stack.
                            navHostController.navigate(Screens.Login.route) {
                                popUpTo(Screens.Home.route) {
                                    inclusive = false
                                }
                            }
                        }
                    },
                    modifier = Modifier
                        .padding(NavigationDrawerItemDefaults.ItemPadding)
                        .align(Alignment.BottomCenter),
                    icon = {
                        Icon(Icons.Default.MeetingRoom, contentDescription = null)
                    }
                )

            }
            // As a direct child of the Box, this spacer is placed by contentAlignment at TopStart
            // rather than after the logout entry.
            Spacer(Modifier.height(12.dp))
        }
    }
}
