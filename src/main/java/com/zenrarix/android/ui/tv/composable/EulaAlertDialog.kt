/*
 * Shows a TV dialog that lists agreements, each with a checkbox and a button that opens a QR code
 * for its URL, and lets the user accept or cancel. Four pieces of remembered state drive it: a map
 * of tick states, the URL chosen for the QR code, and two flags for secondary dialogs. Those flags
 * are set by buttons inside the main dialog, and the secondary dialogs are composed before it
 * whenever their flag is true. Accepting calls confirm only when every tracked agreement is
 * ticked; otherwise it raises the reminder dialog.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Checkbox
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import com.zenrarix.android.R
import com.zenrarix.android.data.api.model.Eula
import com.zenrarix.android.ui.tv.util.createQrBitmap
import com.zenrarix.android.ui.tv.util.getColorFromResource

import app.util.DeviceInfo

/**
 * The caller owns visibility through visible and progress through loading, while onDismissRequest
 * and cancel are kept separate so a dismiss gesture and the cancel button can be handled
 * differently.
 */
@Composable
fun EulaAlertDialog(
  loading: Boolean,
  visible: Boolean,
  options: List<Eula>,
  onDismissRequest: () -> Unit,
  cancel: () -> Unit,
  confirm: () -> Unit,
) {
  val context = LocalContext.current
  // Seeded once, on first composition, with false for every option; remember has no key, so a
  // later change to options does not reseed the map.
  val checkedState = remember { mutableStateMapOf<Eula, Boolean>().apply { options.forEach { this[it] = false } } }
  var eulaVisible by remember { mutableStateOf(false) }
  // Written by a row's button just before eulaVisible is set, and read by the QR dialog.
  var selectedUrl by remember { mutableStateOf("") }
  var cancelVisible by remember { mutableStateOf(false) }

  // Reminder shown after accept is pressed with an unticked agreement; its only button and its
  // dismiss both just clear the flag, leaving the tick states untouched.
  if (cancelVisible) {
    AbyaAlertDialog(
      show = cancelVisible,
      onDismissRequest = { cancelVisible = false },
      dismissButton = {
        AbyaPrimaryButton(
          onClick = { cancelVisible = false },
          text = R.string.close
        )
      },
      title = {
        Text(
          modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
          text = stringResource(R.string.eula_reminder_warning),
          style = MaterialTheme.typography.headlineLarge.copy(
            fontWeight = FontWeight.Bold,
            color = Color.White
          ),
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
          textAlign = TextAlign.Center
        )
      },
      text = {
        Text(
          text = stringResource(R.string.eula_reminder),
          style = MaterialTheme.typography.bodyLarge.copy(
            color = Color.White
          )
        )
      },
      containerColor = getColorFromResource(context, R.color.background),
      confirmButton = {}
    )
  }

  // QR dialog for the row last chosen; the bitmap is built from selectedUrl on each composition of
  // this block.
  if (eulaVisible) {
    AlertDialog(
      onDismissRequest = { eulaVisible = false },
      confirmButton = {
        AbyaPrimaryButton(
          onClick = { eulaVisible = false },
          text = R.string.close
        )
      },
      containerColor = getColorFromResource(context, R.color.background),
      title = {
        Text(
          modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
          text = stringResource(R.string.eula_qr_label),
          style = MaterialTheme.typography.headlineLarge.copy(
            fontWeight = FontWeight.Bold,
            color = Color.White
          ),
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
          textAlign = TextAlign.Center
        )
      },
      text = {
        Image(
          bitmap = createQrBitmap(selectedUrl).asImageBitmap(),
          contentDescription = ""
        )
      }
    )
  }

  // The main dialog follows visible, independent of the two flags, so the reminder and QR dialogs
  // open on top of it rather than replacing it.
  AbyaAlertDialog(
    show = visible,
    onDismissRequest = onDismissRequest,
    dismissButton = {
      AbyaPrimaryButton(
        onClick = {
          cancelVisible = false
          cancel()
        },
        text = R.string.fg_bt_cancel
      )
    },
    title = {
      Text(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        text = stringResource(R.string.eula_title),
        style = MaterialTheme.typography.headlineLarge.copy(
          fontWeight = FontWeight.Bold,
          color = Color.White
        ),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center
      )
    },
    text = {
      Column {
        options.forEach {
          Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
          ) {
            // The elvis fallback shows an option missing from the map as unticked; ticking it then
            // adds it to the map.
            Checkbox(
              checked = checkedState[it] ?: false,
              onCheckedChange = { isChecked ->
                checkedState[it] = isChecked },
            )
            // A null locale is treated as English, and any language other than Spanish or
            // Portuguese also gets the English description.
            val text = when(DeviceInfo.locale?.language ?: "en") {
              "es" -> it.description_es.toString()
              "pt" -> it.description_pt.toString()
              else -> it.description_en.toString()
            }
            Spacer(modifier = Modifier.width(8.dp))
            // With weight 1f here and 0.5f on the button, the width left after the checkbox and
            // the two 8dp spacers is split 2:1, for example 300dp becomes 200dp of text and 100dp
            // of button.
            Text(text, modifier = Modifier.padding(PaddingValues(bottom = 4.dp)).weight(1f), style = androidx.tv.material3.MaterialTheme.typography.bodyLarge.copy(color = Color.White))
            Spacer(modifier = Modifier.width(8.dp))
            // The URL is stored before the flag is raised so the QR dialog composes with this
            // row's address, and a null url becomes an empty string.
            Button(
              onClick = {
                selectedUrl = it.url ?: ""
                eulaVisible = true
              },
              modifier = Modifier.weight(.5f),
              colors = ButtonDefaults.colors(
                containerColor = Color.Transparent,
                contentColor = Color.White,
                focusedContainerColor = Color.Transparent,
                focusedContentColor = Color(context.getColor(R.color.abyaPrimary)),
                pressedContainerColor = Color.Transparent,
                pressedContentColor = Color(context.getColor(R.color.abyaPrimary)),
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Gray
              ),
              content = {
                Text(stringResource(R.string.see))
              }
            )
          }
        }
      }
    },
    containerColor = getColorFromResource(context, R.color.background),
    confirmButton = {
      if (loading) {
        // While loading, the spinner takes the accept button's place, so confirm cannot be pressed
        // again until loading turns false.
        Row (
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Center,
        ) {
          CircularProgressIndicator(
            color = Color.White,
            trackColor = Color(context.getColor(R.color.abyaPrimary))
          )
        }
      } else {
        AbyaPrimaryButton(
          onClick = {
            if (areAllChecked(checkedState)) {
              confirm()
            } else {
              // Not every agreement is checked: remind the user
              cancelVisible = true
            }
          },
          text = R.string.fe_bt_accept
        )
      }
    }
  )
}

/**
 * True only if every value in the map is true, e.g. {A=true, B=false} gives false; an empty map
 * gives true, so with no tracked options accept calls confirm directly.
 */
private fun areAllChecked(checkedState: Map<Eula, Boolean>) = checkedState
  .all { (_, item) -> item }
