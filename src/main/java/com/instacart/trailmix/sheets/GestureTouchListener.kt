/*
 * Feeds each touch event of a view to one GestureDetector without consuming it.
 */
package com.instacart.trailmix.sheets

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Dispatches touch events to the gesture detector.
 */
internal class GestureTouchListener(private val gestureDetector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
