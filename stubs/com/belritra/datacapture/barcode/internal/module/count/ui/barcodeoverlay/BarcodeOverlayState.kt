// Stand-in for the scanning SDK's count overlay view: draws the outlines it is given, each filled
// and stroked with its brush, and redraws when they change.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeoverlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeOutline

internal class BarcodeOverlayState(context: Context) : View(context) {

    var outlines: List<BarcodeOutline> = emptyList()
        set(value) {
            field = value
            postInvalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (outline in outlines) {
            val brush = outline.brush ?: continue
            paint.style = Paint.Style.FILL
            paint.color = brush.fillColor
            canvas.drawPath(outline.path, paint)
            if (brush.strokeWidth > 0f) {
                paint.style = Paint.Style.STROKE
                paint.color = brush.strokeColor
                paint.strokeWidth = brush.strokeWidth
                canvas.drawPath(outline.path, paint)
            }
        }
    }
}
