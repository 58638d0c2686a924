/*
 * Adds a nested navigation graph with the route "register_graph" that opens on the register
 * destination and also holds the login destination. Both screens receive the same
 * NavHostController, which they can use to move between these destinations.
 */
package com.raldetix.topmovies_compose.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.raldetix.topmovies_compose.ui.screnns.login.LoginScreenWithViewModel
import com.raldetix.topmovies_compose.ui.screnns.register.RegisterScreenWithViewModel

@OptIn(ExperimentalMaterial3Api::class)
fun NavGraphBuilder.registerNavGraph(navController: NavHostController) {
    navigation(
        route = "register_graph",
        startDestination  = Screens.Register.route,
    ) {
        composable(Screens.Register.route){
            RegisterScreenWithViewModel(navController)
        }

        composable(Screens.Login.route){
            LoginScreenWithViewModel(navController)
        }
    }
}
