package com.instacart.design.internal

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape

/**
 * A ShapeDrawable without a size of its own, so a view it is set on stretches it over the whole
 * view; a size set through setIntrinsicWidth or setIntrinsicHeight still wins.
 */
internal class FillViewShapeDrawable(shape: Shape) : ShapeDrawable(shape) {
    private var hasIntrinsicWidth = false
    private var hasIntrinsicHeight = false

    override fun setIntrinsicWidth(width: Int) {
        hasIntrinsicWidth = true
        super.setIntrinsicWidth(width)
    }

    override fun setIntrinsicHeight(height: Int) {
        hasIntrinsicHeight = true
        super.setIntrinsicHeight(height)
    }

    override fun getIntrinsicWidth(): Int = if (hasIntrinsicWidth) super.getIntrinsicWidth() else -1

    override fun getIntrinsicHeight(): Int = if (hasIntrinsicHeight) super.getIntrinsicHeight() else -1
}
