/*
 * Shows a dialog that holds only a QR code image built from a URL and a close button, using the
 * tv_qr_dialog layout and the tv_qr_iv image view. onCreate wires up the close button and then
 * requests a 500 by 500 bitmap from createQrBitmap. createQrBitmap encodes the URL with ZXing and
 * paints dark modules black and light ones white. If encoding fails, the dialog still shows
 * without an image.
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
import com.zenrarix.android.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

class TvQrCodeDialog(
    private val url: String,
    context: Context
) : Dialog(context), View.OnClickListener {

    /**
     * Returns null when ZXing rejects the content with IllegalArgumentException; a WriterException
     * from encode is passed on to the caller.
     */
    @Throws(WriterException::class, NullPointerException::class)
    private fun createQrBitmap(url: String, width: Int, height: Int): Bitmap? {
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
        // Holds one entry per module, for example 250000 for a 500 by 500 matrix; the module at
        // column j of row i lands at i times bwidth plus j.
        val pixels = IntArray(bwidth * bheight)
        for (i in 0 until bheight) {
            val offset = i * bwidth
            for (j in 0 until bwidth) {
                pixels[offset + j] = if (bitMatrix.get(j, i)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(bwidth, bheight, Bitmap.Config.ARGB_4444)
        bitmap.setPixels(pixels, 0, width, 0, 0, bwidth, bheight)
        return bitmap
    }

    /**
     * Only the close button's id is handled; clicks from any other view, or a null view, are
     * ignored.
     */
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
        setContentView(R.layout.tv_qr_dialog)

        val closeButton = findViewById<Button>(R.id.alert_button_close)
        val qrImageView = findViewById<ImageView>(R.id.tv_qr_iv)

        closeButton.setOnClickListener(this)

        // Any exception raised while building or setting the bitmap is caught here, leaving the
        // image view empty.
        try {
            val qrBitmap = createQrBitmap(url, 500, 500)
            qrImageView.setImageBitmap(qrBitmap)
        } catch (e: Exception) {

        }
    }

}
