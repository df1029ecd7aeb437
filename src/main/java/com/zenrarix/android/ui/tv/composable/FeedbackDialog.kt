/*
 * Builds the TV feedback dialog: a five-star rating, a choice among three feedback types shown as
 * icon radio buttons, and a free-text field. FeedbackDialog owns all the state: the rating as an
 * int state it shares with StarRatingBar, the text, and the selected option pair. On send it
 * passes the rating, the option's key ("issues", "feature" or "other") and the text to
 * onSendClick. CustomRadioButton keeps no state of its own; its caller decides what is selected.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.IconButton
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import com.zenrarix.android.R
import com.zenrarix.android.ui.tv.util.getColorFromResource
import com.zenrarix.android.ui.tv.util.px

/**
 * Draws the selected or unselected drawable according to selected and reports clicks through
 * onSelected; nothing changes on screen until the caller updates selected.
 */
@Composable
fun CustomRadioButton(
    selected: Boolean, onSelected: () -> Unit, modifier: Modifier = Modifier,
    selectedIconRes: Int,
    unselectedIconRes: Int
) {
    IconButton(
        onClick = onSelected,
        modifier = modifier
    ) {

        // Color.Unspecified leaves the drawable's own colors, so each option's selected and
        // unselected icons show as drawn.
        Icon(
            painter = painterResource(
                id = if (selected) selectedIconRes else unselectedIconRes
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

/**
 * Send calls onSendClick before confirmButton. Neither button resets the rating, text or option,
 * so a later send carries whatever was last entered.
 */
@Composable
fun FeedbackDialog(
    show: Boolean,
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    dismissButton: () -> Unit,
    onSendClick: (Int, String, String) -> Unit
) {
    // Zero means no star has been chosen, so this value is sent if the user never focuses or
    // clicks a star. StarRatingBar writes values 1 to 5 into this state.
    val rating = remember { mutableIntStateOf(0) }
    // Holds the comment text; the OutlinedTextField below writes every edit back here through
    // onValueChange.
    var text by remember { mutableStateOf("") }
    // The list is rebuilt on every recomposition. Selection still works because Pair compares by
    // value, so the remembered pair equals its fresh copy.
    val options = listOf(
        "issues" to R.string.feedback_rd_issues,
        "feature" to R.string.feedback_rb_feature,
        "other" to R.string.feedback_rd_other
    )
    // These remembered values live outside the show check. Hiding and showing the dialog again
    // keeps the last rating, text and option, as long as FeedbackDialog stays in composition.
    var selectedOption by remember { mutableStateOf(options.first()) }

    // While show is false nothing is drawn, but the state above is still kept.
    if (show) {
        val backgroundColor = getColorFromResource(LocalContext.current, R.color.background)
        // Dismissing from outside the buttons calls onDismissRequest only, while the close button
        // calls onDismissRequest and then dismissButton, so dismissButton runs only for that
        // button.
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            confirmButton = {
                AbyaPrimaryButton(
                    onClick = {
                        onSendClick(rating.value, selectedOption.first, text)
                        confirmButton()
                    },
                    text = R.string.feedback_button_ok
                )
            },
            dismissButton = {
                AbyaPrimaryButton(
                    onClick = {
                        onDismissRequest()
                        dismissButton()
                    },
                    text = R.string.feedback_button_close
                )
            },
            title = {
                Text(text = stringResource(R.string.feedback_title))
            },
            text = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The same state object is passed in, so a star chosen inside StarRatingBar is
                    // the value the send button reads from rating.value.
                    StarRatingBar(rating = rating)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each option column takes weight 1, so the three share the row's width
                        // equally.
                        options.forEach { option ->
                            Column(
                                modifier = Modifier
                                    .padding(px(4))
                                    .weight(1F),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Icons are chosen by the option's key; any key other than
                                // "issues" and "feature" gets the feedback icons, which is how
                                // "other" gets them.
                                CustomRadioButton(
                                    selected = option == selectedOption,
                                    onSelected = {
                                        selectedOption = option
                                    },
                                    selectedIconRes = when(option.first){
                                        "issues" -> R.drawable.feed_bug_selected
                                        "feature" -> R.drawable.feed_functionality_selected
                                        else -> R.drawable.feed_feedback_selected
                                    },
                                    unselectedIconRes = when(option.first){
                                        "issues" -> R.drawable.feed_bug
                                        "feature" -> R.drawable.feed_functionality
                                        else -> R.drawable.feed_feedback
                                    }
                                )
                                // The label is resolved from the option's string resource, the
                                // second half of the pair, and drawn in white whatever the theme's
                                // text color.
                                Text(text = LocalContext.current.getString(option.second),
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        color = Color.White
                                    ))
                            }
                        }
                    }
                    // The field sits in a dark grey rounded box with one px of top padding.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.DarkGray, RoundedCornerShape(px(8)))
                            .padding(top = px(1))
                    ) {
                        // The cursor and the focused border take the abyaPrimary color; when the
                        // field is not focused its border is white.
                        OutlinedTextField(
                            value = text,
                            onValueChange = { text = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = {
                                Text(text = stringResource(R.string.feedback_hint))
                            },
                            colors = OutlinedTextFieldDefaults.colors(
                                cursorColor = Color(LocalContext.current.getColor(R.color.abyaPrimary)),
                                focusedBorderColor = Color(LocalContext.current.getColor(R.color.abyaPrimary)),
                                unfocusedBorderColor = Color.White
                            )
                        )
                    }
                }
            },
            containerColor = backgroundColor
        )
    }
}

