/*
 * Decodes the image file into a bitmap bounded by photoSize on each side, with the image's
 * rotation applied, each time it is invoked.
 */
package com.instacart.telvaren.v2.view

import android.graphics.Bitmap
import com.instacart.shopper.core.utils.android.image.ISImageUtils
import okio.buffer
import okio.source
import java.io.File
import java.io.FileInputStream

internal class ISPhotoPickerViewAddPhotoBitmapLoader(
    private val imageFile: File,
    private val photoSize: Int
) : () -> Bitmap? {
  override fun invoke(): Bitmap? {
    val source = FileInputStream(imageFile).source().buffer()

    // The rotation is read through a second stream of its own, so the buffered source above is
    // still unread when decoding starts.
    return ISImageUtils.decodeSampledBitmapFromSource(
        source,
        photoSize,
        photoSize,
        false,
        ISImageUtils.rotationForImage(FileInputStream(imageFile))
    )
  }
}
