package app.text

import android.content.Context
import android.os.Build

internal object AndroidFontResolveInterceptorFactory {
    fun createAndroidFontResolveInterceptor(context: Context): AndroidFontResolveInterceptor {
        // The configuration only carries a font weight adjustment from API 31 on
        val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.resources.configuration.fontWeightAdjustment
        } else {
            // Below API 31 the adjustment is zero, and the interceptor keeps weights unchanged.
            0
        }

        return AndroidFontResolveInterceptor(fontWeightAdjustment)
    }
}
