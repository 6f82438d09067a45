package com.instacart.design.view.outlines

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * An oval outline filling the view's bounds.
 */
internal class OvalOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setOval(0, 0, view.width, view.height)
    }
}
