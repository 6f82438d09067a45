/*
 * Turns a size into pixels for a view, either from a dp count scaled by display density and
 * rounded, or from a dimension resource.
 */
package com.instacart.design.atoms

import android.view.View
import androidx.annotation.DimenRes
import kotlin.math.roundToInt

interface Dimension {
  fun value(view: View): Int

  data class Dp(val dp: Int) : Dimension {
    override fun value(view: View): Int {
      val scale = view.context.resources.displayMetrics.density
      return (dp * scale).roundToInt()
    }
  }

  data class Resource(@DimenRes val dimensionResource: Int) : Dimension {
    override fun value(view: View) = view.context.resources.getDimensionPixelSize(dimensionResource)
  }
}
