package com.instacart.design.inputs.internal

import android.graphics.Canvas
import android.widget.TextView

/**
 * Draws an input's hint, expanded in the empty field or collapsed above the text, and animates
 * between the two.
 */
internal interface HintDrawer {
    fun setHint(hint: String)

    fun onLayout(editText: TextView)

    fun setEnabled(enabled: Boolean)

    fun draw(canvas: Canvas)

    fun expand()

    fun collapse()

    fun clearAnimations()
}
