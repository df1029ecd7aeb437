/*
 * Builds the TV home screen from a view model's flows: while loading it shows a centered spinner,
 * otherwise a backdrop and header for the selected game above a vertical list of horizontal game
 * rows. Each flow is collected as Compose state, so every emission recomposes the screen. The
 * selected game is state shared by all cards: a card writes it when it gains focus, and it drives
 * both the backdrop URL and the header. An effect keyed on the category map seeds it with the
 * first game, and clicking any card navigates to a details route ending with that game's id.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.tv.foundation.lazy.list.TvLazyColumn
import androidx.tv.foundation.lazy.list.TvLazyRow
import androidx.tv.foundation.lazy.list.itemsIndexed
import androidx.tv.material3.MaterialTheme
import com.zenrarix.android.R
import com.zenrarix.android.ui.tv.composable.AsyncImageWithGradient
import com.zenrarix.android.ui.tv.composable.TvGameCard
import com.zenrarix.android.ui.tv.composable.TvHeader
import com.zenrarix.android.ui.tv.util.px
import com.zenrarix.android.ui.tv.viewmodel.HomeTvViewModel
import app.entity.GameEntity
import config.CoverDefaults
import app.util.DebugLog
import app.util.ImageLoader
import org.koin.androidx.compose.koinViewModel

@Composable
fun HomeScreen(model: HomeTvViewModel = koinViewModel(), navController: NavHostController) {
    // The requester is handed only to the first card of the free row; no other card receives it.
    val focusRequester = remember { FocusRequester() }
    // The header's success callback sets this flag to true and the loading branch sets it back to
    // false; remember keeps it across recompositions.
    var isRefreshing by remember { mutableStateOf(false) }
    // Until the flows emit, these initial values render nothing: an empty map yields no category
    // rows, and the empty lists hide their sections.
    val games by model.gamesByCategory.collectAsState(initial = emptyMap())
    val freeGames by model.freeToPlayGames.collectAsState(initial = emptyList())
    val featuredGames by model.popularGames.collectAsState(initial = emptyList())
    val lastPlayedGames by model.lastPlayedGames.collectAsState(initial = emptyList())
    // With no initial value, collectAsState reads the StateFlow's current value, so the loading
    // state is already known on the first frame.
    val isLoading by model.isLoading.collectAsState()
    // The selection stays null until a card gains focus or the effect below picks a game; while it
    // is null, neither the backdrop nor the header is drawn.
    var selectedGame by remember { mutableStateOf<GameEntity?>(null) }
    // Shuffled once per category map, so the rows keep their order while the user scrolls.
    val gameGroups = remember(games) { games.entries.toList().shuffled() }
    // While loading, the whole list leaves the composition, so its scroll position is not kept,
    // whereas selectedGame and gameGroups are remembered above this branch and survive.
    if (isLoading) {
        isRefreshing = false
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    } else {
        // The Box draws its children in order, so the backdrop is painted first and the Column is
        // layered on top of it.
        Box(modifier = Modifier.fillMaxSize()) {
            // Each newly selected game yields a new URL built from its id and the header file
            // name, and Crossfade blends from the previous image to the new one.
            selectedGame?.let { game ->
                val uri =
                    ImageLoader.buildUrl(
                        LocalContext.current,
                        CoverDefaults.baseUrl(),
                        game.id,
                        "header.webp",
                    )
                // Crossfade para suavizar troca de imagem
                Crossfade(targetState = uri, label = "headerUriCrossfade") { url ->
                    AsyncImageWithGradient(url)
                }
            }
            // The header sits above the list, so the list's top edge moves whenever the header
            // appears or disappears with the selection.
            Column {
                selectedGame?.let { game ->
                    TvHeader(
                        game = game,
                        modifier = Modifier.padding(PaddingValues(start = 4.dp, bottom = 4.px, top = 40.px)),
                        success = { isRefreshing = true },
                    )
                }
                // Sections appear in a fixed order: free, last played, featured, then the
                // categories; each fixed section is a single item holding its title and row, so it
                // scrolls as one unit.
                TvLazyColumn(
                    modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                ) {
                    // An empty list skips its item entirely, so no heading is shown without cards.
                    if (freeGames.isNotEmpty()) {
                        item {
                            androidx.tv.material3.Text(
                                text = LocalContext.current.getString(R.string.free),
                                style = MaterialTheme.typography.titleMedium.copy(color = Color.White),
                                modifier = Modifier.padding(PaddingValues(bottom = 4.dp)),
                            )
                            TvLazyRow(
                                modifier = Modifier.padding(PaddingValues(bottom = 4.dp)),
                            ) {
                                itemsIndexed(freeGames) { index, game ->
                                    DebugLog.info("HomeScreen", "itemsIndexed(games) $game")
                                    // Only index 0 gets the requester; if the free list is empty,
                                    // no card holds it.
                                    if (index == 0) {
                                        // For a game with id 42, the click navigates to the
                                        // details route followed by "/42".
                                        TvGameCard(
                                            game = game,
                                            requester = focusRequester,
                                            onFocusGame = { selectedGame = it },
                                            onClick = { navController.navigate(destination.details.route + "/${game.id}") },
                                        )
                                    } else {
                                        TvGameCard(
                                            game = game,
                                            onFocusGame = { selectedGame = it },
                                            onClick = { navController.navigate(destination.details.route + "/${game.id}") },
                                        )
                                    }
                                }
                            }
                        }
                    }
                    if (lastPlayedGames.isNotEmpty()) {
                        item {
                            androidx.tv.material3.Text(
                                text = LocalContext.current.getString(R.string.lastplayed_title),
                                style = MaterialTheme.typography.titleMedium.copy(color = Color.White),
                                modifier = Modifier.padding(PaddingValues(bottom = 4.dp)),
                            )
                            TvLazyRow(
                                modifier = Modifier.padding(PaddingValues(bottom = 4.dp)),
                            ) {
                                // The index is ignored here, so every card in this row is built
                                // the same way, without a requester.
                                itemsIndexed(lastPlayedGames) { _, game ->
                                    DebugLog.info("HomeScreen", "itemsIndexed(games) $game")
                                    TvGameCard(
                                        game = game,
                                        onFocusGame = { selectedGame = it },
                                        onClick = {
                                            navController.navigate(
                                                destination.details.route + "/${game.id}",
                                            )
                                        },
                                    )
                                }
                            }
                        }
                    }
                    // Popular games from the view model are shown under the featured heading.
                    if (featuredGames.isNotEmpty()) {
                        item {
                            androidx.tv.material3.Text(
                                text = LocalContext.current.getString(R.string.featured_title),
                                style = MaterialTheme.typography.titleMedium.copy(color = Color.White),
                                modifier = Modifier.padding(PaddingValues(bottom = 4.dp)),
                            )
                            TvLazyRow(
                                modifier = Modifier.padding(PaddingValues(bottom = 4.dp)),
                            ) {
                                itemsIndexed(featuredGames) { _, game ->
                                    DebugLog.info("HomeScreen", "itemsIndexed(games) $game")
                                    TvGameCard(
                                        game = game,
                                        onFocusGame = { selectedGame = it },
                                        onClick = {
                                            navController.navigate(
                                                destination.details.route + "/${game.id}",
                                            )
                                        },
                                    )
                                }
                            }
                        }
                    }
                    // Category rows in the order shuffled above.
                    gameGroups.let { gameGroups ->
                        itemsIndexed(gameGroups) { _, entry ->
                            val (category, gamesList) = entry
                            // The category key from the map is shown as the row title as it is,
                            // not looked up as a string resource.
                            androidx.tv.material3.Text(
                                text = category,
                                style = MaterialTheme.typography.titleMedium.copy(color = Color.White),
                                modifier = Modifier.padding(PaddingValues(bottom = 4.dp)),
                            )
                            TvLazyRow(
                                modifier = Modifier.padding(PaddingValues(bottom = 4.dp)),
                            ) {
                                // Each category's list is rendered in its own order; only the
                                // order of the rows themselves is shuffled.
                                itemsIndexed(gamesList) { _, game ->
                                    DebugLog.info("HomeScreen", "itemsIndexed(games) $game")
                                    TvGameCard(
                                        game = game,
                                        onFocusGame = { selectedGame = it },
                                        onClick = {
                                            navController.navigate(
                                                destination.details.route + "/${game.id}",
                                            )
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // The effect restarts whenever the map changes, and because it lives in the non-loading
        // branch it also runs again each time loading ends.
        LaunchedEffect(games) {
            // Define o primeiro jogo como destaque assim que carregar
            val firstGame = games.values.flatten().firstOrNull()
            // This overwrites any game the user has already focused, and a null clears both the
            // backdrop and the header.
            selectedGame = firstGame
        }
        // the value is read here but not used
        isRefreshing
    }
}
