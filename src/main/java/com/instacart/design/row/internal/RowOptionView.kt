/*
 * Tracks the single view placed inside an option container, along with the container's height.
 * clear resets the height to WRAP_CONTENT and removes the current view. updateParams is stored for
 * callers to adjust the option's margins.
 */
package com.instacart.design.row.internal

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout

class RowOptionView(
    internal val container: FrameLayout,
    internal val updateParams: (MarginLayoutParams) -> Unit
) {

    internal var optionView: View? = null

    fun clear() {
        setLineHeight(null)
        optionView?.let(container::removeView)
        optionView = null
    }

    val height: Int
        get() {
            // Reads the option view's own layout height: 0 when no view is set, and a negative
            // constant when it uses WRAP_CONTENT or MATCH_PARENT.
            return (optionView?.layoutParams as? MarginLayoutParams)?.height ?: 0
        }

    fun setLineHeight(lineHeight: Int?) {
        // A null value restores WRAP_CONTENT. The assignment is skipped when the height is
        // unchanged.
        val height = lineHeight ?: WRAP_CONTENT
        with(container) {
            if (layoutParams.height != height) {
                layoutParams.height = height
            }
        }
    }
}
