/*
 * Shows a dialog with no window background or title that displays a URL and offers two buttons:
 * one copies the URL to the system clipboard as plain text and closes the dialog, the other only
 * closes it. onCreate inflates the layout, binds the views into the lateinit fields and registers
 * the dialog as the click listener for both buttons, so onClick relies on onCreate having run. The
 * copy path runs onClick, then copyUrl, then copyToClipboard.
 */
package app.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.zenrarix.android.R

class CopyLinkDialog(context: Context, private val url: String) : Dialog(context), View.OnClickListener {
    private lateinit var titleView: TextView
    private lateinit var successView: TextView
    private lateinit var urlView: TextView
    private lateinit var copyButton: Button
    private lateinit var cancelButton: Button


    /**
     * Wraps the clipboard write so that any exception it throws is swallowed, and the dismiss that
     * follows in onClick still runs.
     */
    private fun copyUrl() {
        try {
            copyToClipboard(context, url)
        } catch (e: Exception) {

        }
    }

    private fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }


    /**
     * Dispatches on the view id: a null view or any id other than the two buttons does nothing,
     * and the copy branch copies before it dismisses.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.nbd_bt_cancel -> {
                    this.dismiss()
                }

                R.id.nbd_bt_success -> {
                    copyUrl()
                    this.dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before content is added, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.needs_browser_dialog)
        titleView = findViewById<TextView>(R.id.nbd_tv_title)
        successView = findViewById<TextView>(R.id.nbd_bt_success)
        urlView = findViewById<TextView>(R.id.nbd_tv_url)
        urlView.text = url

        copyButton = findViewById<Button>(R.id.nbd_bt_success)
        cancelButton = findViewById<Button>(R.id.nbd_bt_cancel)

        copyButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)

    }

}
