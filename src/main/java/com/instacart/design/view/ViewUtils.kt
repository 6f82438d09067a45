/*
 * Extension helpers for reading theme colors, wiring click listeners, applying text colors and
 * customizing accessibility nodes on views, plus an object that forwards to two of them.
 */
package com.instacart.design.view

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.instacart.design.atoms.TextColor
import com.instacart.design.selectors.Switch

fun View.getThemedColor(
    @AttrRes attrColor: Int
): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attrColor, typedValue, true)
    // With resolveRefs true, references are followed, so for a color attribute data holds the
    // final color value.
    return typedValue.data
}

fun Switch.isLayoutRtl() = layoutDirection == View.LAYOUT_DIRECTION_RTL

fun View.setOnClick(action: (() -> Unit)?) {
    val clickListener = if (action != null) {
        View.OnClickListener { action() }
    } else null
    setOnClickListener(clickListener)
    // Set after the listener because setOnClickListener marks the view clickable even when given
    // null; this leaves a view with no action non-clickable.
    isClickable = clickListener != null
}

fun TextView.setTextColor(textColor: TextColor) {
    setTextColor(textColor.colorStateList(this))
}

/**
 * Lets block adjust the accessibility node this view reports, after the default values are set.
 */
fun View.setAccessibilityNodeInfo(block: (host: View, info: AccessibilityNodeInfoCompat) -> Unit) {
    // This replaces any accessibility delegate already set on the view.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            block(host, info)
        }
    })
}

/**
 * The click and text colour helpers for callers that name them through ViewUtils.
 */
object ViewUtils {
    fun setOnClick(view: View, action: (() -> Unit)?) = view.setOnClick(action)

    fun setTextColor(view: TextView, textColor: TextColor) = view.setTextColor(textColor)
}
