/*
 * Shows a dialog with a title, a description, a QR code image rendered from a URL, and a single
 * button that closes it. onCreate fills in the texts, wires up the close button and asks
 * createQrBitmap for a 500 by 500 bitmap. createQrBitmap encodes the URL with ZXing and paints
 * each matrix module black or white. If encoding returns null or throws, the image view gets no QR
 * code, but the rest of the dialog still shows.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zenrarix.android.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

class QrCodeDialog(
    private val url: String,
    private val title: String,
    private val description: String,
    context: Context
) : Dialog(context), View.OnClickListener {

    /**
     * Returns null when ZXing rejects the content with IllegalArgumentException; a WriterException
     * from encode propagates to the caller.
     */
    @Throws(WriterException::class, NullPointerException::class)
    private fun createQrBitmap(url: String, width: Int, height: Int) : Bitmap? {
        val barcodeEncoder = MultiFormatWriter()
        val bitMatrix: BitMatrix = try {
            barcodeEncoder.encode(url,
                BarcodeFormat.QR_CODE, width, height, null
            )
        } catch (e: IllegalArgumentException) {
            // content that cannot be encoded yields no bitmap
            return null
        }
        val bwidth: Int = bitMatrix.width
        val bheight: Int = bitMatrix.height
        // Pixels are stored row by row at index row times matrix width plus column, so in a
        // 500-wide matrix the module at column 3, row 2 lands at 1003.
        val pixels = IntArray(bwidth * bheight)
        for (i in 0 until bheight) {
            val offset = i * bwidth
            for (j in 0 until bwidth) {
                pixels[offset + j] = if (bitMatrix.get(j, i)) Color.BLACK else Color.WHITE
            }
        }
        // ARGB_4444 stores 16 bits per pixel, which is enough for pure black and pure white.
        val bitmap = Bitmap.createBitmap(bwidth, bheight, Bitmap.Config.ARGB_4444)
        bitmap.setPixels(pixels, 0, width, 0, 0, bwidth, bheight)
        return bitmap
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.alert_button_close -> {
                    this.dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.qr_dialog)
        // The ?.run skips setting a text when findViewById returns null for that id.
        findViewById<TextView>(R.id.qr_tv_title)?.run { setText(title) }
        findViewById<TextView>(R.id.qr_tv_subtitle)?.run { setText(description) }

        val closeButton = findViewById<Button>(R.id.alert_button_close)
        val qrImageView = findViewById<ImageView>(R.id.qr_iv)

        closeButton.setOnClickListener(this)

        // Any exception from encoding or drawing is caught here, so the dialog still opens with
        // its texts and close button.
        try {
            val qrBitmap = createQrBitmap(url, 500, 500)
            qrImageView.setImageBitmap(qrBitmap)
        } catch (e: Exception) {

        }
    }

}
