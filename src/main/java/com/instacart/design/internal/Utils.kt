/*
 * Shared helpers for button-like components: fixed margins from dimension resources, a rounded
 * ripple background whose fill follows the enabled state, an enabled/disabled color list, and a
 * darker pressed color.
 */
package com.instacart.design.internal

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.instacart.design.R

internal object Utils {
  val horizontalMarginRes = R.dimen.ds_space_4
  val verticalMarginRes = R.dimen.ds_button_internal_vertical_margin

  /**
   * Uses one horizontal margin for left and right and one vertical margin for top and bottom.
   */
  fun applyComponentMargins(ctx: Context, lp: FrameLayout.LayoutParams) {
    val verticalInternalMargin = ctx.resources.getDimensionPixelSize(verticalMarginRes)
    val horizontalInternalMargin = ctx.resources.getDimensionPixelSize(horizontalMarginRes)

    lp.setMargins(
      horizontalInternalMargin,
      verticalInternalMargin,
      horizontalInternalMargin,
      verticalInternalMargin
    )
  }

  fun createButtonDrawable(
      @ColorInt color: Int, radius: Float, @ColorInt rippleColor: Int, @ColorInt disabledColor: Int
  ): RippleDrawable {
    val background = StateListDrawable()
    val enabledDrawable = roundRectDrawable(radius, color)
    val disabledDrawable = roundRectDrawable(radius, disabledColor)
    background.addState(intArrayOf(android.R.attr.state_enabled), enabledDrawable)
    // The empty state set matches any state. It must be added after the enabled entry, because a
    // state list uses the first match and would otherwise never show the enabled drawable.
    background.addState(intArrayOf(), disabledDrawable)
    return RippleDrawable(ColorStateList.valueOf(rippleColor), background, null)
  }

  fun enabledColorStateList(view: View, enabledOptionRes: Int, disabledOptionRes: Int): ColorStateList {
    val states = arrayOf(
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf(-android.R.attr.state_enabled),
    )
    val colors = intArrayOf(
        ContextCompat.getColor(view.context, enabledOptionRes),
        ContextCompat.getColor(view.context, disabledOptionRes)
    )
    return ColorStateList(states, colors)
  }

  fun pressedColor(@ColorInt color: Int): Int {
    val hsvBg = FloatArray(3)
    Color.colorToHSV(color, hsvBg)
    // Scales the HSV value to 60%, so a value of 1.0 becomes 0.6. This darkens the color while
    // keeping its hue and saturation.
    hsvBg[2] = 0.6f * hsvBg[2]
    return Color.HSVToColor(hsvBg)
  }

  internal fun roundRectDrawable(radius: Float, @ColorInt color: Int): ShapeDrawable {
    // The eight radii are x/y pairs for the four corners, all equal here.
    val outerRadius = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    val rr = RoundRectShape(outerRadius, null, null)
    val drawable = ShapeDrawable(rr)
    // The SRC_IN filter fills the shape's pixels with the given color whatever the paint's own
    // color is.
    drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    return drawable
  }
}
