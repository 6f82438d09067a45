/*
 * Offers static, Java-callable helpers that prepare images in the app cache.
 */
package com.instacart.shopper.core.utils.android

import android.content.Context
import android.net.Uri
import com.instacart.shopper.core.utils.android.ext.getCacheDirSafely
import com.instacart.shopper.core.utils.android.image.ISImageUtils
import java.io.File

/** Java mostly wrappers for image processing */
object ImageProcessApi {
  @JvmStatic
  fun copyScaledToAppCache(context: Context, uri: Uri): Uri {
    // Every call writes to the same cache file name, so each copy replaces the one before it.
    val file = File(context.getCacheDirSafely(), "temp_local_copy.jpg")
    ISImageUtils.downscaleBitmap(context, uri, file.absolutePath, 4096, 4096)
    // The returned file Uri points at that path whatever the downscale step produced.
    return Uri.fromFile(file)
  }
}
