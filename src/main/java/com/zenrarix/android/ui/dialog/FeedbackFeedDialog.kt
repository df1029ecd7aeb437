/*
 * Collects written feedback to go with a star rating: the user picks a category radio button and
 * types a description. Submit passes the rating given at construction, a category string and the
 * text to success, while cancel calls close, and both then dismiss the dialog. onCreate must run
 * before any click or text event, because it fills the lateinit view fields those handlers read.
 */
package com.zenrarix.android.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import com.zenrarix.android.R
import com.zenrarix.android.R.id as ResourceIds

class FeedbackFeedDialog(
    context: Context,
    private val rating: Float = 5f,
    private val success: (Float, String, String) -> Unit = { _, _, _ -> },
    private val close: () -> Unit = { }
) : AlertDialog(context), View.OnClickListener, TextWatcher {

    private lateinit var btSuccess: Button
    private lateinit var btCancel: Button
    lateinit var featureRb: RadioButton
    lateinit var issuesRb: RadioButton
    lateinit var otherRb: RadioButton
    private lateinit var descriptionEt: EditText

    // Dispatches on the clicked view's id, so clicks from any other view, or a null view, do
    // nothing.
    override fun onClick(button: View?) = when (button?.id) {
        ResourceIds.vdfv2_bt_success -> {
            success(
                rating,
                when {
                    featureRb.isChecked -> "feature"
                    issuesRb.isChecked -> "issues"
                    otherRb.isChecked -> "other"
                    else -> "none"
                },
                descriptionEt.text.toString())
            dismiss()
        }
        ResourceIds.vdfv2_bt_cancel -> {
            close()
            dismiss()
        }
        else -> {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires window features to be requested before the content view is set, so this
        // call comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.valuation_dialog_feedback_v2)
        btSuccess = findViewById(ResourceIds.vdfv2_bt_success)
        btCancel = findViewById(ResourceIds.vdfv2_bt_cancel)
        btSuccess.setOnClickListener(this)
        btCancel.setOnClickListener(this)
        featureRb = findViewById(ResourceIds.vdfv2_rd_feature)
        issuesRb = findViewById(ResourceIds.vdfv2_rd_issues)
        otherRb = findViewById(ResourceIds.vdfv2_rd_other)
        descriptionEt = findViewById(ResourceIds.vdfv2_et_descrive)
        descriptionEt.addTextChangedListener(this)
    }

    override fun beforeTextChanged(text: CharSequence?, position: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, position: Int, before: Int, count: Int) {
        val editable = descriptionEt.text
        // Runs on every edit, and the button is disabled only when the field holds no characters;
        // for example, a single space leaves it enabled.
        btSuccess.isEnabled = !(editable.isEmpty() && editable.isBlank())
    }

    override fun afterTextChanged(edit: Editable?) {}

}
