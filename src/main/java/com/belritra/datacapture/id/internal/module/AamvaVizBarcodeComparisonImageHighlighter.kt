/*
 * Decodes an encoded image, dims everything outside the axis-aligned rectangles spanned by each
 * quad's top-left and bottom-right corners with translucent black, outlines those rectangles in
 * red, and re-encodes the result as JPEG. Undecodable or uncopyable input yields an empty byte
 * array instead of an exception.
 */
package com.belritra.datacapture.id.internal.module

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.extensions.toJpeg
import java.util.ArrayList

class AamvaVizBarcodeComparisonImageHighlighter : NativeIdCaptureImageHighlighter() {
    override fun highlight(imageData: ByteArray, quads: ArrayList<Quadrilateral>): ByteArray {
        val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
            ?: return ByteArray(0)
        // Decoded bitmaps may be immutable, and Canvas needs a mutable one, so drawing happens on
        // an ARGB_8888 copy.
        val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            ?: return ByteArray(0)
        val canvas = Canvas(mutableBitmap)
        val greyOutPath = Path()
        val fill = Paint()
        // An alpha of 0x4C is 76 of 255, roughly 30 percent black.
        fill.color = Color.argb(0x4C, 0, 0, 0)
        fill.isAntiAlias = true
        fill.isDither = true
        fill.style = Paint.Style.FILL
        fill.isFilterBitmap = true

        // The full-image rectangle is the outer shape; each quad rectangle added next punches a
        // hole in it.
        greyOutPath.addRect(0F, 0F, bitmap.width.toFloat(), bitmap.height.toFloat(), Path.Direction.CW)
        quads.forEach { quad ->
            greyOutPath.addRect(
                quad.topLeft.x.toFloat(),
                quad.topLeft.y.toFloat(),
                quad.bottomRight.x.toFloat(),
                quad.bottomRight.y.toFloat(),
                Path.Direction.CCW
            )
        }
        // With EVEN_ODD, a point inside the image and one quad is covered twice and stays
        // undimmed. Where two quad rectangles overlap, it is covered three times and gets dimmed
        // again. Path direction plays no part under this rule.
        greyOutPath.fillType = Path.FillType.EVEN_ODD
        canvas.drawPath(greyOutPath, fill)

        // This is the same Paint object as fill, not a copy, so anti-aliasing and dithering carry
        // over to the red outlines.
        val strokePaint = fill
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.argb(255, 255, 0, 0)
        strokePaint.strokeWidth = 3f

        quads.forEach { quad ->
            canvas.drawRect(
                quad.topLeft.x.toFloat(),
                quad.topLeft.y.toFloat(),
                quad.bottomRight.x.toFloat(),
                quad.bottomRight.y.toFloat(),
                strokePaint
            )
        }
        return mutableBitmap.toJpeg()
    }
}
