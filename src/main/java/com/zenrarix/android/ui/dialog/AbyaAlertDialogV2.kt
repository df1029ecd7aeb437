package com.zenrarix.android.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.zenrarix.android.R

/**
 * By default only the OK button shows, and both callbacks are no-ops.
 */
class AbyaAlertDialogV2(
    context: Context,
    private val titleId: Int,
    private val messageId: Int,
    private val btCloseId: Int = R.string.alert_button_close,
    private val btSuccesId: Int = R.string.alert_button_ok,
    private val successVisibility: Int = View.VISIBLE,
    private val cancelVisibility: Int = View.GONE,
    private val success: () -> Unit = {},
    private val close: () -> Unit = {},
    private val onDismissed: () -> Unit = { }
) :
    Dialog(context), View.OnClickListener, DialogInterface.OnDismissListener {


    // Set in onCreate; reading these before the dialog is shown throws
    // UninitializedPropertyAccessException.
    lateinit var tvTitle: TextView
    lateinit var tvSub: TextView
    lateinit var btSuccess: Button
    lateinit var btCancel: Button

    override fun onClick(view: View?) {
        when (view?.id) {
            // Each button runs its callback before dismissing, so onDismissed always comes after
            // success or close.
            R.id.aadv2_bt_success -> {
                success.invoke()
                dismiss()
            }
            R.id.aadv2_bt_cancel -> {
                close.invoke()
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView, or the window feature request throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        // Transparent window lets the layout's own background shape show.
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        this.setContentView(R.layout.alert_dialog_v2)

        tvTitle = findViewById(R.id.aadv2_tv_title)
        tvSub = findViewById(R.id.aadv2_tv_subtitle)
        btSuccess = findViewById(R.id.aadv2_bt_success)
        btCancel = findViewById(R.id.aadv2_bt_cancel)

        tvTitle.text = this.context.getString(titleId)
        // getString never returns null here; a blank string hides the title so it leaves no empty
        // gap.
        if(tvTitle.text.isNullOrBlank()){
            tvTitle.visibility = View.GONE
        }else{
            tvTitle.visibility =
                if(tvTitle.text.isNotEmpty()){
                    View.VISIBLE
                }else{
                    View.GONE
                }
        }

        tvSub.text = this.context.getString(messageId)
        if(tvSub.text.isNullOrBlank()){
            tvSub.visibility = View.GONE
        }else{
            tvSub.visibility =
                if(tvSub.text.isNotEmpty()){
                    View.VISIBLE
                }else{
                    View.GONE
                }
        }


        btSuccess.setOnClickListener(this)
        btSuccess.text = this.context.getString(btSuccesId)
        btCancel.text = this.context.getString(btCloseId)
        btCancel.setOnClickListener(this)

        // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
        btSuccess.visibility = successVisibility
        btCancel.visibility = cancelVisibility

        // Back press, outside touch and button taps all end in onDismissed.
        this.setOnDismissListener(this)

    }


    override fun onDismiss(dialog: DialogInterface?) {
        onDismissed.invoke()
    }


}
