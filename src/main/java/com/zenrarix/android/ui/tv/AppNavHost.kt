/*
 * Builds the TV app's navigation graph. A single NavHost starts on the home route and maps each
 * route pattern to a screen composable. Every screen gets the same NavHostController, so screens
 * navigate among themselves through it. Route arguments arrive as strings and are parsed to Int
 * here, each with its own fallback. The details route is registered under three patterns that
 * differ only in how many path segments follow the game id, so the segment count decides which
 * parameters DetailsScreen receives.
 */
package com.zenrarix.android.ui.tv

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.util.DebugLog
import com.zenrarix.android.ui.tv.screen.DetailsScreen
import com.zenrarix.android.ui.tv.screen.LoadingScreen
import com.zenrarix.android.ui.tv.screen.LoginScreen
import com.zenrarix.android.ui.tv.screen.SavingScreen
import com.zenrarix.android.ui.tv.screen.HomeScreen
import com.zenrarix.android.ui.tv.screen.ManageAccountScreen
import com.zenrarix.android.ui.tv.screen.SearchScreen
import com.zenrarix.android.ui.tv.screen.SettingsScreen
import com.zenrarix.android.ui.tv.screen.destination
import com.zenrarix.player.common.ErrorCodes

@Composable
fun AppNavHost(
    navController: NavHostController
) {
    NavHost(
        navController = navController,
        startDestination = destination.home.route
    ) {
        // Home screen
        composable(destination.home.route) {
            HomeScreen(navController = navController)
        }

        // Search Screen
        composable(destination.search.route) {
            SearchScreen(navController = navController)
        }

        // Settings screen
        composable(destination.settings.route) {
            SettingsScreen(navController = navController)
        }

        // Game Details screen with argument
        composable(
            route = "${destination.details.route}/{gameId}"
        ) { backStackEntry ->
            val gameId = backStackEntry.arguments?.getString("gameId")?.toIntOrNull()?:-1
            // A missing or non-numeric id becomes -1, so this entry renders nothing; for example
            // ".../abc" parses to null, falls back to -1, and no DetailsScreen is shown.
            if( gameId >=0)
            DetailsScreen(navHostController = navController, id = gameId)
        }

        // Game Details screen with arguments
        composable(
            route = "${destination.details.route}/{gameId}/{errorCode}"
        ) { backStackEntry ->
            val gameId =  backStackEntry.arguments?.getString("gameId")?.toIntOrNull() ?: -1
            // Unlike the four-segment details pattern below, an unparsable error code is passed on
            // as -1 rather than null.
            val errorCode =  backStackEntry.arguments?.getString("errorCode")?.toIntOrNull() ?: -1
            DebugLog.info("SavingScreen","AppNavHost  to details $gameId ${errorCode}")
            if( gameId >=0)
            DetailsScreen(navHostController = navController, id = gameId, errorType = errorCode)
        }

        // Game Details screen with arguments
        composable(
            route = "${destination.details.route}/{gameId}/{errorType}/{errorMessage}"
        ) { backStackEntry ->
            val gameId = backStackEntry.arguments?.getString("gameId")?.toIntOrNull() ?: -1
            // Here errorType stays null when it is absent or non-numeric, and errorMessage is
            // forwarded as the raw path segment.
            val errorType = backStackEntry.arguments?.getString("errorType")?.toIntOrNull()
            val errorMessage = backStackEntry.arguments?.getString("errorMessage")
            if (gameId >= 0)
            DetailsScreen(navHostController = navController, id = gameId, errorType = errorType, extraContent = errorMessage)
        }

        //   Login screen; originScreen and gameId fall back to defaults when not set
        composable(
            route = "${destination.login.route}/{originScreen}/{gameId}"
        ) { backStackEntry ->
            val originScreen =  backStackEntry.arguments?.getString("originScreen") ?: destination.home.route
            // The defaults differ from the other routes: a missing originScreen falls back to the
            // home route, and a missing or non-numeric gameId becomes 0, not -1.
            val gameId: Int = backStackEntry.arguments?.getString("gameId")?.toIntOrNull()?: 0
            LoginScreen(navHostController = navController, route = originScreen, gameId = gameId)
        }

        //   loading game
        composable(
            route = "${destination.loading.route}/{gameId}"
        ) { backStackEntry ->
            val gameId: Int = backStackEntry.arguments?.getString("gameId")?.toIntOrNull() ?: -1

            // There is no id guard here, so LoadingScreen receives -1 when the id cannot be
            // parsed.
            LoadingScreen(navHostController = navController, gameId = gameId)
        }

        //   Saving state
        composable(
            route = "${destination.saving.route}/{gameId}/{errorType}"
        ) { backStackEntry ->
            val gameId: Int = backStackEntry.arguments?.getString("gameId")?.toIntOrNull() ?: -1
            // The code is limited to a valid ErrorCodes index so the lookup below cannot go out of
            // range; for example, with four entries "7" fails the takeIf, and both it and "x" map
            // to entry 0.
            val errorType = backStackEntry.arguments?.getString("errorType")?.toIntOrNull()
                ?.takeIf { it in ErrorCodes.entries.indices } ?: 0

            SavingScreen(navHostController = navController, gameId = gameId, errorCode = ErrorCodes.entries[errorType])
        }

        // Manage account screen
        composable(destination.manageaccount.route) {
            ManageAccountScreen(navHostController = navController)
        }
    }
}
