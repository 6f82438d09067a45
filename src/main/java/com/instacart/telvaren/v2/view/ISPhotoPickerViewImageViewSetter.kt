/*
 * Function object that sets each bitmap it receives into the ImageView given at construction.
 */
package com.instacart.telvaren.v2.view

import android.graphics.Bitmap
import android.widget.ImageView

internal class ISPhotoPickerViewImageViewSetter(
    private val imageView: ImageView
) : (Bitmap) -> Unit {
  override fun invoke(bitmap: Bitmap) {
    imageView.setImageBitmap(bitmap)
  }
}
