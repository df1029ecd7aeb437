/*
 * Shows a three-page on-screen keyboard (letters, digits and symbols, function keys) and turns key
 * presses into a key code, a printable flag and a character value handed to an IAbyaKeyboard
 * listener. onCreateView inflates the binding, then bindViews copies each button into a field and
 * registers this fragment as touch or click listener depending on DeviceInfo.isTv(). Touch input
 * goes through onTouch and dispatchTouchKey, reporting press on finger down and release on finger
 * up; clicks go through onClick and sendKey, which report both from a new thread. The capsLock
 * flag is shared by both paths and by the letter labels, and keys are dropped until
 * setKeyboardListener is called.
 */
package com.zenrarix.virtual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zenrarix.android.databinding.FragmentAbyaSoftKeyboardBinding
import app.util.DebugLog
import app.util.DeviceInfo
import com.zenrarix.android.R
import com.zenrarix.player.common.IAbyaKeyboard

/**
 * Acts as its own click and touch listener for every key, so onClick and onTouch both switch on
 * the view id rather than on the Button field that was tapped. The same key can appear on several
 * pages under different ids, which is why many branches list two or three ids that map to one key
 * code.
 */
class AbyaSoftKeyboardFragment : Fragment(), View.OnClickListener, View.OnTouchListener {
    /**
     * Assigned once in onCreateView; reading it earlier, through getBinding or the layout getters,
     * throws because it is lateinit.
     */
    private lateinit var binding: FragmentAbyaSoftKeyboardBinding

    /**
     * Starts false. Only toggleCapitalization flips it, and both onClick and onTouch read it when
     * a letter key fires, to choose between the uppercase and lowercase character value. It is not
     * reset when the pages switch, so it carries over between the letter and number pages.
     */
    private var capsLock = false
    /**
     * Receives every key event. It stays null until setKeyboardListener is called, and there is no
     * way to clear it again; while it is null, both dispatch paths skip the call and the key is
     * lost without error.
     */
    private var keyboardListener: IAbyaKeyboard? = null
    /**
     * Set in onCreateView from the binding after bindViews has run, so showHint and hideHint must
     * not run their UI work before the view is created.
     */
    private lateinit var hintLayout: LinearLayout

    /**
     * Buttons of the letter page. They are filled from the binding in bindViews, and the
     * single-letter ones are the ones whose labels follow capsLock.
     */
    private lateinit var escAbcButton: Button
    private lateinit var qAbcButton: Button
    private lateinit var wAbcButton: Button
    private lateinit var eAbcButton: Button
    private lateinit var rAbcButton: Button
    private lateinit var tAbcButton: Button
    private lateinit var yAbcButton: Button
    private lateinit var uAbcButton: Button
    private lateinit var iAbcButton: Button
    private lateinit var oAbcButton: Button
    private lateinit var pAbcButton: Button
    private lateinit var backAbcButton: Button
    private lateinit var tabAbcButton: Button
    private lateinit var aAbcButton: Button
    private lateinit var sAbcButton: Button
    private lateinit var dAbcButton: Button
    private lateinit var fAbcButton: Button
    private lateinit var gAbcButton: Button
    private lateinit var hAbcButton: Button
    private lateinit var jAbcButton: Button
    private lateinit var kAbcButton: Button
    private lateinit var lAbcButton: Button
    private lateinit var pgUpAbcButton: Button
    private lateinit var pgDnAbcButton: Button
    private lateinit var shiftAbcButton: Button
    private lateinit var zAbcButton: Button
    private lateinit var xAbcButton: Button
    private lateinit var cAbcButton: Button
    private lateinit var vAbcButton: Button
    private lateinit var bAbcButton: Button
    private lateinit var nAbcButton: Button
    private lateinit var mAbcButton: Button
    private lateinit var delAbcButton: Button
    private lateinit var upAbcButton: Button
    private lateinit var enterAbcButton: Button
    private lateinit var toNumKbAbcButton: Button
    private lateinit var ctrlAbcButton: Button
    private lateinit var spaceAbcButton: Button
    private lateinit var altAbcButton: Button
    private lateinit var leftAbcButton: Button
    private lateinit var downAbcButton: Button
    private lateinit var rightAbcButton: Button
    private lateinit var hideAbcButton: Button

    /**
     * Buttons of the first number page, holding digits, common punctuation, the navigation and
     * modifier keys, and the buttons that switch to the letter page or the second number page.
     */
    private lateinit var numOneEscButton: Button
    private lateinit var numOne1Button: Button
    private lateinit var numOne2Button: Button
    private lateinit var numOne3Button: Button
    private lateinit var numOne4Button: Button
    private lateinit var numOne5Button: Button
    private lateinit var numOne6Button: Button
    private lateinit var numOne7Button: Button
    private lateinit var numOne8Button: Button
    private lateinit var numOne9Button: Button
    private lateinit var numOne0Button: Button
    private lateinit var numOneBackButton: Button
    private lateinit var numOneTabButton: Button
    private lateinit var numOneHashButton: Button
    private lateinit var numOneMoneyButton: Button
    private lateinit var numOneProcButton: Button
    private lateinit var numOneAmpButton: Button
    private lateinit var numOneAsterButton: Button
    private lateinit var numOneMinusButton: Button
    private lateinit var numOnePlusButton: Button
    private lateinit var numOneOpenParButton: Button
    private lateinit var numOneCloseParButton: Button
    private lateinit var numOnePgUpButton: Button
    private lateinit var numOnePgDnButton: Button
    private lateinit var numOneShiftButton: Button
    private lateinit var numOneBarButton: Button
    private lateinit var numOneArrobaButton: Button
    private lateinit var numOneEqualButton: Button
    private lateinit var numOneDoubleDotButton: Button
    private lateinit var numOneDotAndComaButton: Button
    private lateinit var numOneComaButton: Button
    private lateinit var numOneDotButton: Button
    private lateinit var numOneDelButton: Button
    private lateinit var numOneUpButton: Button
    private lateinit var numOneEnterButton: Button
    private lateinit var numOneAbcButton: Button
    private lateinit var numOneToNumTwoButton: Button
    private lateinit var numOneCtrlButton: Button
    private lateinit var numOneSpaceButton: Button
    private lateinit var numOneAltButton: Button
    private lateinit var numOneLeftButton: Button
    private lateinit var numOneDownButton: Button
    private lateinit var numOneRightButton: Button
    private lateinit var numOneHideButton: Button

    /**
     * Buttons of the second number page, holding the F1 to F12 keys and the remaining symbols,
     * plus the same navigation, modifier and page-switch keys as the first number page.
     */
    private lateinit var numTwoWormButton: Button
    private lateinit var numTwoF1Button: Button
    private lateinit var numTwoF2Button: Button
    private lateinit var numTwoF3Button: Button
    private lateinit var numTwoF4Button: Button
    private lateinit var numTwoExlButton: Button
    private lateinit var numTwoInterButton: Button
    private lateinit var numTwoLesserButton: Button
    private lateinit var numTwoGreaterButton: Button
    private lateinit var numTwoOpenMagicButton: Button
    private lateinit var numTwoCloseMagicButton: Button
    private lateinit var numTwoBackButton: Button
    private lateinit var numTwoTabButton: Button
    private lateinit var numTwoF5Button: Button
    private lateinit var numTwoF6Button: Button
    private lateinit var numTwoF7Button: Button
    private lateinit var numTwoF8Button: Button
    private lateinit var numTwoRoofButton: Button
    private lateinit var numTwoQuoteButton: Button
    private lateinit var numTwoThinQuoteButton: Button
    private lateinit var numTwoUnderScoreButton: Button
    private lateinit var numTwoPipeButton: Button
    private lateinit var numTwoPgUpButton: Button
    private lateinit var numTwoPgDnButton: Button
    private lateinit var numTwoShiftButton: Button
    private lateinit var numTwoF9Button: Button
    private lateinit var numTwoF10Button: Button
    private lateinit var numTwoF11Button: Button
    private lateinit var numTwoF12Button: Button
    private lateinit var numTwoReverseBarButton: Button
    private lateinit var numTwoOpenRectButton: Button
    private lateinit var numTwoCloseRectButton: Button
    private lateinit var numTwoDelButton: Button
    private lateinit var numTwoUpButton: Button
    private lateinit var numTwoEnterButton: Button
    private lateinit var numTwoAbcButton: Button
    private lateinit var numTwoGotoNumOneButton: Button
    private lateinit var numTwoCtrlButton: Button
    private lateinit var numTwoSpaceButton: Button
    private lateinit var numTwoAltButton: Button
    private lateinit var numTwoLeftButton: Button
    private lateinit var numTwoDownButton: Button
    private lateinit var numTwoRightButton: Button
    private lateinit var numTwoHideButton: Button

