/*
 * Raises a button to a card elevation when pressed, and lowers it on release, on cancel or when
 * the finger leaves its bounds. onTouchEvent keeps a pressed flag, and every animation frame
 * copies the button's translationZ onto each view registered in elevationProperty, so overlays
 * move in step with it. Callers must forward the button's touch events here.
 */
package com.instacart.design.molecules.button

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.instacart.design.R
import kotlin.math.roundToInt

internal class ButtonTouchAnimationDelegate(val button: TextView) {
    /**
     * Lets up, cancel and move lower only a button that this delegate actually raised.
     */
    private var isPressed: Boolean = false

    private val translationZ: Float =
        button.resources.getDimensionPixelSize(R.dimen.ds_elevation_card).toFloat()
    internal val elevationProperty: ButtonElevationProperty = ButtonElevationProperty(button)

    private fun pressOver() {
        button.animate()
            .translationZ(0f)
            .setDuration(300)
            .setUpdateListener {
                val translationZ = elevationProperty.buttonView.translationZ
                elevationProperty.translatedViews.forEach(action = { view -> view.translationZ = translationZ })
            }
            .start()

        isPressed = false
    }

    fun onTouchEvent(event: MotionEvent) {
        val button = button
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Disabled buttons and touches outside the bounds never raise the button.
                if (button.isEnabled && isButtonTouched(button, event)) {
                    button.animate()
                        .translationZ(translationZ)
                        .setDuration(300)
                        .setUpdateListener {
                            val translationZ = elevationProperty.buttonView.translationZ
                            elevationProperty.translatedViews.forEach(action = { view -> view.translationZ = translationZ })
                        }
                        .start()

                    isPressed = true
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                if (isPressed) {
                    pressOver()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Sliding out of bounds ends the press at once instead of waiting for the finger
                // to lift.
                if (isPressed && !isButtonTouched(button, event)) {
                    pressOver()
                }
            }
        }
    }

    companion object {
        /**
         * Bounds are strict, so a point exactly on an edge counts as outside: with left 0 and
         * right 100, x = 100 returns false. Hidden views always return false.
         */
        fun isButtonTouched(view: TextView, event: MotionEvent): Boolean {
            val x = event.x.roundToInt()
            val y = event.y.roundToInt()
            return view.visibility == View.VISIBLE
                    && x > view.left && x < view.right
                    && y > view.top && y < view.bottom
        }
    }
}
