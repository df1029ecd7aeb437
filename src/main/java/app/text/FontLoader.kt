/*
 * Turns a font resource into a Typeface, either blocking or suspending. Both paths call
 * ResourcesCompat.getFont with the resource id. The blocking path throws when the font resolves to
 * null. The suspending path resumes with the typeface, or cancels with an IllegalStateException
 * that names the font and the reason code.
 */
package app.text

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.ResourceFont
import androidx.core.content.res.ResourcesCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal object FontLoader {
    fun loadTypeface(font: ResourceFont, context: Context): Typeface =
            loadTypefaceSync(font, context)

    suspend fun loadTypefaceAsync(font: ResourceFont, context: Context): Typeface =
            awaitTypeface(font, context)

    /**
     * The !! turns a null result from getFont into a NullPointerException.
     */
    private fun loadTypefaceSync(font: ResourceFont, context: Context): Typeface =
            ResourcesCompat.getFont(context, font.resId)!!

    private suspend fun awaitTypeface(font: ResourceFont, context: Context): Typeface =
            suspendCancellableCoroutine { continuation ->
                ResourcesCompat.getFont(
                        context,
                        font.resId,
                        object : ResourcesCompat.FontCallback() {
                            override fun onFontRetrievalFailed(reason: Int) {
                                // Cancelling with this cause makes the awaiting caller get the
                                // exception instead of a typeface.
                                continuation.cancel(
                                        IllegalStateException(
                                                "Unable to load font $font " + "(reason=$reason)"))
                            }
                            override fun onFontRetrieved(typeface: Typeface) {
                                continuation.resume(typeface)
                            }
                        },
                        null /* handler */)
            }
}
