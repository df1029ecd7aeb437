/*
 * Wraps the API 28 Typeface.create overload that takes an explicit weight.
 */
package app.text

import android.graphics.Typeface
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.P)
object TypefaceHelperMethodsApi28 {
    @RequiresApi(Build.VERSION_CODES.P)
    @DoNotInline
    fun create(typeface: Typeface, finalFontWeight: Int, finalFontStyle: Boolean): Typeface {
        // The boolean is the italic flag.
        return Typeface.create(typeface, finalFontWeight, finalFontStyle)
    }
}
