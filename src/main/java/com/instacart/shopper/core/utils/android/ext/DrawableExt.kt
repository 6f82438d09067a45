package com.instacart.shopper.core.utils.android.ext

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints this drawable with [color] through DrawableCompat, so the tint also applies below API 21.
 * The drawable is not mutated first; callers that share it should mutate it themselves.
 */
fun Drawable.setTintCompat(@ColorInt color: Int) {
  DrawableCompat.setTint(this, color)
}