/**
 * Draws five stars, filled and yellow up to rating.value and grey beyond it: with rating 3, stars
 * 1 to 3 are filled and stars 4 and 5 are grey. Focus and click both write the star's index into
 * the shared state, and each star keeps its own focus flag, which drives a 300 ms scale change
 * between 1.0 and 1.2.
 */
@Composable
fun StarRatingBar(rating: MutableState<Int>) {
    Row(
        modifier = Modifier
            .padding(start = px(4), bottom = px(20))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        (1..5).forEach { index ->
            var selectedState by remember { mutableStateOf(false) }

            // remember inside forEach is keyed by call position, and the range is always 1 to 5 in
            // order, so each star keeps its own flag across recompositions.
            val scale by animateFloatAsState(
                targetValue = if (selectedState) 1.2f else 1.0f,
                animationSpec = tween(durationMillis = 300),
                label = ""
            )

            // The painter and tint both test index <= rating.value, so a rating of 0 leaves all
            // five stars grey.
            Icon(
                painter = if (index <= rating.value) painterResource(R.drawable.abya_star) else painterResource(
                    R.drawable.abya_star_unselected
                ), contentDescription = null,
                modifier = Modifier
                    .size(px(48))
                    .graphicsLayer {
                        // Scaling in the graphics layer enlarges the drawn star without changing
                        // its 48px layout size, so neighbouring stars don't move while it
                        // animates.
                        scaleX = scale
                        scaleY = scale
                    }
                    .onFocusChanged { focusState ->
                        selectedState = focusState.isFocused
                        // Focus alone sets the rating. Moving D-pad focus along the row changes
                        // the rating to the focused star without any click.
                        if (focusState.isFocused) {
                            rating.value = index
                        }
                    }
                    .clickable {
                        // A click writes the same index as focus, so clicking a star that already
                        // has D-pad focus leaves the rating unchanged.
                        rating.value = index
                    },
                tint = if (index <= rating.value) Color.Yellow else Color.Gray
            )
        }
    }
}

/**
 * SettingsScreen's form of FeedbackDialog: onPositive gets the rating, type and comment, then
 * onClose runs; the close button runs onDismiss then onNegative.
 */
@Composable
fun feedbackDialog(
    visible: Boolean,
    onClose: () -> Unit,
    onNegative: () -> Unit,
    onDismiss: () -> Unit,
    onPositive: (Int, String, String) -> Unit
) = FeedbackDialog(
    show = visible,
    onDismissRequest = onDismiss,
    confirmButton = onClose,
    dismissButton = onNegative,
    onSendClick = onPositive
)
