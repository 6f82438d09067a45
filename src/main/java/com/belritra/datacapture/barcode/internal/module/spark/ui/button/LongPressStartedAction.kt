/*
 * Runs when the touch listener's delayed long-press callback fires. It always reports a long
 * press, and also reports a move start when the last touch lies inside the button circle,
 * recording both outcomes in the listener's flags.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.button

import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanButtonEvent

internal class LongPressStartedAction(private val receiver: SparkScanButtonTouchListener)
    : () -> Unit {

    override fun invoke() {
        val motionEvent = receiver.lastTouch?.first
        val view = receiver.lastTouch?.second
        if (view != null && motionEvent != null) {
            // Half the width serves as the center on both axes and as the radius. For example,
            // width 100 and a touch at (60, 70) give 100 + 400 ≤ 2500, which is inside.
            val offset = view.width / 2
            val insideCircle =
                (motionEvent.x - offset) * (motionEvent.x - offset) +
                    (motionEvent.y - offset) * (motionEvent.y - offset) <= offset * offset
            if (insideCircle) {
                receiver.eventListener(SparkScanButtonEvent.MOVE_STARTED)
                receiver.moveStarted = true
            }
        }
        receiver.eventListener.invoke(SparkScanButtonEvent.LONG_PRESS_STARTED)
        receiver.longPressStarted = true
    }
}
