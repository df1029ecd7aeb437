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
import db.a_2
import xa.b_2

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
    val writer = a_2()
    val matrix: b_2 = writer.encode(content, BarcodeFormat.QR_CODE, 512, 512)

    val width = matrix.f()
    val height = matrix.e()
    // RGB_565 has no alpha and stores 2 bytes per pixel, which is enough for pure black and white;
    // at the requested 512x512 that is 512 KiB.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

    for (x in 0 until width) {
        for (y in 0 until height) {
            bitmap.setPixel(x, y, (if (matrix.d(x, y)) Color.Black else Color.White).toArgb())
        }
    }
    return bitmap
}

/**
 * resolves the color from the resources into a long
 */
fun getColorFromResource(
    context: Context, colorResId: Int,
): Long {
    val color = ContextCompat.getColor(context, colorResId)
    // Compose packs the ARGB int into the upper 32 bits, so the result is not the ARGB int itself:
    // opaque white gives 0xFFFFFFFF00000000, a negative Long.
    return Color(color).value.toLong()
}


/**
 * converts the number of pixels into dp
 */
@Composable
fun px(px: Int): Float {
    val density = LocalDensity.current.density
    // Int divided by Float gives Float, so 300 px at density 2.0 gives 150 dp.
    return Dp(px / density).value
}
