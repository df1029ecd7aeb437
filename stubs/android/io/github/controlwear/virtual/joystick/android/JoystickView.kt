// Stand-in for io.github.controlwear:virtualjoystick (not served by the registry): a plain on-screen stick that
// draws a base circle and a button circle, follows the finger and reports each move to its OnMoveListener as the
// angle in degrees (0 = right, counter-clockwise, 0..359) and the strength (0..100, 0 when released).
package io.github.controlwear.virtual.joystick.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

class JoystickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnMoveListener {
        fun onMove(angle: Int, strength: Int)
    }

    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(80, 255, 255, 255) }
    private val buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(200, 255, 255, 255) }
    private var listener: OnMoveListener? = null
    private var dx = 0f
    private var dy = 0f

    private val baseRadius get() = min(width, height) / 2f * 0.75f
    private val buttonRadius get() = min(width, height) / 2f * 0.25f

    fun setOnMoveListener(l: OnMoveListener?) {
        listener = l
    }

    /** Degrees from the positive x axis, counter-clockwise (screen y points down), 0..359. */
    val angle: Int
        get() {
            val degrees = Math.toDegrees(atan2(-dy, dx).toDouble()).toInt()
            return if (degrees < 0) degrees + 360 else degrees
        }

    val strength: Int
        get() = if (baseRadius <= 0f) 0 else (100 * hypot(dx, dy) / baseRadius).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, baseRadius, basePaint)
        canvas.drawCircle(width / 2f + dx, height / 2f + dy, buttonRadius, buttonPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                dx = event.x - width / 2f
                dy = event.y - height / 2f
                val distance = hypot(dx, dy)
                if (distance > baseRadius && distance > 0f) {
                    dx *= baseRadius / distance
                    dy *= baseRadius / distance
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dx = 0f
                dy = 0f
            }
            else -> return true
        }
        invalidate()
        listener?.onMove(angle, strength)
        return true
    }
}
