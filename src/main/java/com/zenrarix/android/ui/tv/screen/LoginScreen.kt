/*
 * Runs the TV device-code login as one composable that keeps four remembered state values. A first
 * effect collects the code request through LoginStateCollector, which ends loading and stores the
 * reply. While a reply is stored, a second effect keyed on it collects the token poll through
 * LoginEventCollector, which either navigates away or sets an error and clears the reply. The
 * error dialog reads the same state, so both collectors drive the whole screen only through these
 * setters.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.zenrarix.android.R
import com.zenrarix.android.data.api.model.DeviceCodeResponse
import com.zenrarix.android.ui.tv.composable.ErrorDialog
import com.zenrarix.android.ui.tv.util.createQrBitmap
import com.zenrarix.android.ui.tv.util.px
import com.zenrarix.android.ui.tv.viewmodel.TvLoginViewModel
import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.graphics.asImageBitmap

/**
 * Fetches a device code, shows its URL, user code and QR, then polls for a token until it
 * succeeds, fails or expires. After a successful login it navigates to route, with gameId used
 * only for the details route.
 */
@Composable
fun LoginScreen(
    model: TvLoginViewModel = koinViewModel(),
    navHostController: NavHostController,
    route: String = destination.home.route,
    gameId: Int? = null
) {
    // Both the QR view and the polling effect exist only while this is non-null.
    var response: DeviceCodeResponse? by remember { mutableStateOf(null) }
    // Starts true and both collectors only set it to false, so the spinner shows just until the
    // first code reply.
    var loading: Boolean by remember { mutableStateOf(true) }
    // A string resource id, shown both under the user code and in the dialog.
    var errorMessage: Int? by remember { mutableStateOf(null) }
    var errorVisible: Boolean by remember { mutableStateOf(false) }
    // The Unit key runs this once while the screen stays composed; recompositions do not repeat
    // the code request.
    LaunchedEffect(Unit) {
        model.getCode().collect(
            LoginStateCollector(
                setLoading = { loading = it },
                setResponse = { response = it },
                setErrorVisible = { errorVisible = it })
        )
    }

    if (loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    } else {
        // A null response after loading means the code request failed or the poll ended in error
        // or expiry, so only the dialog can appear.
        response?.apply {
            // Without a complete verification URI no QR view is shown, but polling below still
            // starts.
            verification_uri_complete?.apply {
                LoginScreenWithQR(
                    userCode = user_code,
                    qrUrl = this,
                    errorMessage = errorMessage
                )
            }
            // Keyed on the response instance: a new response restarts polling, and a null one
            // removes the effect and cancels collection.
            LaunchedEffect(this) {
                // Inside the effect, plain this is the coroutine scope, so this@apply names the
                // DeviceCodeResponse.
                model.token(this@apply).collect(
                    LoginEventCollector(
                        route,
                        gameId,
                        navHostController,
                        setErrorMessage = { errorMessage = it },
                        setErrorVisible = { errorVisible = it },
                        setLoading = { loading = it },
                        setResponse = { response = it }
                    )
                )
            }
        }
    }
    // The dialog is composed whether or not loading (an error or expiry ends loading), and either
    // of its callbacks hides it.
    if (errorVisible) {
        // errorMessage holds a string resource id. When it is null, the generic subtitle is
        // shown.
        errorMessage?.let {
            ErrorDialog(
                errorVisible,
                R.string.error_dialog_title,
                it,
                { errorVisible = false },
                { errorVisible = false },
            )
        } ?: run {
            ErrorDialog(
                errorVisible,
                R.string.error_dialog_title,
                R.string.error_dialog_subtitle,
                { errorVisible = false },
                { errorVisible = false },
            )
        }
    }
}

/**
 * Splits the screen into two equal halves, with the text on the left and the QR image on the
 * right.
 */
@Composable
fun LoginScreenWithQR(userCode: String, qrUrl: String, errorMessage: Int?) {
    Row(
        Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both columns use weight 1f, so each takes half the row width.
        Column(
            modifier = Modifier.weight(1f).padding(px(16)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The string is read from the Context resources while composing.
            Text(
                text = LocalContext.current.getString(R.string.tvlf_scan_to_login),
                style = MaterialTheme.typography.titleLarge.copy(color = Color.White)
            )
            Text(
                text = qrUrl,
                style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
            )
            Spacer(modifier = Modifier.height(px(8)))
            Text(
                text = LocalContext.current.getString(R.string.tv_login_add_code),
                style = MaterialTheme.typography.titleLarge.copy(color = Color.White)
            )
            Text(
                text = userCode,
                style = MaterialTheme.typography.titleLarge.copy(color = Color.White)
            )
            // A red line is shown only when an error id is set.
            errorMessage?.apply {
                Text(
                    text = LocalContext.current.getString(this),
                    color = Color.Red,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.Red)
                )
            }
        }
        Column(
            modifier = Modifier.weight(1f).padding(px(16)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Generate QR Code
            val qrBitmap = createQrBitmap(qrUrl)
            // createQrBitmap gives an Android Bitmap, and asImageBitmap wraps it for the Compose
            // Image.
            Image(bitmap = qrBitmap.asImageBitmap(), contentDescription = "Código QR")
        }
    }
}
