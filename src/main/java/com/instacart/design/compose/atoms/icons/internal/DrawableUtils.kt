/*
 * Converts dp sizes to pixels and loads drawable resources as square Drawables whose bounds are
 * already set.
 */
package com.instacart.design.compose.atoms.icons.internal

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.roundToInt

internal fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

internal fun idsInternalDrawableResToDrawable(context: Context, @DrawableRes resId: Int, sizeDp: Int?): Drawable {
  return AppCompatResources.getDrawable(context, resId)!!.apply {
    // A null size falls back to 24dp. For example, at density 2.625, 24dp becomes 63px, used for
    // both width and height.
    val sizePx = dpToPx(sizeDp ?: 24, context)
    setBounds(0, 0, sizePx, sizePx)
  }
}
