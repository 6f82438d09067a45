// Stand-in for the scanning SDK's layer of cluster highlights: fills the area of each highlight it
// shows with the highlight's colour.
package com.belritra.datacapture.barcode.internal.module.count.ui.cluster

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

/**
 * Repaints the last list it was given on each draw, skipping any highlight whose colour is 0;
 * clearing shows an empty list.
 */
internal class ClusterHighlightLayer(context: Context) : View(context) {

    private var highlights: List<ClusterHighlight> = emptyList()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    fun showHighlights(highlights: List<ClusterHighlight>) {
        this.highlights = highlights
        invalidate()
    }

    fun clearHighlights() {
        showHighlights(emptyList())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (highlight in highlights) {
            if (highlight.color == 0) continue
            val q = highlight.location
            val path = Path().apply {
                moveTo(q.topLeft.x, q.topLeft.y)
                lineTo(q.topRight.x, q.topRight.y)
                lineTo(q.bottomRight.x, q.bottomRight.y)
                lineTo(q.bottomLeft.x, q.bottomLeft.y)
                close()
            }
            paint.color = highlight.color
            canvas.drawPath(path, paint)
        }
    }
}