    /**
     * Plain accessor for the lateinit binding, used by the layout getters and onCreateView; it
     * throws if called before onCreateView has assigned the binding.
     */
    private fun getBinding(): FragmentAbyaSoftKeyboardBinding {
        return this.binding
    }

    /**
     * Declared nullable, so the show methods use safe calls on the three page containers; with an
     * inflated binding they return the containers from the layout.
     */
    private fun getAbcLayout(): android.widget.LinearLayout? {
        return getBinding().abcContainer
    }

    private fun getNumTwoLayout(): android.widget.LinearLayout? {
        return getBinding().numContainerTwo
    }

    private fun getNumOneLayout(): android.widget.LinearLayout? {
        return getBinding().numContainerOne
    }

    /**
     * Only one page is meant to be visible at a time, so each show method sets all three
     * containers, hiding the other two and showing its own. This one also marks the page-switch
     * buttons on both number pages as selected; nothing here clears that selection again.
     */
    private fun showAbcLayout() {
        getNumOneLayout()?.visibility = View.GONE
        getNumTwoLayout()?.visibility = View.GONE
        getAbcLayout()?.visibility = View.VISIBLE
        numOneAbcButton.isSelected = true
        numTwoAbcButton.isSelected = true
    }

    /**
     * Shown from the letter page's switch button and from the second number page's
     * back-to-page-one button. It marks the letter page's switch button as selected.
     */
    private fun showNumOneLayout() {
        getNumOneLayout()?.visibility = View.VISIBLE
        getNumTwoLayout()?.visibility = View.GONE
        getAbcLayout()?.visibility = View.GONE
        toNumKbAbcButton.isSelected = true
    }

    /**
     * Reached only from the first number page's to-page-two button. Like showNumOneLayout it marks
     * the letter page's switch button as selected, not a button on the second page.
     */
    private fun showNumTwoLayout() {
        getAbcLayout()?.visibility = View.GONE
        getNumTwoLayout()?.visibility = View.VISIBLE
        getNumOneLayout()?.visibility = View.GONE
        toNumKbAbcButton.isSelected = true
    }

    /**
     * Changes only how the label is displayed through isAllCaps; the key code and value sent for
     * the key come from onClick and onTouch, not from the label.
     */
    private fun updateButtonCaps(button: Button) {
        button.isAllCaps = capsLock
    }

    /**
     * The log line reads capsLock before the flip, so it shows the old state. Example: with
     * capsLock false, one shift press logs "capitalize false", sets capsLock to true, and all 26
     * letter buttons then display uppercase. Only the letter buttons are updated; the digit and
     * symbol labels are left as they are.
     */
    private fun toggleCapitalization() {
        DebugLog.info("AbyaSoftKeyboardFrag", "capitalize $capsLock")
        capsLock = !capsLock
        updateButtonCaps(qAbcButton)
        updateButtonCaps(wAbcButton)
        updateButtonCaps(eAbcButton)
        updateButtonCaps(rAbcButton)
        updateButtonCaps(tAbcButton)
        updateButtonCaps(yAbcButton)
        updateButtonCaps(uAbcButton)
        updateButtonCaps(iAbcButton)
        updateButtonCaps(oAbcButton)
        updateButtonCaps(pAbcButton)
        updateButtonCaps(aAbcButton)
        updateButtonCaps(sAbcButton)
        updateButtonCaps(dAbcButton)
        updateButtonCaps(fAbcButton)
        updateButtonCaps(gAbcButton)
        updateButtonCaps(hAbcButton)
        updateButtonCaps(jAbcButton)
        updateButtonCaps(kAbcButton)
        updateButtonCaps(lAbcButton)
        updateButtonCaps(zAbcButton)
        updateButtonCaps(xAbcButton)
        updateButtonCaps(cAbcButton)
        updateButtonCaps(vAbcButton)
        updateButtonCaps(bAbcButton)
        updateButtonCaps(nAbcButton)
        updateButtonCaps(mAbcButton)
    }

    /**
     * Used by the click path. Control keys call it with only a key code, so printable stays false
     * and value stays empty, for example sendKey(27) for the escape button; printable keys pass
     * true and the character, for example sendKey(113, true, "q").
     */
    private fun sendKey(keyCode: Int, printable: Boolean = false, value: String = "") {
        // The press and the release are both reported on the worker thread. A new thread per key
        // keeps the 16 ms sleep off the UI thread. Rapid clicks start overlapping threads, so the
        // presses and releases of different keys can interleave in any order.
        Thread(Runnable {
            this@AbyaSoftKeyboardFragment.sendKeyPressAndRelease(printable, keyCode, value)
        }).start()
    }

    /**
     * Takes the fragment as an argument and changes a view, so it must run on the UI thread;
     * hideHint routes it there through runOnUiThread.
     */
    private fun hideHintView(fragment: AbyaSoftKeyboardFragment) {
        fragment.hintLayout.visibility = View.GONE
    }

    /**
     * Counterpart of hideHintView, with the same UI-thread requirement, reached through showHint.
     */
    private fun showHintView(fragment: AbyaSoftKeyboardFragment) {
        fragment.hintLayout.visibility = View.VISIBLE
    }

    /**
     * Asks the listener to hide the whole menu that holds this keyboard; nothing happens when no
     * listener is set. Used by the hide button on each of the three pages.
     */
    private fun hideKeyboardMenu() {
        if (keyboardListener != null) {
            keyboardListener!!.hideWholeMenu()
        }
    }

