/*
 * Implements TaskPhotoOperation by shrinking the image file at the given path to the width and
 * height in imageConfig, writing over the original, and emitting that same path.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.core.utils.android.image.ISImageUtils
import com.instacart.shopper.task.platform.ImageConfiguration
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable

class ResizeAndCompressOperation(
    val imageConfig: ImageConfiguration
): TaskPhotoOperation {

    override fun perform(path: String): Single<String> {
        // Downscales the image in place and emits the same path
        return SingleFromCallable<String> {
            val size = imageConfig.size
            ISImageUtils.downscaleBitmap(size.width, size.height, path, path)
            path
        }
    }
}
