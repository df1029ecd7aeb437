/*
 * Turns a string into an on-screen QR code image, resolves color resources into Compose colors,
 * and converts raw pixel counts into density-independent Dp values. QRCodeImage relies on
 * createQrBitmap, the Context extension forwards to the two-argument color helper, and every Int
 * pixel form forwards to px, which reads the current screen density.
 */
package com.zenrarix.android.ui.tv.util

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

@Composable
fun QRCodeImage(url: String, modifier: Modifier) {
    val bitmap = createQrBitmap(url)
    // generate qr code from the url string
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = "QR Code",
        modifier = modifier
    )
}

fun createQrBitmap(content: String): Bitmap {
    // encode the content as a 512x512 QR code matrix
    val writer = QRCodeWriter()
    // The bitmap's size is read from the returned matrix rather than assumed to be 512.
    val matrix: BitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 512, 512)

    val width = matrix.width
    val height = matrix.height
    // RGB_565 keeps no alpha, which is enough because every pixel is set to opaque black or white.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

    for (x in 0 until width) {
        for (y in 0 until height) {
            bitmap.setPixel(x, y, (if (matrix.get(x, y)) Color.Black else Color.White).toArgb())
        }
    }
    return bitmap
}

/**
 * resolves the color from the resources into a Color
 */
fun getColorFromResource(
    context: Context, colorResId: Int,
): Color {
    val color = ContextCompat.getColor(context, colorResId)
    return Color(color)
}

/**
 * The extension compiles to the same JVM signature (Context, int) as the top-level function, so it
 * needs a different JVM name.
 */
@JvmName("colorFromResource")
fun Context.getColorFromResource(colorResId: Int): Color = getColorFromResource(this, colorResId)


/**
 * converts the number of pixels into dp
 */
@Composable
fun px(px: Int): Dp {
    val density = LocalDensity.current.density
    // Dividing by the density factor gives, for example, 96 px at density 2.0 as 48 dp.
    return Dp(px / density)
}

val Int.px: Dp
    @Composable get() = px(this)

/**
 * Without this name, the extension would compile to the same JVM method as the top-level px(Int).
 */
@JvmName("pxOf")
@Composable
fun Int.px(): Dp = px(this)

@Composable
fun getDefaultDimen(value: Int): Dp = px(value)
