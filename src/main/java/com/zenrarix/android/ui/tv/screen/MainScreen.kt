/*
 * Builds the TV main screen, with a navigation drawer of three entries beside the app's navigation
 * host, and keeps the drawer selection and the current route in step. MainScreen owns one
 * MutableIntState for the selected index and passes it to AbyaTvMenuView, which writes it when an
 * item is clicked. Two effects then sync the state in both directions: one navigates when the
 * index changes, and the other writes the index back whenever the back stack changes. UserHead
 * draws a coloured circle with a name's first letter, and it replaces the Settings icon for a
 * logged-in user with a nickname.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.Icon
import androidx.tv.material3.NavigationDrawer
import androidx.tv.material3.NavigationDrawerItem
import androidx.tv.material3.NavigationDrawerItemDefaults
import androidx.tv.material3.NavigationDrawerScope
import com.zenrarix.android.R
import com.zenrarix.android.ui.tv.AppNavHost
import com.zenrarix.android.ui.tv.util.px
import com.zenrarix.android.AuthHelper

@Composable
fun NavigationDrawerScope.AbyaTvMenuView(
    selectedIndex: MutableIntState, drawerValue: DrawerValue
) {
    // Both reads use a safe call, so if getOrCreateInstance() returns null then isLoggedIn and
    // nickname are both null and the Settings entry falls back to its icon.
    val isLoggedIn = AuthHelper.getOrCreateInstance()?.isLoggedIn
    val nickname = AuthHelper.getOrCreateInstance()?.nickname

    // Each label is also the key for the avatar check inside the item loop, so renaming "Settings"
    // here silently disables the avatar.
    val drawerItems = listOf(
        "Home" to painterResource(R.drawable.abya_home_icon),
        "Search" to painterResource(R.drawable.abya_search_icon),
        "Settings" to painterResource(R.drawable.ic_baseline_settings_24)
    )

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The drawer state picks the logo: an open drawer shows the wide text logo at 100dp and a
        // closed one shows the compact logo at 60dp.
        if (drawerValue == DrawerValue.Open)
            AnimatedVisibility(visible = drawerValue == DrawerValue.Open) {
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp),
                    painter = painterResource(id = R.drawable.abya_logo_text),
                    contentDescription = "Logo",
                    contentScale = ContentScale.Fit
                );
            }
        else
            AnimatedVisibility(visible = drawerValue == DrawerValue.Closed) {
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    painter = painterResource(id = R.drawable.logo),
                    contentDescription = "Logo",
                    contentScale = ContentScale.Fit
                );
            }

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(10.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
        ) {


            // The loop index is the item's position in drawerItems, which is the same number
            // written to selectedIndex and later matched against destination ordinals.
            drawerItems.forEachIndexed { index, (text, icon) ->
                val shape = RoundedCornerShape(px(38))
                // Keying remember on selectedIndex and index keeps one lambda per item across
                // recompositions. A click only writes the index, and the actual navigation happens
                // in MainScreen's LaunchedEffect.
                val onClick = remember(selectedIndex, index) { { selectedIndex.intValue = index } }

                NavigationDrawerItem(selected = selectedIndex.intValue == index,
                    onClick = onClick,
                    leadingContent = {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The avatar needs isLoggedIn to be exactly true, so null counts as
                            // logged out, and it also needs a non-null nickname. For example, the
                            // nickname "maria" shows a circle with "M".
                            if (text == "Settings" && isLoggedIn == true && nickname != null) {
                                UserHead(firstName = nickname)
                            } else
                                Icon(
                                    modifier = Modifier.size(px(30)), painter = icon, contentDescription = null, tint = Color.White
                                )
                        }
                    },
                    shape = NavigationDrawerItemDefaults.shape(shape = shape),
                    content = {
                        AnimatedVisibility(visible = drawerValue == DrawerValue.Open) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // The label sits inside AnimatedVisibility tied to the open state,
                                // so a closed drawer shows only the icon or avatar of each item.
                                Text(
                                    text = text,
                                    style = MaterialTheme.typography.labelLarge.copy(color = Color.White)
                                )
                            }
                        }
                    })
            }
        }
    }
}

@Composable
fun MainScreen() {
    // One remembered controller is shared by AppNavHost and both effects, so they all act on the
    // same back stack.
    val navController = androidx.navigation.compose.rememberNavController()
    // The index starts at 0, so on first composition the selection effect navigates to whichever
    // destination has ordinal 0.
    var selectedIndex = remember { mutableIntStateOf(0) }

    // The drawer hands its current DrawerValue to the menu, which uses it to swap logos and to
    // hide labels.
    NavigationDrawer(drawerContent = { drawerValue ->
        AbyaTvMenuView(selectedIndex, drawerValue)

    }, modifier = Modifier
        .fillMaxHeight()
        .padding(10.dp), content = {
        AppNavHost(navController = navController)
    })

    // The drawer index is compared with the destination ordinals, so the order of drawerItems must
    // match the declaration order of destination entries (home, search, settings). An index
    // outside those ordinals navigates nowhere. Runs when the selection changes, not on every
    // recomposition; a route already on top is not pushed again.
    LaunchedEffect(selectedIndex.intValue) {
    when (selectedIndex.intValue) {
        destination.home.ordinal -> {
            navController.navigate(destination.home.route) { launchSingleTop = true }
        }

        destination.search.ordinal -> {
            navController.navigate(destination.search.route) { launchSingleTop = true }
        }

        destination.settings.ordinal -> {
            navController.navigate(destination.settings.route) { launchSingleTop = true }
        }
    }
    }

    // The effect is keyed on navController, so the collector starts once and lives as long as
    // MainScreen is composed. Each new entry, including one from a back press, rewrites the index.
    // Writing an unchanged value does not relaunch the selection effect. A changed value
    // relaunches it, but it then targets the route already on top, so no loop of navigations
    // starts.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect { backStackEntry ->
            when (backStackEntry.destination.route) {
                destination.home.route -> {
                    selectedIndex.intValue = destination.home.ordinal
                }

                destination.search.route -> {
                    selectedIndex.intValue = destination.search.ordinal
                }

                destination.settings.route -> {
                    selectedIndex.intValue = destination.settings.ordinal
                }
            }
        }
    }//end LaunchedEffect
}

@Composable
fun UserHead(
    firstName: String, modifier: Modifier = Modifier, size: Dp = 40.dp, textStyle: TextStyle = MaterialTheme.typography.titleLarge
) {
    // getColor resolves the colour resource to an ARGB Int, which Color(Int) wraps for drawing.
    val context = LocalContext.current;
    val color = context.getColor(R.color.abyaPrimary)
    // take(1) on an empty name gives "", so an empty nickname draws a plain circle with no letter.
    val initial = firstName.take(1).uppercase()

    Box(
        modifier = modifier.size(size), contentAlignment = Alignment.Center
    ) {
        // The canvas fills the Box, so the circle's diameter equals size (40dp by default), and
        // contentAlignment centres the initial on top of it.
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawCircle(
                color = Color(color)
            )
        }
        Text(
            text = initial, color = Color.White, style = textStyle
        )
    }
}
