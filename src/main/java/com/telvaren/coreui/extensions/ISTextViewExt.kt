/*
 * Sets drawables from getDrawableWithTint, all with the same tint, into a TextView's left, top and
 * right slots, and keeps whatever drawables already fill the other slots.
 */
package com.telvaren.coreui.extensions

import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

fun TextView.setCompoundDrawablesVector(@DrawableRes left: Int? = null, @DrawableRes right: Int? = null, @DrawableRes top: Int? = null, @ColorRes tintColorRes: Int? = null) {
    val drawables = arrayOf(left, right, top, null)
    // The trailing null makes the loop throw when left, right and top are all null.
    for (i in drawables.indices) {
        if (drawables[i] != null) {
            break
        }
        if (i == drawables.size - 1) {
            throw IllegalArgumentException("At least one parameter MUST be provided")
        }
    }

    // compoundDrawables is ordered left, top, right, bottom, so right goes to index 2.
    val drawable = compoundDrawables
    left?.let { drawable[0] = getDrawableWithTint(it, tintColorRes) }
    top?.let { drawable[1] = getDrawableWithTint(it, tintColorRes) }
    right?.let { drawable[2] = getDrawableWithTint(it, tintColorRes) }
    setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], drawable[2], drawable[3])
}
