/*
 * Helpers shared by the selector views: one loads a drawable tinted by enabled and checked state,
 * the other publishes a checkable view's checked flag to accessibility.
 */
package com.instacart.design.selectors.internal

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Checkable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.instacart.design.R
import com.instacart.design.view.getThemedColor
import com.instacart.design.view.setAccessibilityNodeInfo

internal fun prepareDrawable(
    @DrawableRes resId: Int,
    view: View
): Drawable? {
    // Returns null when the resource yields no drawable.
    val drawable = ContextCompat.getDrawable(view.context, resId)?.apply {
        val color = IntArray(3).apply {
            this[0] = view.getThemedColor(R.attr.ds_brand_primary_regular)
            this[1] = ContextCompat.getColor(view.context, R.color.ds_interactive_unselected)
            this[2] = ContextCompat.getColor(view.context, R.color.ds_interactive_disabled)
        }

        // ColorStateList uses the first matching row, so the enabled-and-checked row must precede
        // the plain enabled row. A checked enabled view gets the brand color, an unchecked enabled
        // one gets the unselected color, and a disabled one gets the disabled color, matching
        // color indices 0 to 2.
        val state = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        setTintList(ColorStateList(state, color))
    }
    return drawable
}

// Reports the view as checkable, with its current checked state, to accessibility services.
internal fun <T> T.setupForAccessibility() where T : View, T : Checkable {
    setAccessibilityNodeInfo { _, info ->
        info.isCheckable = true
        info.isChecked = isChecked
    }
}
