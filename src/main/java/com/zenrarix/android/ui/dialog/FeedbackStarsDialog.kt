/*
 * Asks the user for a star rating, with submit and cancel buttons: submit hands the current rating
 * to success, cancel invokes close, and either one then dismisses the dialog. onCreate looks up
 * the views, wires both buttons to onClick and registers the dialog as the rating listener, which
 * toggles submit on each change.
 */
package com.zenrarix.android.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.RatingBar
import com.zenrarix.android.R
import com.zenrarix.android.R.id as ResourceIds

class FeedbackStarsDialog(
    context: Context,
    private val success: (Float) -> Unit = {},
    private val close: () -> Unit = { }
) : AlertDialog(context), View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    private lateinit var ratingBar: RatingBar
    private lateinit var btSuccess: Button
    private lateinit var btCancel: Button

    // Unknown or null views fall through to the empty branch.
    override fun onClick(button: View?) = when (button?.id) {
        ResourceIds.vdsv2_bt_success -> {
            success(ratingBar.rating)
            dismiss()
        }
        ResourceIds.vdsv2_bt_cancel -> {
            close()
            dismiss()
        }
        else -> {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before setContentView for the no-title feature to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.valuation_dialog_stars_v2)
        ratingBar = findViewById(ResourceIds.vdsv2_rb_rating)
        btSuccess = findViewById(ResourceIds.vdsv2_bt_success)
        btCancel = findViewById(ResourceIds.vdsv2_bt_cancel)
        btSuccess.setOnClickListener(this)
        btCancel.setOnClickListener(this)
        ratingBar.onRatingBarChangeListener = this
    }

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // The listener may fire before the button has been looked up
        if (::btSuccess.isInitialized) {
            // Ratings below one star, such as 0.5, disable submit, while 1.0 or more enables it.
            btSuccess.isEnabled = rating >= 1f
        }
    }

}
