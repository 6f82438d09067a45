/*
 * Turns a text badge into a ShapeDrawable whose text size and intrinsic bounds come from its badge
 * type. The type's sp and dp values are converted to whole pixels with system display metrics.
 */
package com.instacart.shopper.picking.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ShapeDrawable
import android.util.TypedValue
import com.instacart.shopper.data.Badge

fun Badge.DrawableTextBadge.drawable(context: Context): ShapeDrawable {
    val drawable = ShapeDrawable(
        DrawableTextShape(
            context,
            this,
            getPixels(badgeType.textSize, TypedValue.COMPLEX_UNIT_SP).toFloat()
        )
    )
    drawable.intrinsicHeight = getPixels(badgeType.height, TypedValue.COMPLEX_UNIT_DIP)
    drawable.intrinsicWidth = getPixels(badgeType.width, TypedValue.COMPLEX_UNIT_DIP)
    return drawable
}

/**
 * Uses system metrics rather than a Context's, and toInt truncates, so 10.5dp at density 1.5
 * (15.75px) becomes 15.
 */
fun getPixels(value: Float, unit: Int): Int {
    return TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics).toInt()
}
