/*
 * Capture settings for images that can be passed inside Android bundles: by default a 2000 by 2000
 * target size, 0.8 compression quality and portrait orientation.
 */
package com.instacart.shopper.task.platform

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageConfiguration(
    val size: Size = Size(width = 2000, height = 2000),
    val compressionQuality: Float = 0.8f,
    val orientation: Orientation = Orientation.PORTRAIT
): Parcelable {
  @Parcelize
  enum class Orientation: Parcelable {
    LANDSCAPE,
    PORTRAIT
  }

  @Parcelize
  data class Size(
      val width: Int,
      val height: Int
  ): Parcelable
}
