/*
 * Collects one-shot navigation events carrying a route string and acts on each through the
 * NavHostController. Handled events are only logged; otherwise the content is taken, the current
 * entry is popped, and the route is opened with NavigateToDetailsAction options.
 */
package com.zenrarix.android.ui.tv.screen

import app.util.DebugLog
import kotlinx.coroutines.flow.FlowCollector
import event.Event
import androidx.navigation.NavHostController

internal class NavigationEventCollector(private val navController: NavHostController) : FlowCollector<Event<String>> {
    override suspend fun emit(value: Event<String>) {
        DebugLog.info("DetailsScreen", "navegacionEvent adentro")
        if (value.hasBeenHandled()) {
            DebugLog.info("DetailsScreen", "navegacionEvent hasBeenHandled")
        }else{
            DebugLog.info("DetailsScreen", "navegacionEvent hasBeenHandled destino")
            // When getContentIfNotHandled yields null, the let block is skipped and nothing is
            // navigated.
            value.getContentIfNotHandled()?.let { destination ->
                      navController.apply {
                             DebugLog.info("DetailsScreen", "navegacionEvent hasBeenHandled destino navHostController")
                        // popBackStack() always runs before navigate receives the destination.
                        popBackStack()
                      navigate(destination, NavigateToDetailsAction)
                }
            }
        }

    }
}
