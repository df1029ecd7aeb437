/*
 * Turns drags on a touch surface into mouse movement and presses on two buttons into left and
 * right clicks for an IAbyaVirtualMouse listener. onCreateView inflates the layout and routes all
 * three views to onTouch, which dispatches by view id. During a drag the last touch point is kept
 * between events, so each move reports an absolute position and the delta since the previous
 * event, both scaled from view pixels to the remote client size. hideControls and showControls
 * post visibility changes to the UI thread and need the view to still exist when they run.
 */
package com.zenrarix.virtual

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.player.common.IAbyaVirtualMouse
import com.zenrarix.android.databinding.MouseBinding
import app.util.DeviceInfo

class AbyaVirtualMouseFragment : Fragment(), View.OnTouchListener {

    private var mouseListener: IAbyaVirtualMouse? = null
    /**
     * Multiplies only the reported deltas, not the absolute position.
     */
    private val sensitivity = 1

    private var binding: MouseBinding? = null
    private var lastX = 0F
    private var downX = 0F
    private var lastY = 0F
    private var downY = 0F
    private var pressTime: Float = 0F
    private var swipeDeltaX = 0F
    private var swipeDeltaY = 0F
    private val holdThresholdMs = 400L

    private val getBinding
        get() = binding!!

    /**
     * ACTION_DOWN presses; ACTION_UP and ACTION_CANCEL release. Moves are ignored.
     */
    private fun dispatchClick(right: Boolean, view: View?, event: MotionEvent?, listener: IAbyaVirtualMouse?) {
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> if (right) listener?.handleRightClick(true) else listener?.handleLeftClick(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (right) listener?.handleRightClick(false) else listener?.handleLeftClick(false)
            }
        }
    }

    private fun handleSurfaceTouch(view: View?, ev: MotionEvent?) {
        val x: Float
        val y: Float
        if (ev == null) return
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                downX = ev.x
                lastY = ev.y
                downY = ev.y
                pressTime = System.currentTimeMillis().toFloat()
            }

            MotionEvent.ACTION_MOVE -> {
                val cx = ev.x
                val cy = ev.y
                // Deltas are measured from the previous event, not the down point, so the deltas
                // of one drag add up to its total movement.
                val dx = (cx - lastX)
                val dy = (cy - lastY)
                lastX = cx
                lastY = cy
                if (null != view) {
                    // Scale the touch position and movement to the remote screen size
                    val remoteWidth: Int = AppPreferences.getInstance()?.getClientWidth() ?: 1080
                    val remoteHeight: Int = AppPreferences.getInstance()?.getClientHeight() ?: 720
                    // Example: a 540 px wide view and a 1080 px remote turn a 10 px drag into
                    // remoteDx 20, and a touch at x 270 into remoteX 540.
                    val remoteDx: Float = (remoteWidth.toFloat() * dx * sensitivity / view.width)
                    val remoteDy = (remoteHeight.toFloat() * dy * sensitivity / view.height)
                    val remoteX = (remoteWidth.toFloat() * cx / view.width)
                    val remoteY = (remoteHeight.toFloat() * cy / view.height)
                    mouseListener?.handleMouseMovement(remoteX, remoteY, remoteDx, remoteDy)
                }
            }

            MotionEvent.ACTION_UP -> {
                x = ev.x
                y = ev.y
                swipeDeltaX = (x - downX)
                swipeDeltaY = (y - downY)
            }

            MotionEvent.ACTION_CANCEL -> {
                x = ev.x
                y = ev.y
                swipeDeltaX = (x - downX)
                swipeDeltaY = (y - downY)
            }
        }
    }

    private fun applyHideControls(fragment: AbyaVirtualMouseFragment) {
        fragment.getBinding.rightClickButton.visibility = View.GONE
        fragment.getBinding.leftClickButton.visibility = View.GONE
        fragment.getBinding.controlsHiddenIndicator.visibility = View.VISIBLE
    }

    private fun applyShowControls(fragment: AbyaVirtualMouseFragment) {
        fragment.getBinding.rightClickButton.visibility = View.VISIBLE
        fragment.getBinding.leftClickButton.visibility = View.VISIBLE
        fragment.getBinding.controlsHiddenIndicator.visibility = View.GONE
    }


    fun hideControls() {
        // activity is null while the fragment is detached, and then nothing happens.
        activity?.runOnUiThread { this.applyHideControls(this) }
    }

    fun setMouseListener(aListener: IAbyaVirtualMouse) {
        this.mouseListener = aListener
    }

    fun showControls() {
        activity?.runOnUiThread { this.applyShowControls(this) }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            // Surface touches tolerate a missing mouse listener, but the click buttons throw
            // NullPointerException if setMouseListener has not been called.
            R.id.favm_vw_surface -> handleSurfaceTouch(v, event!!)
            R.id.favm_bt_left -> dispatchClick(false, v, event!!, mouseListener!!)
            R.id.favm_bt_right -> dispatchClick(true, v, event!!, mouseListener!!)
        }
        // Consuming every event keeps the surface receiving MOVE and UP after DOWN; returning
        // false on DOWN would end the gesture for this view.
        return true
    }

    /**
     * Lint asks for performClick when a view gets a touch listener; that warning is suppressed
     * here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MouseBinding.inflate(inflater, container, false)
        val view: View = getBinding.root

        getBinding.touchSurface.setOnTouchListener(this)
        getBinding.leftClickButton.setOnTouchListener(this)
        getBinding.rightClickButton.setOnTouchListener(this)

        // On TV the click buttons start hidden; a later showControls makes them visible again.
        if (DeviceInfo.isTv()) {
            getBinding.leftClickButton.visibility = View.GONE
            getBinding.rightClickButton.visibility= View.GONE
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
