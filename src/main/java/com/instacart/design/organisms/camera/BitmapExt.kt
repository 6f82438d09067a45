/*
 * Decodes an image file reduced toward a requested size, then rotates and, for the front camera,
 * mirrors a bitmap to match the capture orientation.
 */
package com.instacart.design.organisms.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal fun decodeReducedBitmap(
        context: Context,
        reqWidth: Int,
        reqHeight: Int,
        imagePath: String
): Bitmap {
    val options = BitmapFactory.Options()
    // The first decode reads only outWidth and outHeight, without pixel data.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(imagePath, options)
    options.inJustDecodeBounds = false

    // Power-of-two subsampling: a 4000x3000 image requested at 1000x1000 gives max(4, 2) = 4.
    var sampleSize = max(
            Integer.highestOneBit(options.outWidth / reqWidth),
            Integer.highestOneBit(options.outHeight / reqHeight)
    )

    // Ratios under 1 give 0, which is clamped to 1.
    if (sampleSize < 1) sampleSize = 1

    options.inSampleSize = sampleSize

    // Scale left after subsampling: 1000/4000*4 = 1.0 and 1000/3000*4 ≈ 1.33; the smaller, capped
    // at 1, wins.
    val scaleX: Double = reqWidth.toDouble() / options.outWidth * sampleSize
    val scaleY: Double = reqHeight.toDouble() / options.outHeight * sampleSize
    var scale = min(scaleX, scaleY)
    if (scale > 1) {
        scale = 1.0
    }

    options.inScaled = scale != 1.0
    // The target/source density ratio equals scale, so the decoder resizes by it.
    options.inDensity = Int.MAX_VALUE
    options.inTargetDensity = (scale * Int.MAX_VALUE).roundToInt()

    return BitmapFactory.decodeFile(imagePath, options)?.also { it.setDensity(context.resources.displayMetrics.densityDpi) }
            ?: error("Failed to decode image from path: $imagePath")
}

internal fun rotateImage(bitmap: Bitmap, orientation: Orientation, isFrontCamera: Boolean): Bitmap {

    val degrees= if(isFrontCamera) orientation.degreesFrontCamera else orientation.degreesBackCamera
    val matrix = Matrix()

    matrix.postRotate(degrees)
    // The front-camera image is mirrored before rotation, along the axis chosen by the
    // orientation.
    if (isFrontCamera) {
        if (orientation.isVertical()){
            matrix.preScale(1f, -1f)
        } else {
            matrix.preScale(-1f, 1f)
        }
    }

    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