    // Press on touch down, release on touch up.
    private fun dispatchTouchKey(event: MotionEvent?, keyCode: Int, printable: Boolean = false, value: String = "") {
        // A null event is ignored. Only ACTION_DOWN and ACTION_UP send anything; any other action,
        // such as ACTION_MOVE or ACTION_CANCEL, falls through with nothing sent.
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (keyboardListener != null) {
                        // The first argument is true for the press here and false for the release
                        // in the ACTION_UP branch below. Both run on the UI thread because the
                        // touch listener does.
                        keyboardListener!!.onSoftKeyboardPressed(true, printable, keyCode, value)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (keyboardListener != null) {
                        keyboardListener!!.onSoftKeyboardPressed(false, printable, keyCode, value)
                    }
                }
            }
        }
    }

    // Press, wait a frame, then release.
    private fun sendKeyPressAndRelease(printable: Boolean, keyCode: Int, keyValue: String) {
        // Runs on the worker thread started by sendKey. The listener is read again for each call,
        // so if setKeyboardListener replaces it during the sleep, the press and the release go to
        // different listeners.
        keyboardListener?.onSoftKeyboardPressed(true, printable, keyCode, keyValue)
        // 16 ms is about one frame at 60 Hz, long enough for the receiver to observe the key as
        // held before the release arrives.
        Thread.sleep(16)
        keyboardListener?.onSoftKeyboardPressed(false, printable, keyCode, keyValue)
    }

    /**
     * Can be called from any thread, since the view change is posted to the UI thread. If the
     * fragment is not attached, activity is null and nothing happens.
     */
    fun hideHint() {
        activity?.runOnUiThread { hideHintView(this@AbyaSoftKeyboardFragment) }
    }

    /**
     * Replaces any earlier listener. The parameter is non-null, so a listener set here cannot be
     * cleared through this method.
     */
    fun setKeyboardListener(abyaKeyboard: IAbyaKeyboard) {
        this.keyboardListener = abyaKeyboard
    }

    /**
     * Counterpart of hideHint, with the same threading and detached-fragment behaviour.
     */
    fun showHint() {
        activity?.runOnUiThread { showHintView(this@AbyaSoftKeyboardFragment) }
    }

    /**
     * Handles the buttons that always have a click listener (shift, page switches, hide) and, when
     * DeviceInfo.isTv() is true, every key button. Letter keys always send the lowercase
     * character's ASCII value as the key code and let the value carry the case. For example,
     * tapping Q with capsLock true calls sendKey(113, true, "Q"), and with capsLock false it calls
     * sendKey(113, true, "q").
     */
    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.abc_container_bt_esc -> sendKey(27)
                // The labels are toggled first, then the shift key code is sent as a press
                // followed by a release, so a shift tap on this path both changes capsLock and
                // reports shift to the listener.
                R.id.abc_container_bt_shift -> {
                    toggleCapitalization()
                    sendKey(1073742049)
                }
                R.id.abc_container_bt_tab -> sendKey(9)
                R.id.abc_container_bt_ctrl -> sendKey(1073742048)
                R.id.abc_container_bt_alt -> sendKey(1073742050)
                R.id.abc_container_bt_up -> sendKey(1073741906)
                R.id.abc_container_bt_down -> sendKey(1073741905)
                R.id.abc_container_bt_left -> sendKey(1073741904)
                R.id.abc_container_bt_right -> sendKey(1073741903)
                R.id.abc_container_bt_pg_up -> sendKey(1073741899)
                R.id.abc_container_bt_pg_dn -> sendKey(1073741902)
                R.id.abc_container_bt_del -> sendKey(127)
                R.id.abc_container_bt_back -> sendKey(8)
                R.id.abc_container_bt_enter -> sendKey(13)
                R.id.abc_container_bt_space -> sendKey(32)
                // The page-switch and hide buttons only change this fragment's views or the menu;
                // they send no key event.
                R.id.abc_container_bt_to_num_kb -> showNumOneLayout()
                R.id.abc_container_bt_hide -> hideKeyboardMenu()
                R.id.abc_container_bt_q -> sendKey(113, true, if (capsLock) "Q" else "q")
                R.id.abc_container_bt_w -> sendKey(119, true, if (capsLock) "W" else "w")
                R.id.abc_container_bt_e -> sendKey(101, true, if (capsLock) "E" else "e")
                R.id.abc_container_bt_r -> sendKey(114, true, if (capsLock) "R" else "r")
                R.id.abc_container_bt_t -> sendKey(116, true, if (capsLock) "T" else "t")
                R.id.abc_container_bt_y -> sendKey(121, true, if (capsLock) "Y" else "y")
                R.id.abc_container_bt_u -> sendKey(117, true, if (capsLock) "U" else "u")
                R.id.abc_container_bt_i -> sendKey(105, true, if (capsLock) "I" else "i")
                R.id.abc_container_bt_o -> sendKey(111, true, if (capsLock) "O" else "o")
                R.id.abc_container_bt_p -> sendKey(112, true, if (capsLock) "P" else "p")
                R.id.abc_container_bt_a -> sendKey(97, true, if (capsLock) "A" else "a")
                R.id.abc_container_bt_s -> sendKey(115, true, if (capsLock) "S" else "s")
                R.id.abc_container_bt_d -> sendKey(100, true, if (capsLock) "D" else "d")
                R.id.abc_container_bt_f -> sendKey(102, true, if (capsLock) "F" else "f")
                R.id.abc_container_bt_g -> sendKey(103, true, if (capsLock) "G" else "g")
                R.id.abc_container_bt_h -> sendKey(104, true, if (capsLock) "H" else "h")
                R.id.abc_container_bt_j -> sendKey(106, true, if (capsLock) "J" else "j")
                R.id.abc_container_bt_k -> sendKey(107, true, if (capsLock) "K" else "k")
                R.id.abc_container_bt_l -> sendKey(108, true, if (capsLock) "L" else "l")
                R.id.abc_container_bt_z -> sendKey(122, true, if (capsLock) "Z" else "z")
                R.id.abc_container_bt_x -> sendKey(120, true, if (capsLock) "X" else "x")
                R.id.abc_container_bt_c -> sendKey(99, true, if (capsLock) "C" else "c")
                R.id.abc_container_bt_v -> sendKey(118, true, if (capsLock) "V" else "v")
                R.id.abc_container_bt_b -> sendKey(98, true, if (capsLock) "B" else "b")
                R.id.abc_container_bt_n -> sendKey(110, true, if (capsLock) "N" else "n")
                R.id.abc_container_bt_m -> sendKey(109, true, if (capsLock) "M" else "m")
                // Both number pages return to the letter page through this one branch.
                R.id.num_one_container_bt_abc, R.id.num_two_container_bt_abc -> showAbcLayout()
                // Digits and symbols send their ASCII value as the key code together with the
                // character itself, for example 36 with "$" and 49 with "1". Their value does not
                // depend on capsLock.
                R.id.num_one_container_bt_money -> sendKey(36, true, "$")
                R.id.num_one_container_bt_proc -> sendKey(37, true, "%")
                R.id.num_one_container_bt_1 -> sendKey(49, true, "1")
                R.id.num_one_container_bt_2 -> sendKey(50, true, "2")
                R.id.num_one_container_bt_3 -> sendKey(51, true, "3")
                R.id.num_one_container_bt_4 -> sendKey(52, true, "4")
                R.id.num_one_container_bt_5 -> sendKey(53, true, "5")
                R.id.num_one_container_bt_6 -> sendKey(54, true, "6")
                R.id.num_one_container_bt_7 -> sendKey(55, true, "7")
                R.id.num_one_container_bt_8 -> sendKey(56, true, "8")
                R.id.num_one_container_bt_9 -> sendKey(57, true, "9")
                R.id.num_one_container_bt_0 -> sendKey(48, true, "0")
                R.id.num_one_container_bt_aster -> sendKey(42, true, "*")
                R.id.num_one_container_bt_min -> sendKey(45, true, "-")
                R.id.num_one_container_bt_plus -> sendKey(43, true, "+")
                R.id.num_one_container_bt_double_dot -> sendKey(58, true, ":")
                R.id.num_one_container_bt_dot_and_coma -> sendKey(59, true, ";")
                R.id.num_one_container_bt_coma -> sendKey(44, true, ",")
                R.id.num_one_container_bt_dot -> sendKey(46, true, ".")
                R.id.num_one_container_bt_equal -> sendKey(61, true, "=")
                R.id.num_one_container_bt_arroba -> sendKey(64, true, "@")
                R.id.num_one_container_bt_amp -> sendKey(38, true, "&")
                R.id.num_one_container_bt_bar -> sendKey(47, true, "/")
                R.id.num_one_container_bt_open_par -> sendKey(40, true, "(")
                R.id.num_one_container_bt_close_par -> sendKey(41, true, ")")
                R.id.num_one_container_bt_hash -> sendKey(35, true, "#")
                R.id.num_two_container_bt_exl -> sendKey(33, true, "!")
                R.id.num_two_container_bt_worm -> sendKey(126, true, "~")
                R.id.num_two_container_bt_roof -> sendKey(94, true, "^")
                R.id.num_two_container_bt_quote -> sendKey(34, true, "\"")
                R.id.num_two_container_bt_thin_quote -> sendKey(39, true, "'")
                R.id.num_two_container_bt_under_score -> sendKey(95, true, "_")
                R.id.num_two_container_bt_pipe -> sendKey(124, true, "|")
                R.id.num_two_container_bt_reverse_bar -> sendKey(92, true, "\\")
                R.id.num_two_container_bt_open_rect -> sendKey(91, true, "[")
                R.id.num_two_container_bt_close_rect -> sendKey(93, true, "]")
                R.id.num_two_container_bt_inter -> sendKey(63, true, "?")
                R.id.num_two_container_bt_lesser -> sendKey(60, true, "<")
                R.id.num_two_container_bt_greater -> sendKey(62, true, ">")
                R.id.num_two_container_bt_open_magic -> sendKey(123, true, "{")
                R.id.num_two_container_bt_close_magic -> sendKey(125, true, "}")
                // F1 to F12 are sent as non-printable keys with no value. Their codes rise by one
                // from F1 to F12, so F1 is 1073741882 and F12 is 1073741893.
                R.id.num_two_container_bt_f1 -> sendKey(1073741882)
                R.id.num_two_container_bt_f2 -> sendKey(1073741883)
                R.id.num_two_container_bt_f3 -> sendKey(1073741884)
                R.id.num_two_container_bt_f4 -> sendKey(1073741885)
                R.id.num_two_container_bt_f5 -> sendKey(1073741886)
                R.id.num_two_container_bt_f6 -> sendKey(1073741887)
                R.id.num_two_container_bt_f7 -> sendKey(1073741888)
                R.id.num_two_container_bt_f8 -> sendKey(1073741889)
                R.id.num_two_container_bt_f9 -> sendKey(1073741890)
                R.id.num_two_container_bt_f10 -> sendKey(1073741891)
                R.id.num_two_container_bt_f11 -> sendKey(1073741892)
                R.id.num_two_container_bt_f12 -> sendKey(1073741893)
                R.id.num_one_container_bt_hide, R.id.num_two_container_bt_hide -> hideKeyboardMenu()
                R.id.num_two_container_bt_got_to_num_one -> showNumOneLayout()
                R.id.num_one_container_bt_esc -> sendKey(27)
                // Shift on a number page still flips capsLock and the letter labels, even though
                // the letter page is hidden, so the new case shows once the letter page returns.
                R.id.num_one_container_bt_shift, R.id.num_two_container_bt_shift -> {
                    toggleCapitalization()
                    sendKey(1073742049)
                }
                R.id.num_one_container_bt_tab, R.id.num_two_container_bt_tab -> sendKey(9)
                R.id.num_one_container_bt_ctrl, R.id.num_two_container_bt_ctrl -> sendKey(1073742048)
                R.id.num_one_container_bt_alt, R.id.num_two_container_bt_alt -> sendKey(1073742050)
                R.id.num_one_container_bt_up, R.id.num_two_container_bt_up -> sendKey(1073741906)
                R.id.num_one_container_bt_down, R.id.num_two_container_bt_down -> sendKey(1073741905)
                R.id.num_one_container_bt_left, R.id.num_two_container_bt_left -> sendKey(1073741904)
                R.id.num_one_container_bt_right, R.id.num_two_container_bt_right -> sendKey(1073741903)
                R.id.num_one_container_bt_pg_up, R.id.num_two_container_bt_pg_up -> sendKey(1073741899)
                R.id.num_one_container_bt_pg_dn, R.id.num_two_container_bt_pg_dn -> sendKey(1073741902)
                R.id.num_one_container_bt_del, R.id.num_two_container_bt_del -> sendKey(127)
                R.id.num_one_container_bt_back, R.id.num_two_container_bt_back -> sendKey(8)
                R.id.num_one_container_bt_enter, R.id.num_two_container_bt_enter -> sendKey(13)
                R.id.num_one_container_bt_space, R.id.num_two_container_bt_space -> sendKey(32)
                R.id.num_one_container_bt_to_num_two -> showNumTwoLayout()
            }
        }
    }

    /**
     * Always returns true, so the touch is consumed and the Button's own touch handling does not
     * run. For buttons that have both listeners, such as the shift buttons in the non-TV setup,
     * onClick is therefore not called. Each key reports press and release through dispatchTouchKey
     * using its key code and value.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        view?.let {
            when (it.id) {
                R.id.abc_container_bt_esc -> dispatchTouchKey(event, 27)
                // capsLock is toggled only on ACTION_DOWN, so one tap flips it once rather than on
                // both down and up. The shift code is still dispatched for both, giving a press
                // and a release.
                R.id.abc_container_bt_shift, R.id.num_two_container_bt_shift -> {
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        toggleCapitalization()
                    }
                    dispatchTouchKey(event, 1073742049)
                }
                R.id.abc_container_bt_tab, R.id.num_two_container_bt_tab -> dispatchTouchKey(event, 9)
                R.id.abc_container_bt_ctrl -> dispatchTouchKey(event, 1073742048)
                R.id.abc_container_bt_alt -> dispatchTouchKey(event, 1073742050)
                R.id.abc_container_bt_up, R.id.num_one_container_bt_up, R.id.num_two_container_bt_up -> dispatchTouchKey(event, 1073741906)
                R.id.abc_container_bt_down, R.id.num_one_container_bt_down, R.id.num_two_container_bt_down -> dispatchTouchKey(event, 1073741905)
                R.id.abc_container_bt_left, R.id.num_one_container_bt_left, R.id.num_two_container_bt_left -> dispatchTouchKey(event, 1073741904)
                R.id.abc_container_bt_right, R.id.num_one_container_bt_right, R.id.num_two_container_bt_right -> dispatchTouchKey(event, 1073741903)
                R.id.abc_container_bt_pg_up, R.id.num_one_container_bt_pg_up, R.id.num_two_container_bt_pg_up -> dispatchTouchKey(event, 1073741899)
                R.id.abc_container_bt_pg_dn, R.id.num_one_container_bt_pg_dn, R.id.num_two_container_bt_pg_dn -> dispatchTouchKey(event, 1073741902)
                R.id.abc_container_bt_del, R.id.num_one_container_bt_del, R.id.num_two_container_bt_del -> dispatchTouchKey(event, 127)
                R.id.abc_container_bt_back, R.id.num_one_container_bt_back, R.id.num_two_container_bt_back -> dispatchTouchKey(event, 8)
                R.id.abc_container_bt_enter, R.id.num_one_container_bt_enter, R.id.num_two_container_bt_enter -> dispatchTouchKey(event, 13)
                R.id.abc_container_bt_space, R.id.num_one_container_bt_space, R.id.num_two_container_bt_space -> dispatchTouchKey(event, 32)
                // The value is chosen from capsLock at each event, for both the down and the up
                // event of the same tap.
                R.id.abc_container_bt_q -> dispatchTouchKey(event, 113, true, if (capsLock) "Q" else "q")
                R.id.abc_container_bt_w -> dispatchTouchKey(event, 119, true, if (capsLock) "W" else "w")
                R.id.abc_container_bt_e -> dispatchTouchKey(event, 101, true, if (capsLock) "E" else "e")
                R.id.abc_container_bt_r -> dispatchTouchKey(event, 114, true, if (capsLock) "R" else "r")
                R.id.abc_container_bt_t -> dispatchTouchKey(event, 116, true, if (capsLock) "T" else "t")
                R.id.abc_container_bt_y -> dispatchTouchKey(event, 121, true, if (capsLock) "Y" else "y")
                R.id.abc_container_bt_u -> dispatchTouchKey(event, 117, true, if (capsLock) "U" else "u")
                R.id.abc_container_bt_i -> dispatchTouchKey(event, 105, true, if (capsLock) "I" else "i")
                R.id.abc_container_bt_o -> dispatchTouchKey(event, 111, true, if (capsLock) "O" else "o")
                R.id.abc_container_bt_p -> dispatchTouchKey(event, 112, true, if (capsLock) "P" else "p")
                R.id.abc_container_bt_a -> dispatchTouchKey(event, 97, true, if (capsLock) "A" else "a")
                R.id.abc_container_bt_s -> dispatchTouchKey(event, 115, true, if (capsLock) "S" else "s")
                R.id.abc_container_bt_d -> dispatchTouchKey(event, 100, true, if (capsLock) "D" else "d")
                R.id.abc_container_bt_f -> dispatchTouchKey(event, 102, true, if (capsLock) "F" else "f")
                R.id.abc_container_bt_g -> dispatchTouchKey(event, 103, true, if (capsLock) "G" else "g")
                R.id.abc_container_bt_h -> dispatchTouchKey(event, 104, true, if (capsLock) "H" else "h")
                R.id.abc_container_bt_j -> dispatchTouchKey(event, 106, true, if (capsLock) "J" else "j")
                R.id.abc_container_bt_k -> dispatchTouchKey(event, 107, true, if (capsLock) "K" else "k")
                R.id.abc_container_bt_l -> dispatchTouchKey(event, 108, true, if (capsLock) "L" else "l")
                R.id.abc_container_bt_z -> dispatchTouchKey(event, 122, true, if (capsLock) "Z" else "z")
                R.id.abc_container_bt_x -> dispatchTouchKey(event, 120, true, if (capsLock) "X" else "x")
                R.id.abc_container_bt_c -> dispatchTouchKey(event, 99, true, if (capsLock) "C" else "c")
                R.id.abc_container_bt_v -> dispatchTouchKey(event, 118, true, if (capsLock) "V" else "v")
                R.id.abc_container_bt_b -> dispatchTouchKey(event, 98, true, if (capsLock) "B" else "b")
                R.id.abc_container_bt_n -> dispatchTouchKey(event, 110, true, if (capsLock) "N" else "n")
                R.id.abc_container_bt_m -> dispatchTouchKey(event, 109, true, if (capsLock) "M" else "m")
                // Same code and character pairs as the click path in onClick, so a key sends the
                // same data whether it fires by touch or by click.
                R.id.num_one_container_bt_money -> dispatchTouchKey(event, 36, true, "$")
                R.id.num_one_container_bt_proc -> dispatchTouchKey(event, 37, true, "%")
                R.id.num_one_container_bt_1 -> dispatchTouchKey(event, 49, true, "1")
                R.id.num_one_container_bt_2 -> dispatchTouchKey(event, 50, true, "2")
                R.id.num_one_container_bt_3 -> dispatchTouchKey(event, 51, true, "3")
                R.id.num_one_container_bt_4 -> dispatchTouchKey(event, 52, true, "4")
                R.id.num_one_container_bt_5 -> dispatchTouchKey(event, 53, true, "5")
                R.id.num_one_container_bt_6 -> dispatchTouchKey(event, 54, true, "6")
                R.id.num_one_container_bt_7 -> dispatchTouchKey(event, 55, true, "7")
                R.id.num_one_container_bt_8 -> dispatchTouchKey(event, 56, true, "8")
                R.id.num_one_container_bt_9 -> dispatchTouchKey(event, 57, true, "9")
                R.id.num_one_container_bt_0 -> dispatchTouchKey(event, 48, true, "0")
                R.id.num_one_container_bt_aster -> dispatchTouchKey(event, 42, true, "*")
                R.id.num_one_container_bt_min -> dispatchTouchKey(event, 45, true, "-")
                R.id.num_one_container_bt_plus -> dispatchTouchKey(event, 43, true, "+")
                R.id.num_one_container_bt_double_dot -> dispatchTouchKey(event, 58, true, ":")
                R.id.num_one_container_bt_dot_and_coma -> dispatchTouchKey(event, 59, true, ";")
                R.id.num_one_container_bt_coma -> dispatchTouchKey(event, 44, true, ",")
                R.id.num_one_container_bt_dot -> dispatchTouchKey(event, 46, true, ".")
                R.id.num_one_container_bt_equal -> dispatchTouchKey(event, 61, true, "=")
                R.id.num_one_container_bt_arroba -> dispatchTouchKey(event, 64, true, "@")
                R.id.num_one_container_bt_amp -> dispatchTouchKey(event, 38, true, "&")
                R.id.num_one_container_bt_bar -> dispatchTouchKey(event, 47, true, "/")
                R.id.num_one_container_bt_open_par -> dispatchTouchKey(event, 40, true, "(")
                R.id.num_one_container_bt_close_par -> dispatchTouchKey(event, 41, true, ")")
                R.id.num_one_container_bt_hash -> dispatchTouchKey(event, 35, true, "#")
                R.id.num_two_container_bt_exl -> dispatchTouchKey(event, 33, true, "!")
                R.id.num_two_container_bt_worm -> dispatchTouchKey(event, 126, true, "~")
                R.id.num_two_container_bt_roof -> dispatchTouchKey(event, 94, true, "^")
                R.id.num_two_container_bt_quote -> dispatchTouchKey(event, 34, true, "\"")
                R.id.num_two_container_bt_thin_quote -> dispatchTouchKey(event, 39, true, "'")
                R.id.num_two_container_bt_under_score -> dispatchTouchKey(event, 95, true, "_")
                R.id.num_two_container_bt_pipe -> dispatchTouchKey(event, 124, true, "|")
                R.id.num_two_container_bt_reverse_bar -> dispatchTouchKey(event, 92, true, "\\")
                R.id.num_two_container_bt_open_rect -> dispatchTouchKey(event, 91, true, "[")
                R.id.num_two_container_bt_close_rect -> dispatchTouchKey(event, 93, true, "]")
                R.id.num_two_container_bt_inter -> dispatchTouchKey(event, 63, true, "?")
                R.id.num_two_container_bt_lesser -> dispatchTouchKey(event, 60, true, "<")
                R.id.num_two_container_bt_greater -> dispatchTouchKey(event, 62, true, ">")
                R.id.num_two_container_bt_open_magic -> dispatchTouchKey(event, 123, true, "{")
                R.id.num_two_container_bt_close_magic -> dispatchTouchKey(event, 125, true, "}")
                // Function keys are sent with printable false and no value, matching the click
                // path.
                R.id.num_two_container_bt_f1 -> dispatchTouchKey(event, 1073741882)
                R.id.num_two_container_bt_f2 -> dispatchTouchKey(event, 1073741883)
                R.id.num_two_container_bt_f3 -> dispatchTouchKey(event, 1073741884)
                R.id.num_two_container_bt_f4 -> dispatchTouchKey(event, 1073741885)
                R.id.num_two_container_bt_f5 -> dispatchTouchKey(event, 1073741886)
                R.id.num_two_container_bt_f6 -> dispatchTouchKey(event, 1073741887)
                R.id.num_two_container_bt_f7 -> dispatchTouchKey(event, 1073741888)
                R.id.num_two_container_bt_f8 -> dispatchTouchKey(event, 1073741889)
                R.id.num_two_container_bt_f9 -> dispatchTouchKey(event, 1073741890)
                R.id.num_two_container_bt_f10 -> dispatchTouchKey(event, 1073741891)
                R.id.num_two_container_bt_f11 -> dispatchTouchKey(event, 1073741892)
                R.id.num_two_container_bt_f12 -> dispatchTouchKey(event, 1073741893)
                R.id.num_one_container_bt_esc -> dispatchTouchKey(event, 27)
                R.id.num_one_container_bt_shift, R.id.num_two_container_bt_shift -> {
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        toggleCapitalization()
                    }
                    dispatchTouchKey(event, 1073742049)
                }
                R.id.num_one_container_bt_tab, R.id.num_two_container_bt_tab -> dispatchTouchKey(event, 9)
                R.id.num_one_container_bt_ctrl, R.id.num_two_container_bt_ctrl -> dispatchTouchKey(event, 1073742048)
                R.id.num_one_container_bt_alt, R.id.num_two_container_bt_alt -> dispatchTouchKey(event, 1073742050)
            }
        }
        // Returned for every view and action, including ids that match no branch, so no touch on a
        // registered button reaches the default Button handling.
        return true
    }

    /**
     * Must run after binding is inflated, because every field is read from it. Shift, page-switch
     * and hide buttons always get a click listener; every other key button gets either a touch
     * listener or a click listener, never both, depending on DeviceInfo.isTv().
     */
    private fun bindViews(view: View) {
        escAbcButton = binding.abcContainerBtEsc
        qAbcButton = binding.abcContainerBtQ
        wAbcButton = binding.abcContainerBtW
        eAbcButton = binding.abcContainerBtE
        rAbcButton = binding.abcContainerBtR
        tAbcButton = binding.abcContainerBtT
        yAbcButton = binding.abcContainerBtY
        uAbcButton = binding.abcContainerBtU
        iAbcButton = binding.abcContainerBtI
        oAbcButton = binding.abcContainerBtO
        pAbcButton = binding.abcContainerBtP
        backAbcButton = binding.abcContainerBtBack
        tabAbcButton = binding.abcContainerBtTab
        aAbcButton = binding.abcContainerBtA
        sAbcButton = binding.abcContainerBtS
        dAbcButton = binding.abcContainerBtD
        fAbcButton = binding.abcContainerBtF
        gAbcButton = binding.abcContainerBtG
        hAbcButton = binding.abcContainerBtH
        jAbcButton = binding.abcContainerBtJ
        kAbcButton = binding.abcContainerBtK
        lAbcButton = binding.abcContainerBtL
        pgUpAbcButton = binding.abcContainerBtPgUp
        pgDnAbcButton = binding.abcContainerBtPgDn
        shiftAbcButton = binding.abcContainerBtShift
        zAbcButton = binding.abcContainerBtZ
        xAbcButton = binding.abcContainerBtX
        cAbcButton = binding.abcContainerBtC
        vAbcButton = binding.abcContainerBtV
        bAbcButton = binding.abcContainerBtB
        nAbcButton = binding.abcContainerBtN
        mAbcButton = binding.abcContainerBtM
        delAbcButton = binding.abcContainerBtDel
        upAbcButton = binding.abcContainerBtUp
        enterAbcButton = binding.abcContainerBtEnter
        toNumKbAbcButton = binding.abcContainerBtToNumKb
        ctrlAbcButton = binding.abcContainerBtCtrl
        spaceAbcButton = binding.abcContainerBtSpace
        altAbcButton = binding.abcContainerBtAlt
        leftAbcButton = binding.abcContainerBtLeft
        downAbcButton = binding.abcContainerBtDown
        rightAbcButton = binding.abcContainerBtRight
        hideAbcButton = binding.abcContainerBtHide

        numOneEscButton = binding.numOneContainerBtEsc
        numOne1Button = binding.numOneContainerBt1
        numOne2Button = binding.numOneContainerBt2
        numOne3Button = binding.numOneContainerBt3
        numOne4Button = binding.numOneContainerBt4
        numOne5Button = binding.numOneContainerBt5
        numOne6Button = binding.numOneContainerBt6
        numOne7Button = binding.numOneContainerBt7
        numOne8Button = binding.numOneContainerBt8
        numOne9Button = binding.numOneContainerBt9
        numOne0Button = binding.numOneContainerBt0
        numOneBackButton = binding.numOneContainerBtBack
        numOneTabButton = binding.numOneContainerBtTab
        numOneHashButton = binding.numOneContainerBtHash
        numOneMoneyButton = binding.numOneContainerBtMoney
        numOneProcButton = binding.numOneContainerBtProc
        numOneAmpButton = binding.numOneContainerBtAmp
        numOneAsterButton = binding.numOneContainerBtAster
        numOneMinusButton = binding.numOneContainerBtMin
        numOnePlusButton = binding.numOneContainerBtPlus
        numOneOpenParButton = binding.numOneContainerBtOpenPar
        numOneCloseParButton = binding.numOneContainerBtClosePar
        numOnePgUpButton = binding.numOneContainerBtPgUp
        numOnePgDnButton = binding.numOneContainerBtPgDn
        numOneShiftButton = binding.numOneContainerBtShift
        numOneBarButton = binding.numOneContainerBtBar
        numOneArrobaButton = binding.numOneContainerBtArroba
        numOneEqualButton = binding.numOneContainerBtEqual
        numOneDoubleDotButton = binding.numOneContainerBtDoubleDot
        numOneDotAndComaButton = binding.numOneContainerBtDotAndComa
        numOneComaButton = binding.numOneContainerBtComa
        numOneDotButton = binding.numOneContainerBtDot
        numOneDelButton = binding.numOneContainerBtDel
        numOneUpButton = binding.numOneContainerBtUp
        numOneEnterButton = binding.numOneContainerBtEnter
        numOneAbcButton = binding.numOneContainerBtAbc
        numOneToNumTwoButton = binding.numOneContainerBtToNumTwo
        numOneCtrlButton = binding.numOneContainerBtCtrl
        numOneSpaceButton = binding.numOneContainerBtSpace
        numOneAltButton = binding.numOneContainerBtAlt
        numOneLeftButton = binding.numOneContainerBtLeft
        numOneDownButton = binding.numOneContainerBtDown
        numOneRightButton = binding.numOneContainerBtRight
        numOneHideButton = binding.numOneContainerBtHide

        numTwoWormButton = binding.numTwoContainerBtWorm
        numTwoF1Button = binding.numTwoContainerBtF1
        numTwoF2Button = binding.numTwoContainerBtF2
        numTwoF3Button = binding.numTwoContainerBtF3
        numTwoF4Button = binding.numTwoContainerBtF4
        numTwoExlButton = binding.numTwoContainerBtExl
        numTwoInterButton = binding.numTwoContainerBtInter
        numTwoLesserButton = binding.numTwoContainerBtLesser
        numTwoGreaterButton = binding.numTwoContainerBtGreater
        numTwoOpenMagicButton = binding.numTwoContainerBtOpenMagic
        numTwoCloseMagicButton = binding.numTwoContainerBtCloseMagic
        numTwoBackButton = binding.numTwoContainerBtBack
        numTwoTabButton = binding.numTwoContainerBtTab
        numTwoF5Button = binding.numTwoContainerBtF5
        numTwoF6Button = binding.numTwoContainerBtF6
        numTwoF7Button = binding.numTwoContainerBtF7
        numTwoF8Button = binding.numTwoContainerBtF8
        numTwoRoofButton = binding.numTwoContainerBtRoof
        numTwoQuoteButton = binding.numTwoContainerBtQuote
        numTwoThinQuoteButton = binding.numTwoContainerBtThinQuote
        numTwoUnderScoreButton = binding.numTwoContainerBtUnderScore
        numTwoPipeButton = binding.numTwoContainerBtPipe
        numTwoPgUpButton = binding.numTwoContainerBtPgUp
        numTwoPgDnButton = binding.numTwoContainerBtPgDn
        numTwoShiftButton = binding.numTwoContainerBtShift
        numTwoF9Button = binding.numTwoContainerBtF9
        numTwoF10Button = binding.numTwoContainerBtF10
        numTwoF11Button = binding.numTwoContainerBtF11
        numTwoF12Button = binding.numTwoContainerBtF12
        numTwoReverseBarButton = binding.numTwoContainerBtReverseBar
        numTwoOpenRectButton = binding.numTwoContainerBtOpenRect
        numTwoCloseRectButton = binding.numTwoContainerBtCloseRect
        numTwoDelButton = binding.numTwoContainerBtDel
        numTwoUpButton = binding.numTwoContainerBtUp
        numTwoEnterButton = binding.numTwoContainerBtEnter
        numTwoAbcButton = binding.numTwoContainerBtAbc
        numTwoGotoNumOneButton = binding.numTwoContainerBtGotToNumOne
        numTwoCtrlButton = binding.numTwoContainerBtCtrl
        numTwoSpaceButton = binding.numTwoContainerBtSpace
        numTwoAltButton = binding.numTwoContainerBtAlt
        numTwoLeftButton = binding.numTwoContainerBtLeft
        numTwoDownButton = binding.numTwoContainerBtDown
        numTwoRightButton = binding.numTwoContainerBtRight
        numTwoHideButton = binding.numTwoContainerBtHide

        // In the non-TV setup the shift buttons also get a touch listener below; since onTouch
        // consumes the touch, shift is then handled only by onTouch.
        shiftAbcButton.setOnClickListener(this)
        numOneShiftButton.setOnClickListener(this)
        numTwoShiftButton.setOnClickListener(this)

        // Page-switch buttons need only a click, since they change visibility and send no key.
        toNumKbAbcButton.setOnClickListener(this)
        numTwoGotoNumOneButton.setOnClickListener(this)
        numOneToNumTwoButton.setOnClickListener(this)

        numOneAbcButton.setOnClickListener(this)
        numTwoAbcButton.setOnClickListener(this)

        // Hide buttons work the same on every device, so they are registered before the device
        // check.
        hideAbcButton.setOnClickListener(this)
        numOneHideButton.setOnClickListener(this)
        numTwoHideButton.setOnClickListener(this)

        // Key buttons use touch down/up, or plain clicks when isTv() is set.
        if (!DeviceInfo.isTv()) {
            // The page-switch and hide buttons are left out of this list, so they keep working
            // through their click listeners.
            escAbcButton.setOnTouchListener(this)
            qAbcButton.setOnTouchListener(this)
            wAbcButton.setOnTouchListener(this)
            eAbcButton.setOnTouchListener(this)
            rAbcButton.setOnTouchListener(this)
            tAbcButton.setOnTouchListener(this)
            yAbcButton.setOnTouchListener(this)
            uAbcButton.setOnTouchListener(this)
            iAbcButton.setOnTouchListener(this)
            oAbcButton.setOnTouchListener(this)
            pAbcButton.setOnTouchListener(this)
            backAbcButton.setOnTouchListener(this)
            tabAbcButton.setOnTouchListener(this)
            aAbcButton.setOnTouchListener(this)
            sAbcButton.setOnTouchListener(this)
            dAbcButton.setOnTouchListener(this)
            fAbcButton.setOnTouchListener(this)
            gAbcButton.setOnTouchListener(this)
            hAbcButton.setOnTouchListener(this)
            jAbcButton.setOnTouchListener(this)
            kAbcButton.setOnTouchListener(this)
            lAbcButton.setOnTouchListener(this)
            pgUpAbcButton.setOnTouchListener(this)
            pgDnAbcButton.setOnTouchListener(this)
            shiftAbcButton.setOnTouchListener(this)
            zAbcButton.setOnTouchListener(this)
            xAbcButton.setOnTouchListener(this)
            cAbcButton.setOnTouchListener(this)
            vAbcButton.setOnTouchListener(this)
            bAbcButton.setOnTouchListener(this)
            nAbcButton.setOnTouchListener(this)
            mAbcButton.setOnTouchListener(this)
            delAbcButton.setOnTouchListener(this)
            upAbcButton.setOnTouchListener(this)
            enterAbcButton.setOnTouchListener(this)
            ctrlAbcButton.setOnTouchListener(this)
            spaceAbcButton.setOnTouchListener(this)
            altAbcButton.setOnTouchListener(this)
            leftAbcButton.setOnTouchListener(this)
            downAbcButton.setOnTouchListener(this)
            rightAbcButton.setOnTouchListener(this)

            numOneEscButton.setOnTouchListener(this)
            numOne1Button.setOnTouchListener(this)
            numOne2Button.setOnTouchListener(this)
            numOne3Button.setOnTouchListener(this)
            numOne4Button.setOnTouchListener(this)
            numOne5Button.setOnTouchListener(this)
            numOne6Button.setOnTouchListener(this)
            numOne7Button.setOnTouchListener(this)
            numOne8Button.setOnTouchListener(this)
            numOne9Button.setOnTouchListener(this)
            numOne0Button.setOnTouchListener(this)
            numOneBackButton.setOnTouchListener(this)
            numOneTabButton.setOnTouchListener(this)
            numOneHashButton.setOnTouchListener(this)
            numOneMoneyButton.setOnTouchListener(this)
            numOneProcButton.setOnTouchListener(this)
            numOneAmpButton.setOnTouchListener(this)
            numOneAsterButton.setOnTouchListener(this)
            numOneMinusButton.setOnTouchListener(this)
            numOnePlusButton.setOnTouchListener(this)
            numOneOpenParButton.setOnTouchListener(this)
            numOneCloseParButton.setOnTouchListener(this)
            numOnePgUpButton.setOnTouchListener(this)
            numOnePgDnButton.setOnTouchListener(this)
            numOneShiftButton.setOnTouchListener(this)
            numOneBarButton.setOnTouchListener(this)
            numOneArrobaButton.setOnTouchListener(this)
            numOneEqualButton.setOnTouchListener(this)
            numOneDoubleDotButton.setOnTouchListener(this)
            numOneDotAndComaButton.setOnTouchListener(this)
            numOneComaButton.setOnTouchListener(this)
            numOneDotButton.setOnTouchListener(this)
            numOneDelButton.setOnTouchListener(this)
            numOneUpButton.setOnTouchListener(this)
            numOneEnterButton.setOnTouchListener(this)
            numOneCtrlButton.setOnTouchListener(this)
            numOneSpaceButton.setOnTouchListener(this)
            numOneAltButton.setOnTouchListener(this)
            numOneLeftButton.setOnTouchListener(this)
            numOneDownButton.setOnTouchListener(this)
            numOneRightButton.setOnTouchListener(this)

            numTwoWormButton.setOnTouchListener(this)
            numTwoF1Button.setOnTouchListener(this)
            numTwoF2Button.setOnTouchListener(this)
            numTwoF3Button.setOnTouchListener(this)
            numTwoF4Button.setOnTouchListener(this)
            numTwoExlButton.setOnTouchListener(this)
            numTwoInterButton.setOnTouchListener(this)
            numTwoLesserButton.setOnTouchListener(this)
            numTwoGreaterButton.setOnTouchListener(this)
            numTwoOpenMagicButton.setOnTouchListener(this)
            numTwoCloseMagicButton.setOnTouchListener(this)
            numTwoBackButton.setOnTouchListener(this)
            numTwoTabButton.setOnTouchListener(this)
            numTwoTabButton.setOnTouchListener(this)
            numTwoF5Button.setOnTouchListener(this)
            numTwoF6Button.setOnTouchListener(this)
            numTwoF7Button.setOnTouchListener(this)
            numTwoF8Button.setOnTouchListener(this)
            numTwoRoofButton.setOnTouchListener(this)
            numTwoQuoteButton.setOnTouchListener(this)
            numTwoThinQuoteButton.setOnTouchListener(this)
            numTwoUnderScoreButton.setOnTouchListener(this)
            numTwoPipeButton.setOnTouchListener(this)
            numTwoPgUpButton.setOnTouchListener(this)
            numTwoPgDnButton.setOnTouchListener(this)
            numTwoF9Button.setOnTouchListener(this)
            numTwoF10Button.setOnTouchListener(this)
            numTwoF11Button.setOnTouchListener(this)
            numTwoF12Button.setOnTouchListener(this)
            numTwoReverseBarButton.setOnTouchListener(this)
            numTwoOpenRectButton.setOnTouchListener(this)
            numTwoCloseRectButton.setOnTouchListener(this)
            numTwoDelButton.setOnTouchListener(this)
            numTwoUpButton.setOnTouchListener(this)
            numTwoEnterButton.setOnTouchListener(this)
            numTwoCtrlButton.setOnTouchListener(this)
            numTwoSpaceButton.setOnTouchListener(this)
            numTwoAltButton.setOnTouchListener(this)
            numTwoLeftButton.setOnTouchListener(this)
            numTwoDownButton.setOnTouchListener(this)
            numTwoRightButton.setOnTouchListener(this)
            // Ends bindViews for the touch setup, so the click registrations below apply only when
            // DeviceInfo.isTv() is true.
            return
        }

        // In this setup every key fires through onClick and sendKey, so each tap becomes a press
        // and a release 16 ms apart on a new thread, instead of following the finger.
        escAbcButton.setOnClickListener(this)
        qAbcButton.setOnClickListener(this)
        wAbcButton.setOnClickListener(this)
        eAbcButton.setOnClickListener(this)
        rAbcButton.setOnClickListener(this)
        tAbcButton.setOnClickListener(this)
        yAbcButton.setOnClickListener(this)
        uAbcButton.setOnClickListener(this)
        iAbcButton.setOnClickListener(this)
        oAbcButton.setOnClickListener(this)
        pAbcButton.setOnClickListener(this)
        backAbcButton.setOnClickListener(this)
        tabAbcButton.setOnClickListener(this)
        aAbcButton.setOnClickListener(this)
        sAbcButton.setOnClickListener(this)
        dAbcButton.setOnClickListener(this)
        fAbcButton.setOnClickListener(this)
        gAbcButton.setOnClickListener(this)
        hAbcButton.setOnClickListener(this)
        jAbcButton.setOnClickListener(this)
        kAbcButton.setOnClickListener(this)
        lAbcButton.setOnClickListener(this)
        pgUpAbcButton.setOnClickListener(this)
        pgDnAbcButton.setOnClickListener(this)
        shiftAbcButton.setOnClickListener(this)
        zAbcButton.setOnClickListener(this)
        xAbcButton.setOnClickListener(this)
        cAbcButton.setOnClickListener(this)
        vAbcButton.setOnClickListener(this)
        bAbcButton.setOnClickListener(this)
        nAbcButton.setOnClickListener(this)
        mAbcButton.setOnClickListener(this)
        delAbcButton.setOnClickListener(this)
        upAbcButton.setOnClickListener(this)
        enterAbcButton.setOnClickListener(this)
        ctrlAbcButton.setOnClickListener(this)
        spaceAbcButton.setOnClickListener(this)
        altAbcButton.setOnClickListener(this)
        leftAbcButton.setOnClickListener(this)
        downAbcButton.setOnClickListener(this)
        rightAbcButton.setOnClickListener(this)

        numOneEscButton.setOnClickListener(this)
        numOne1Button.setOnClickListener(this)
        numOne2Button.setOnClickListener(this)
        numOne3Button.setOnClickListener(this)
        numOne4Button.setOnClickListener(this)
        numOne5Button.setOnClickListener(this)
        numOne6Button.setOnClickListener(this)
        numOne7Button.setOnClickListener(this)
        numOne8Button.setOnClickListener(this)
        numOne9Button.setOnClickListener(this)
        numOne0Button.setOnClickListener(this)
        numOneBackButton.setOnClickListener(this)
        numOneTabButton.setOnClickListener(this)
        numOneHashButton.setOnClickListener(this)
        numOneMoneyButton.setOnClickListener(this)
        numOneProcButton.setOnClickListener(this)
        numOneAmpButton.setOnClickListener(this)
        numOneAsterButton.setOnClickListener(this)
        numOneMinusButton.setOnClickListener(this)
        numOnePlusButton.setOnClickListener(this)
        numOneOpenParButton.setOnClickListener(this)
        numOneCloseParButton.setOnClickListener(this)
        numOnePgUpButton.setOnClickListener(this)
        numOnePgDnButton.setOnClickListener(this)
        numOneShiftButton.setOnClickListener(this)
        numOneBarButton.setOnClickListener(this)
        numOneArrobaButton.setOnClickListener(this)
        numOneEqualButton.setOnClickListener(this)
        numOneDoubleDotButton.setOnClickListener(this)
        numOneDotAndComaButton.setOnClickListener(this)
        numOneComaButton.setOnClickListener(this)
        numOneDotButton.setOnClickListener(this)
        numOneDelButton.setOnClickListener(this)
        numOneUpButton.setOnClickListener(this)
        numOneEnterButton.setOnClickListener(this)
        numOneCtrlButton.setOnClickListener(this)
        numOneSpaceButton.setOnClickListener(this)
        numOneAltButton.setOnClickListener(this)
        numOneLeftButton.setOnClickListener(this)
        numOneDownButton.setOnClickListener(this)
        numOneRightButton.setOnClickListener(this)

        numTwoWormButton.setOnClickListener(this)
        numTwoF1Button.setOnClickListener(this)
        numTwoF2Button.setOnClickListener(this)
        numTwoF3Button.setOnClickListener(this)
        numTwoF4Button.setOnClickListener(this)
        numTwoExlButton.setOnClickListener(this)
        numTwoInterButton.setOnClickListener(this)
        numTwoLesserButton.setOnClickListener(this)
        numTwoGreaterButton.setOnClickListener(this)
        numTwoOpenMagicButton.setOnClickListener(this)
        numTwoCloseMagicButton.setOnClickListener(this)
        numTwoBackButton.setOnClickListener(this)
        numTwoTabButton.setOnClickListener(this)
        numTwoTabButton.setOnClickListener(this)
        numTwoF5Button.setOnClickListener(this)
        numTwoF6Button.setOnClickListener(this)
        numTwoF7Button.setOnClickListener(this)
        numTwoF8Button.setOnClickListener(this)
        numTwoRoofButton.setOnClickListener(this)
        numTwoQuoteButton.setOnClickListener(this)
        numTwoThinQuoteButton.setOnClickListener(this)
        numTwoUnderScoreButton.setOnClickListener(this)
        numTwoPipeButton.setOnClickListener(this)
        numTwoPgUpButton.setOnClickListener(this)
        numTwoPgDnButton.setOnClickListener(this)
        numTwoF9Button.setOnClickListener(this)
        numTwoF10Button.setOnClickListener(this)
        numTwoF11Button.setOnClickListener(this)
        numTwoF12Button.setOnClickListener(this)
        numTwoReverseBarButton.setOnClickListener(this)
        numTwoOpenRectButton.setOnClickListener(this)
        numTwoCloseRectButton.setOnClickListener(this)
        numTwoDelButton.setOnClickListener(this)
        numTwoUpButton.setOnClickListener(this)
        numTwoEnterButton.setOnClickListener(this)
        numTwoCtrlButton.setOnClickListener(this)
        numTwoSpaceButton.setOnClickListener(this)
        numTwoAltButton.setOnClickListener(this)
        numTwoLeftButton.setOnClickListener(this)
        numTwoDownButton.setOnClickListener(this)
        numTwoRightButton.setOnClickListener(this)
    }

    /**
     * Order matters: binding is assigned before bindViews reads its buttons, and hintLayout is set
     * after it. The layout is inflated with attachToRoot false, because the fragment framework
     * attaches the returned view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAbyaSoftKeyboardBinding.inflate(inflater, container, false)
        val view = binding.root
        bindViews(view)
        // The container shown and hidden by showHint and hideHint comes from the binding's
        // faskContainerButtons.
        hintLayout = this.getBinding().faskContainerButtons
        return view
    }
}
