/*
 * Turns gestures into notification actions: a downward drag or a confirmed single tap hides the
 * notification held in GestureCallbacks.
 */
package com.instacart.trailmix.sheets

import android.view.GestureDetector
import android.view.MotionEvent

class SwipeDownListener(val listener : GestureCallbacks) : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        e1?.run {
            // Positive diff means the finger moved down since the gesture's first down event, e.g.
            // e1.y = 100 and e2.y = 130 gives 30, which hides the sheet.
            val diff= e2.y-e1.y
            return if(diff>0) {
                TMNotificationSheet.hideNotif(listener.container, listener.onDismiss)
                true
            } else super.onScroll(e1, e2, distanceX, distanceY)
        }

        // Reached only when e1 is null.
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // The click callback runs before the hide starts.
        listener.onClick.invoke()
        TMNotificationSheet.hideNotif(listener.container, listener.onDismiss)
        return super.onSingleTapConfirmed(e)
    }
}
