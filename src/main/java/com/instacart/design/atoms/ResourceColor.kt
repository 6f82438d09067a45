/*
 * Wraps a color resource id as a Color, resolved through ContextCompat with the view's context.
 */
package com.instacart.design.atoms

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

data class ResourceColor(
  @ColorRes val colorResource: Int
) : Color {
  override fun value(view: View): Int = ContextCompat.getColor(view.context, colorResource)
}
