// Stand-in for the scanning SDK's touch handling over barcode indicators: a tap (down and up) on an
// indicator's view reports that view and its tracked barcode. A touch that starts on no indicator
// is not consumed.
package com.belritra.datacapture.barcode.internal.module.ui

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.belritra.datacapture.barcode.batch.data.TrackedBarcode

internal class IndicatorTouchHandler<V : View>(
    private val views: () -> Map<Int, V>,
    private val barcodeFor: (Int) -> TrackedBarcode?,
    private val onClick: (V, TrackedBarcode) -> Unit,
) {
    private var pressedId: Int? = null

    fun onTouchEvent(event: MotionEvent): Boolean {
        val hit = findHit(event.x, event.y)
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressedId = hit
                hit != null
            }
            MotionEvent.ACTION_UP -> {
                val pressed = pressedId
                pressedId = null
                if (pressed == null || pressed != hit) return pressed != null
                val view = views()[pressed]
                val barcode = barcodeFor(pressed)
                if (view != null && barcode != null) onClick(view, barcode)
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                val consumed = pressedId != null
                pressedId = null
                consumed
            }
            else -> pressedId != null
        }
    }

    private fun findHit(x: Float, y: Float): Int? {
        val rect = Rect()
        return views().entries.lastOrNull { (_, view) ->
            view.getHitRect(rect)
            rect.contains(x.toInt(), y.toInt())
        }?.key
    }
}
