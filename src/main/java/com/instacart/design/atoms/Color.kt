package com.instacart.design.atoms

import android.view.View
import com.instacart.design.R
import com.instacart.design.internal.Utils
import com.instacart.design.view.getThemedColor

/**
 * Color descriptor that resolves a color integer for a view.
 *
 * @see [SemanticColor] for design system colors.
 */
interface Color {
  /**
   * Resolved against the given view's context, so themed colors can differ from one view to
   * another.
   */
  fun value(view: View): Int

  companion object {
    val BRAND: Color = object : Color {
      override fun value(view: View): Int {
        return view.getThemedColor(R.attr.ds_brand_primary_regular)
      }
    }

    val BRAND_DARK: Color = object : Color {
      override fun value(view: View): Int {
        // Recomputed on every call from the theme's brand primary, then passed through
        // Utils.pressedColor.
        return Utils.pressedColor(view.getThemedColor(R.attr.ds_brand_primary_regular))
      }
    }
  }
}
