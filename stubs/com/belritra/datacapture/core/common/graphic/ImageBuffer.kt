// Stand-in for the scanning SDK's ImageBuffer: one camera frame's size and planes. No camera feeds it,
// so its bitmap is a blank one of the frame's size.
package com.belritra.datacapture.core.common.graphic

import android.graphics.Bitmap

class ImageBuffer(val width: Int, val height: Int, val planes: List<*>) {
    fun toBitmap(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
}
