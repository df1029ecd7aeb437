/*
 * Builds a TV search screen with an on-screen keyboard on the left and results on the right. Each
 * key press turns the current query into a new string and passes it to SearchTvViewModel through
 * updateQuery. The screen reads both the query and the game list back from the view model as
 * state, so each update redraws the search bar and the four-column cover grid. Selecting a cover
 * opens a details route that ends with that game's id.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.tv.foundation.lazy.grid.TvGridCells
import androidx.tv.foundation.lazy.grid.TvLazyVerticalGrid
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import com.zenrarix.android.R
import com.zenrarix.android.ui.tv.composable.AbyaTvKeyboard
import com.zenrarix.android.ui.tv.util.px
import com.zenrarix.android.ui.tv.viewmodel.SearchTvViewModel
import app.util.ImageLoader
import config.CoverDefaults
import org.koin.androidx.compose.koinViewModel

@Composable
fun SearchScreen(
    navController: NavHostController,
    model: SearchTvViewModel = koinViewModel()
) {

    // Both values are collected as Compose state and the screen keeps no state of its own, so the
    // view model is the only source of both the text shown and the results listed.
    val games by model.games.collectAsState()
    val query by model.query.collectAsState()

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = px(40))
    ) {

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(end = px(60)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // "delete" and "space" edit the query, any other key is appended as typed
            AbyaTvKeyboard { key ->
                val newQuery = when (key) {
                    "delete" -> query.dropLast(1)
                    "space" -> "$query "
                    else -> query + key }
                // The whole rebuilt string is sent, not the key. For example, query "zel" and key
                // "d" give "zeld", and "delete" on an empty query stays empty because dropLast on
                // an empty string returns an empty string.
                model.updateQuery(newQuery)
            }
        }

        Column(
            modifier = Modifier.fillMaxHeight()
        ) {

            TvSearchBar(
                icon = R.drawable.abya_search_icon,
                text = query
            )

            TvLazyVerticalGrid(
                columns = TvGridCells.Fixed(4),
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = px(40)),
                contentPadding = PaddingValues(px(20)),
                verticalArrangement = Arrangement.spacedBy(px(20)),
                horizontalArrangement = Arrangement.spacedBy(px(20))
            ) {

                // With a null key, items are identified by their position in games, so a new
                // result list reuses slots by index rather than by game.
                items(
                    count = games.size,
                    key = null,
                    contentType = { null }
                ) { index ->
                    val game = games[index]

                    // The route is the details route plus a slash and the id, so a game with id 42
                    // navigates to that route followed by "/42".
                    Card(
                        onClick = {
                            navController.navigate(destination.details.route + "/${game.id}")
                        },
                        modifier = Modifier
                            .fillMaxWidth(0.25f)
                            .aspectRatio(0.75f)
                            .padding(PaddingValues(start = px(0))),
                        colors = CardDefaults.colors(containerColor = Color.Transparent),
                        border = CardDefaults.border(
                            focusedBorder = Border(BorderStroke(2.dp, Color.White))
                        )
                    ) {
                        // The cover address is built from the cover base URL, the game id and the
                        // fixed filename "boxshot.webp", so every card asks for the same file name
                        // under its own id. A null title leaves an empty content description.
                        AsyncImage(
                            model = ImageLoader.buildUrl(
                                context = LocalContext.current,
                                baseUrl = CoverDefaults.baseUrl(),
                                gid = game.id,
                                filename = "boxshot.webp"
                            ),
                            contentDescription = game.title ?: "",
                            modifier = Modifier
                                .fillMaxSize()
                                .fillMaxWidth(),
                            contentScale = ContentScale.Fit
                        )

                    }

                }

            }

        }

    }
}
/**
 * Only shows the given text beside an icon in a gray rounded bar. It takes no input, so typing
 * happens through the keyboard, and the caller passes the query back in.
 */
@Composable
fun TvSearchBar(
    icon: Int,
    text: String
) {

    // Background comes before padding, so the gray rounded shape also covers the 16 by 8 dp
    // padding around the content.
    Row(
        modifier = Modifier
            .background(Color.Gray, RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(px(60))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The icon has no content description, so it is treated as decorative and only the
            // query text carries meaning.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(px(40)),
                tint = Color.White
            )
        }

        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = text,
                modifier = Modifier
                    .height(60.dp)
                    .fillMaxWidth(),
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )
        }

    }

}
