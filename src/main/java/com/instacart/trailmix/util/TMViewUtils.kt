/*
 * Helpers that set some margins or paddings of a view while keeping the others as they are.
 */
package com.instacart.trailmix.util

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

/**
 * start and end are passed to setMargins as its left and right margins; top and bottom are kept,
 * and nothing happens without MarginLayoutParams.
 */
fun setMarginDefaults(view: View, start: Int, end: Int) {
    val marginLayoutParams = view.layoutParams as? MarginLayoutParams
    val top = marginLayoutParams?.topMargin ?: 0

    val bottom = (view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0

    (view.layoutParams as? MarginLayoutParams)?.apply {
        setMargins(start, top, end, bottom)
        view.layoutParams = this
    }
}

/**
 * Defaults keep the current values, so callers pass only the sides they change; bottom padding is
 * always kept.
 */
fun setPaddingRelativeDefaults(view: View, start: Int = view.paddingStart, top: Int = view.paddingTop, end: Int = view.paddingEnd) {
    view.setPaddingRelative(start, top, end, view.paddingBottom)
}
