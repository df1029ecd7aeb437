/*
 * Collects a star rating and optional problem feedback in a dialog with no window background or
 * title, and reports the result through onSuccess before dismissing. At first the stars section is
 * shown; the confirm button hides it and shows the problem section. In that section, the send
 * button builds a comment from the checked radio button and the typed text. The alternate button
 * skips the problem section and reports the current rating with a fixed string resource as the
 * comment.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.TextView
import com.zenrarix.android.R

/**
 * onSuccess receives the rating bar's current value and the built comment string.
 */
class ShortSessionDialog(context: Context, private val onSuccess: (Float, String) -> Unit, private val onClose: () -> Unit)
    : Dialog(context), View.OnClickListener, TextWatcher, RatingBar.OnRatingBarChangeListener {
    private lateinit var ratingBar: RatingBar
    private lateinit var confirmButton: Button
    private lateinit var altButton: Button
    private lateinit var sendButton: Button
    private lateinit var titleView: TextView
    private lateinit var starsLayout: View
    private lateinit var checkboxLayout: View
    private lateinit var launchRadio: RadioButton
    private lateinit var closedRadio: RadioButton
    private lateinit var otherRadio: RadioButton
    private lateinit var commentBox: EditText

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {

    }

    /**
     * Each button maps to one step: only the alt and send branches call onSuccess and then
     * dismiss, while the confirm branch only swaps which section is visible.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.ss_confirm_button -> {
                    starsLayout.visibility = View.GONE
                    checkboxLayout.visibility = View.VISIBLE
                }
                R.id.ss_alt_button -> {
                    val comment : String = context.getString(R.string.short_session_no_problem)
                    onSuccess(ratingBar.rating, comment)
                    this.dismiss()
                }
                R.id.ss_send_button -> {
                    // The radios are checked in the order launch, closed, other, and the first
                    // checked one wins; if none is checked, the literal none is used.
                    val problemOption = if (launchRadio.isChecked) {
                        launchRadio.text.toString()
                    } else if (closedRadio.isChecked) {
                        closedRadio.text.toString()
                    } else if (otherRadio.isChecked) {
                        otherRadio.text.toString()
                    } else {
                        "none"
                    }
                    // The Editable is turned into text by string concatenation, so an empty box
                    // leaves a trailing space after the option. For example, closed checked with
                    // crash typed gives the closed radio's label, a space, then crash.
                    val comment = problemOption + " " + commentBox.text
                    onSuccess(ratingBar.rating, comment)
                    this.dismiss()
                }
            }
        }
    }

    /**
     * Every lateinit field is assigned here, so onClick depends on onCreate having run first. The
     * listeners are attached only after all views are bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature must be requested before super.onCreate and setContentView add
        // content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.fragment_short_session)
        ratingBar = findViewById<RatingBar>(R.id.ff_rb_rating)
        confirmButton = findViewById<Button>(R.id.ss_confirm_button)
        altButton = findViewById<Button>(R.id.ss_alt_button)
        sendButton = findViewById<Button>(R.id.ss_send_button)
        titleView = findViewById<TextView>(R.id.ff_tv_title)
        starsLayout = findViewById<View>(R.id.fss_stars)
        checkboxLayout = findViewById<View>(R.id.fss_checkbox)
        launchRadio = findViewById<RadioButton>(R.id.ss_rd_launch)
        closedRadio = findViewById<RadioButton>(R.id.ss_rd_closed)
        otherRadio = findViewById<RadioButton>(R.id.ss_rd_other)
        commentBox = findViewById<EditText>(R.id.ss_comments)
        confirmButton.setOnClickListener(this)
        altButton.setOnClickListener(this)
        sendButton.setOnClickListener(this)
        ratingBar.setOnRatingBarChangeListener(this)
    }

}
