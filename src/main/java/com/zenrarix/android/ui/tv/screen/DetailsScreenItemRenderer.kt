/*
 * Draws one details-screen list item from top to bottom: a header image row, two rounded panels
 * side by side, a related-games heading and a related-games row. Header data and related games are
 * read from the State objects through headerValueOf and relatedGamesValueOf whenever renderItem
 * composes. The panel texts come from the plain gameInfo object. spacing, width and height go
 * unchanged to both lazy rows, and spacing also sets the gap between the panels.
 */
package com.zenrarix.android.ui.tv.screen

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import androidx.navigation.NavHostController
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.ui.tv.util.getColorFromResource
import com.zenrarix.android.ui.tv.util.px
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.entity.GameInfoEntity
import app.entity.GameEntity
import app.util.DebugLog
import config.CoverDefaults

// Copies a text style with only its colour replaced, every other property left as it is
private fun recolored(style: TextStyle, color: Color): TextStyle = style.copy(color = color)

/**
 * Built by the caller with the screen's sizes, navigation controller and states, which renderItem
 * reads.
 */
class DetailsScreenItemRenderer(
    val spacing: Dp,
    val width: Dp,
    val height: Dp,
    val navHostController: NavHostController,
    headerState: State<GameInfoEntity>,
    gameInfo: GameInfoEntity,
    relatedGamesState: State<List<GameEntity>>
) {
    private val headerState: State<GameInfoEntity> = headerState
    private val gameInfo: GameInfoEntity = gameInfo
    private val relatedGamesState: State<List<GameEntity>> = relatedGamesState

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun renderItem(scope: TvLazyListItemScope) {
        AbyaImageTvLazyRow(
            spacing, width, height,
            headerValueOf(headerState)
        )
        // Sits 60 px below the header row, and spacedBy(spacing) puts exactly that gap between the
        // description panel and the information panel.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = px(60)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Modifier order matters: clip comes before background so the fill gets the 10 dp
            // corners, and padding comes last so the 60 px inset stays inside the coloured area.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .focusable()
                    .background(getColorFromResource(LocalContext.current, R.color.abya_header_background))
                    .padding(px(60))
            ) {
                // Fixed 1000 × 468 px content area, and the information panel uses the same 468 px
                // height so both panels line up.
                Column(
                    modifier = Modifier
                        .width(width = px(1000))
                        .height(height = px(468))
                ) {
                    Text(
                        gameInfo.descriptionText,
                        style = recolored(MaterialTheme.typography.bodyMedium, Color.White)
                    )
                    Row(
                        modifier = Modifier.padding(top = px(30)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Falls back to "BR" when getInstance returns null or the stored location
                        // is null.
                        val location = AppPreferences.getInstance()?.location ?: "BR"
                        // Builds the rating icon path from location and age rating. For example,
                        // location "BR" and rateAge 14 give <baseUrl>/classInd/BR/14.svg.
                        val classUriImage: Uri = Uri.parse("${CoverDefaults.baseUrl}/classInd/$location/${gameInfo.rateAge}.svg")
                        // Runs on each composition of this row, logging the icon URI.
                        DebugLog.info(
                            "DetailsScreen",
                            "classUriImage $classUriImage"
                        )
                        GlideImage(
                            model = classUriImage,
                            contentDescription = "",
                            modifier = Modifier.size(px(60))
                        )
                        Text(
                            gameInfo.rateDescription,
                            modifier = Modifier.padding(start = px(20)),
                            style = recolored(MaterialTheme.typography.bodySmall, Color.White)
                        )
                    }
                }
            }

            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .focusable()
                    .background(getColorFromResource(LocalContext.current, R.color.abya_header_background))
                    .padding(px(60))
            ) {
                Column(
                    modifier = Modifier
                        .width(width = px(340))
                        .height(height = px(468))
                ) {
                    // Keys and values are matched by position, and nothing is drawn when the keys
                    // are null.
                    gameInfo.informationKeys?.forEachIndexed { index, key ->
                        Text(
                            text = key,
                            style = recolored(MaterialTheme.typography.headlineLarge, Color.Gray)
                        )
                        // Each key shows the value at the same index, so the values need at least
                        // as many entries as the keys. When the values are null, only the keys
                        // appear.
                        gameInfo.informationValue?.let {
                            Text(
                                it[index],
                                style = recolored(MaterialTheme.typography.displaySmall, Color.White)
                            )
                        }
                    }
                }
            }
        }

        // Heading placed 60 px below the panel row and 4 dp above the related-games row.
        Text(
            text = LocalContext.current.getString(R.string.related_games),
            modifier = Modifier.padding(
                start = 0.dp,
                top = px(60),
                end = 0.dp,
                bottom = 4.dp
            ),
            style = recolored(MaterialTheme.typography.headlineMedium, Color.White)
        )

        // Uses the same spacing and item size as the header row, and the context and navigation
        // controller are passed through.
        AbyaTvLazyRowRelated(
            LocalContext.current,
            spacing, width, height,
            relatedGamesValueOf(relatedGamesState),
            navHostController
        )
    }
}
