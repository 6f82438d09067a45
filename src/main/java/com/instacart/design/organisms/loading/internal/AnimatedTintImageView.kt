/*
 * A grayscale color is read from resources when the view is built, and setTint can later replace
 * the image tint with one flat color.
 */
package com.instacart.design.organisms.loading.internal

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.instacart.design.R

internal class AnimatedTintImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
  val tint = ContextCompat.getColor(getContext(), R.color.ds_system_grayscale_30)

  /**
   * Wraps the color in a single-color ColorStateList, so the same tint is drawn in every view
   * state. The tint property is left unchanged.
   */
  fun setTint(@ColorInt newTint: Int) {
    imageTintList = ColorStateList.valueOf(newTint)
  }
}
