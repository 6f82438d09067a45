/*
 * Gives a view a rounded-rectangle outline inset from its edges by the padding rect. setOutline is
 * a shortcut that installs a new provider on a view.
 */
package com.instacart.design.view.outlines

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline provider with rounded corners and internal padding.
 */
internal class RoundedRectOutlineProvider(
    private val padding: Rect,
    private val radius: Float
) : ViewOutlineProvider() {

    companion object {
        /**
         * The default with no padding makes the outline fill the whole view.
         */
        private val ZERO_RECT = Rect(0, 0, 0, 0)

        fun setOutline(view: View, radius: Float, padding: Rect = ZERO_RECT) {
            view.outlineProvider = RoundedRectOutlineProvider(padding, radius)
        }
    }

    /**
     * Bounds come from the view's current size on each call; with width 100 and right padding 8,
     * the right edge is 92.
     */
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(
            padding.left,
            padding.top,
            view.width - padding.right,
            view.height - padding.bottom,
            radius
        )
    }
}
