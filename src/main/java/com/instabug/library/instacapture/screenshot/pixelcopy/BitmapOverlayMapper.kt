/*
 * Draws the pair's overlay into the constructor's bitmap at the array's first two values as x and
 * y, then returns that same bitmap, changed in place.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

internal class BitmapOverlayMapper(private val bitmap: Bitmap) :
    (Pair<Bitmap, IntArray>) -> Bitmap {

    override fun invoke(bitmapPair: Pair<Bitmap, IntArray>): Bitmap {
        val bitmap = this.bitmap
        val overlay = bitmapPair.first
        val location = bitmapPair.second

        val paint = Paint().apply {
            // DST_ATOP keeps the existing pixels under the overlay and lets the overlay fill where
            // they are transparent.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        }

        val canvas = Canvas(bitmap)
        canvas.drawBitmap(
            overlay,
            location[0].toFloat(),
            location[1].toFloat(),
            paint
        )

        return bitmap
    }
}
