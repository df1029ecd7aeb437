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
 * By default only the OK button shows, and both callbacks are no-ops. The secondary constructors
 * are the parameter sets the callers use; a call with only the two texts (and a trailing lambda,
 * the dismiss callback) gives the same dialog whichever of them it resolves to.
 */
class AbyaAlertDialogV2(
    context: Context,
    private val titleId: Int,
    private val messageId: Int,
    private val btCloseId: Int = R.string.alert_button_close,
    private val btSuccessId: Int = R.string.alert_button_ok,
    private val successVisibility: Int = View.VISIBLE,
    private val cancelVisibility: Int = View.GONE,
    private val success: (() -> Unit)? = {},
    private val close: (() -> Unit)? = {},
    private val onDismissed: (() -> Unit)? = { }
) :
    Dialog(context), View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * HomeFragment's form: the positive button is the success one; the negative one (the cancel
     * button) shows when it has a text. Icon and image are not shown.
     */
    constructor(
        context: Context, title: Int, subtitle: Int,
        positiveTextResourceId: Int = R.string.alert_button_ok, negativeTextResourceId: Int = 0,
        iconResourceId: Int = 0, imageResourceId: Int = 0,
        onPositiveClicked: () -> Unit = {}, onNegativeClicked: () -> Unit = {}
    ) : this(context, title, subtitle, negativeTextResourceId, positiveTextResourceId, View.VISIBLE, View.VISIBLE,
        success = onPositiveClicked, close = onNegativeClicked)

    /**
     * GameInfoFragment's form: btnNegativeTitle labels the action (success) button, btnCloseText adds
     * a close button.
     */
    constructor(
        context: Context, titleId: Int, messageId: Int, btnCloseText: Int = 0,
        btnNegativeTitle: Int = R.string.alert_button_ok, onNegativeButtonClick: () -> Unit = {}
    ) : this(context, titleId, messageId, btnCloseText, btnNegativeTitle, View.VISIBLE, View.VISIBLE, success = onNegativeButtonClick)

    /** SettingsV2's form: one button, labelled buttonCloseStringId. */
    constructor(context: Context, titleId: Int, messageId: Int, buttonCloseStringId: Int) :
        this(context, titleId, messageId, btSuccessId = buttonCloseStringId)

    /**
     * The TV activity's and RedirectUriReceiverActivity's form: one button, labelled closeBtn;
     * onClose runs when the dialog goes away, by the button or otherwise.
     */
    constructor(context: Context, titleResource: Int, subtitleResource: Int, closeBtn: Int = R.string.alert_button_ok, onClose: () -> Unit) :
        this(context, titleResource, subtitleResource, btSuccessId = closeBtn, onDismissed = onClose)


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
                success?.invoke()
                dismiss()
            }
            R.id.aadv2_bt_cancel -> {
                close?.invoke()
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
        btSuccess.text = this.context.getString(btSuccessId)
        // A close text of 0 means no close button.
        if (btCloseId != 0) btCancel.text = this.context.getString(btCloseId)
        btCancel.setOnClickListener(this)

        // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
        btSuccess.visibility = successVisibility
        btCancel.visibility = if (btCloseId != 0) cancelVisibility else View.GONE

        // Back press, outside touch and button taps all end in onDismissed.
        this.setOnDismissListener(this)

    }


    override fun onDismiss(dialog: DialogInterface?) {
        onDismissed?.invoke()
    }


}
