/*
 * Coil transformation that adds a shadow to a bitmap by passing its offset, size and colour to
 * ISBitmapExt.addShadow.
 */
package com.instacart.shopper.maps.utilities.views

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import com.instacart.shopper.core.utils.android.ext.ISBitmapExt

class ShadowTransformation(
  val dx: Float = 1f,
  val dy: Float = 10f,
  val shadowSize: Int = 12,
  val shadowColor: Int = 0x77000000
) : Transformation {
  /**
   * Every parameter is part of the key, so shadows with different settings are cached separately.
   */
  override val cacheKey: String = "${this::class.java.name}-$shadowColor,$dx,$dy,$shadowSize"
  /**
   * The requested size is ignored, and the output has whatever dimensions addShadow returns.
   */
  override suspend fun transform(input: Bitmap, size: Size): Bitmap {
    return ISBitmapExt.addShadow(
      bitmap = input,
      dx = dx,
      dy = dy,
      shadowSize = shadowSize,
      shadowColor = shadowColor
    )
  }
}
