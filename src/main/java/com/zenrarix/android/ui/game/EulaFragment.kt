/*
 * Shows a dialog that lists pending EULAs with one checkbox each and records acceptance through
 * EulaViewModel. On phones each checkbox's text ends with a localized "see" word linked to the
 * EULA's url. On TV each row has a button that shows that url as a QR code instead. Accepting
 * needs every box checked; success dismisses the dialog, and failure shows an error alert and then
 * dismisses. The view model's loading LiveData toggles a loading overlay while the request runs.
 */
package com.zenrarix.android.ui.game

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.dialog.QrCodeDialog
import databinding.EulaBinding
import app.util.DebugLog
import util.Utils
import com.zenrarix.android.R
import com.zenrarix.android.data.api.model.Eula
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.player.player.IFragmentActivity
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.viewModel

class EulaFragment() : DialogFragment(), View.OnClickListener, IFragmentActivity {

    /**
     * Copies the list into an ArrayList so bundleOf stores it as a Serializable, which
     * pendingEulas reads back with getSerializable.
     */
    constructor(gid: Int, pendingEulas: List<Eula>) : this() {
        arguments = bundleOf(GID to gid, EULAS to ArrayList(pendingEulas))
    }

    // Kept in the arguments, so the fragment Android re-creates (no-argument constructor) has them.
    private val gid: Int get() = requireArguments().getInt(GID)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val pendingEulas: List<Eula> get() = requireArguments().getSerializable(EULAS) as List<Eula>

    private var binding: EulaBinding? = null
    /**
     * Throws if used before onCreateView sets the binding or after onDestroyView clears it.
     */
    private val requireBinding get() = binding!!

    /**
     * Holds one checkbox per pending EULA, in list order, added in onCreateView; acceptEulas reads
     * only these.
     */
    private val checkBoxes = ArrayList<CheckBox>()

    val viewModel by viewModel<EulaViewModel>()

    private fun acceptEulas() {
        // True when no box is unchecked, which includes an empty list. For example, states [true,
        // false] contain false, so the result is false.
        val allSelected = checkBoxes.map { it.isChecked }.contains(false).not()

        if (allSelected) {
            viewModel.acceptEula(gid, pendingEulas, {
                DebugLog.info(TAG, "acceptEulas ok")
                // Both callbacks switch to the UI thread with runOnUiThread before they dismiss or
                // show dialogs.
                requireActivity().runOnUiThread {
                    DebugLog.info(TAG, "acceptEulas ok dismiss()")
                    dismiss()
                }
            }, {
                requireActivity().runOnUiThread {
                    AbyaAlertDialogV2(
                        requireContext(),
                        R.string.error_dialog_title,
                        R.string.error_dialog_subtitle
                    ).show()
                    dismiss()
                }
            })
        } else {
            // When any box is still unchecked, the dialog stays open and only a prompt is shown.
            AbyaAlertDialogV2(
                requireContext(),
                R.string.accept_to_play_title,
                R.string.accept_to_play_subtitle
            ).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, before
        // binding is set back to null.
        viewModel.loading.observe(viewLifecycleOwner, {
            if (it) requireBinding.loadingView.visibility = View.VISIBLE
            else requireBinding.loadingView.visibility = View.INVISIBLE
        })
    }

    override fun onActivityResume() = Unit

    override fun onBackPressed() = Unit

    override fun onClick(view: View?) {
        view?.apply {
            when (view.id) {
                R.id.fe_bt_accept -> acceptEulas()
                R.id.fe_bt_cancel -> dismiss()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = EulaBinding.inflate(inflater, container, false)

        val root: View = requireBinding.root

        requireBinding.acceptButton.setOnClickListener(this)
        requireBinding.cancelButton.setOnClickListener(this)

        // Builds one row per EULA into eulaContainer, and each row's checkbox is added to
        // checkBoxes.
        pendingEulas.forEach { eula ->

            if (Utils.isTv.not()) {
                val line = layoutInflater.inflate(R.layout.eula_check_box, null)
                val checkBox = line.findViewById<View>(R.id.eula_check_box) as CheckBox
                checkBox.movementMethod = LinkMovementMethod.getInstance()
                checkBoxes.add(checkBox)

                val see = requireContext().getText(R.string.see)
                // Picks the description by locale language, falling back to "en" when there is no
                // locale. Any language other than "es" or "pt" gets the English text.
                checkBox.text = when (Utils.currentLocale()?.language ?: "en") {
                    "es" -> eula.description_es + " " + see
                    "pt" -> eula.description_pt + " " + see
                    else -> eula.description_en + " " + see
                }

                // The "see" text is compiled as a pattern to find it in the label, and the
                // transform filter replaces the matched text's URL with eula.url. So a label like
                // "Terms see" opens the EULA when its last word is tapped.
                Linkify.addLinks(checkBox, Pattern.compile(see.toString()), null, null) { _, _ -> eula.url }

                requireBinding.eulaContainer.addView(line)
            } else {

                // The TV row has no tappable link; the QR button below is how the EULA text is
                // reached.
                val line = layoutInflater.inflate(R.layout.eula_check_box_tv, null)

                val checkBox = line.findViewById<View>(R.id.eula_check_box) as CheckBox
                checkBox.movementMethod = LinkMovementMethod.getInstance()
                checkBoxes.add(checkBox)

                checkBox.text = when (Utils.currentLocale()?.language ?: "en") {
                    "es" -> "${eula.description_es}"
                    "pt" -> "${eula.description_pt}"
                    else -> "${eula.description_en}"
                }

                line.findViewById<Button>(R.id.eula_bt_qr_link).setOnClickListener {
                    showQrDialog(eula, this, it)
                }

                requireBinding.eulaContainer.addView(line)
            }
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means requireBinding fails fast if views are touched after
        // they are gone.
        binding = null
    }

    companion object {
        const val TAG = "EulaFragment"
        private const val GID = "gid"
        private const val EULAS = "eulas"
        fun getTag(): String = TAG

        private fun showQrDialog(eula: Eula, fragment: EulaFragment, view: View?) {
            // Throws if this EULA has no url.
            val url = eula.url!!

            val title = fragment.requireContext().getString(R.string.scan_to_read_eula)

            val message = fragment.requireContext()
                .getString(R.string.scan_to_read_eula_from_your_phone)

            QrCodeDialog(
                url,
                title,
                message,
                fragment.requireContext()
            ).show()
        }
    }
}
