/*
 * Shows a two-step feedback dialog while `visible` is true, and collects a star rating, a reason
 * and a comment. The first dialog offers a quick confirm, which sends the rating with a fixed "no
 * problem" text. It also offers a button that switches to the form dialog, which adds three radio
 * reasons and a free-text comment. Both steps share the remembered state, so a rating set in the
 * first step is still there in the form. Each send calls `onSendClick` and then `confirmButton`.
 * While `isSending` is true, a spinner replaces the send button.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.tv.material3.RadioButton
import androidx.tv.material3.RadioButtonDefaults
import androidx.tv.material3.Text
import com.zenrarix.android.R
import com.zenrarix.android.ui.tv.util.px
import com.zenrarix.android.ui.tv.util.getColorFromResource

/**
 * Hoisted parameters control visibility and the sending state; everything the user enters stays
 * local until `onSendClick` is called.
 */
@Composable
fun ShortSessionDialog(
    isSending: Boolean,
    visible: Boolean,
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    onSendClick: (rating: Int, username: String, comment: String) -> Unit
) {
    // Chooses which of the two dialogs is composed; the code here only ever sets it to true, so
    // once the form is opened it stays open for as long as this composable remains in composition.
    var showForm by remember { mutableStateOf(false) }
    // Starts at 0, so if nothing writes to this state, a rating of 0 is sent.
    val rating = remember { mutableIntStateOf(0) }
    val (comment, setComment) = remember { mutableStateOf("") }
    // Each pair is a key and a string resource id; only the resolved label is sent. Pairs compare
    // by value, so a list rebuilt on recomposition still matches the remembered `selectedOption`.
    val options = listOf(
        "launch" to R.string.short_session_rb_launch,
        "closed" to R.string.short_session_rb_closed,
        "other" to R.string.short_session_rb_other
    )

    // Defaults to the first option, so a reason is always selected even if the user never touches
    // the radio buttons.
    val (selectedOption, onSelectionChange) = remember { mutableStateOf(options.first()) }
    // Option that currently holds the focus; it only drives the radio button colors
    val focusedOption = remember { mutableStateOf(options.first()) }

    // Hiding the dialog does not reset any remembered state, so showing it again restores the
    // previous step, rating, reason and comment.
    if (visible) {
        if (showForm) {
            AlertDialog(
                onDismissRequest = { onDismissRequest() },
                confirmButton = {
                    if (isSending) {
                        // The spinner takes the button's place, so no second send is possible
                        // while a send is in progress.
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            CircularProgressIndicator(
                                color = Color.White,
                                trackColor = Color(LocalContext.current.getColor(R.color.abyaPrimary))
                            )
                        }
                    } else {
                        // The reason is sent as its localized label, not as its key.
                        val selectedReason = LocalContext.current.getString(selectedOption.second)
                        // The sent text is the reason label, a space, then the comment; with an
                        // empty comment the text ends in that space. Username is always sent
                        // empty.
                        AbyaPrimaryButton(
                            text = R.string.short_session_button_send,
                            onClick = {
                                onSendClick(rating.value, "", "$selectedReason $comment")
                                confirmButton.invoke()
                            }
                        )
                    }
                },
                title = {
                    Text(text = stringResource(R.string.short_session_form_title))
                },
                text = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Receives the same rating state as the first dialog, so the rating
                        // carries over.
                        StarRatingBar(rating)
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each option's column is made focusable so D-pad navigation can land
                            // on it.
                            options.forEach { item ->
                                Column(
                                    Modifier
                                        .padding(4.px())
                                        .weight(1f)
                                        .onFocusChanged {
                                            // `onFocusChanged` sits before `focusable()` so that
                                            // it observes that column's focus. The value is
                                            // updated only when focus is gained and is never
                                            // cleared, so the last focused option keeps its
                                            // highlight when focus moves to the text field.
                                            if (it.isFocused)
                                                focusedOption.value = item
                                        }
                                        .focusable(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The focused option is drawn in the primary color whether or
                                    // not it is selected. Otherwise, a selected option is white
                                    // and an unselected one is gray.
                                    RadioButton(
                                        selected = item == selectedOption,
                                        onClick = { onSelectionChange(item) },
                                        colors = RadioButtonDefaults.colors(
                                            selectedColor = if (focusedOption.value == item)
                                                Color(LocalContext.current.getColor(R.color.abyaPrimary))
                                            else Color.White,
                                            unselectedColor = if (focusedOption.value == item)
                                                Color(LocalContext.current.getColor(R.color.abyaPrimary))
                                            else Color.Gray
                                        )
                                    )
                                    Text(
                                        text = LocalContext.current.getString(item.second),
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.bodySmall.copy(color = Color.White)
                                    )
                                }
                            }
                        }
                        // The dark rounded background sits behind the outlined field, with a 1px
                        // top inset.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .background(Color.DarkGray, RoundedCornerShape(8.px()))
                                .padding(top = 1.px())
                        ) {
                            // The comment is kept as it is typed; nothing here trims or limits it.
                            OutlinedTextField(
                                value = comment,
                                onValueChange = setComment,
                                modifier = Modifier.fillMaxWidth(),
                                label = {
                                    Text(text = stringResource(R.string.short_session_comment_label))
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
                containerColor = LocalContext.current.getColorFromResource(R.color.background)
            )
        } else {
            // The first step reuses the confirm slot to open the form, and puts the actual quick
            // send in the dismiss slot.
            AlertDialog(
                onDismissRequest = { onDismissRequest() },
                confirmButton = {
                    AbyaPrimaryButton(
                        onClick = { showForm = true },
                        text = R.string.short_session_button_alt
                    )
                },
                dismissButton = {
                    if (isSending) {
                        // As in the form, the spinner replaces the send button during a send.
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            CircularProgressIndicator(
                                color = Color.White,
                                trackColor = Color(LocalContext.current.getColor(R.color.abyaPrimary))
                            )
                        }
                    } else {
                        // `getText` returns a CharSequence, which is converted to a String when
                        // sent. This path sends the current rating with no reason or comment.
                        val noProblem = LocalContext.current.getText(R.string.short_session_no_problem)
                        AbyaPrimaryButton(
                            onClick = {
                                onSendClick(rating.intValue, "", noProblem.toString())
                                confirmButton.invoke()
                            },
                            text = R.string.short_session_button_confirm
                        )
                    }
                },
                title = {
                    Text(text = stringResource(R.string.short_session_title))
                },
                text = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The same rating state is passed here, so whatever rating it holds is
                        // still there if the user moves on to the form.
                        StarRatingBar(rating)
                    }
                },
                containerColor = LocalContext.current.getColorFromResource(R.color.background)
            )
        }
    }
}
