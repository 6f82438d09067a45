/*
 * Draws a popup backed by a rounded drawable that is given an arrow width and top offset, starting
 * white; setBackGroundColor swaps in a new drawable with the same fixed geometry and the given
 * colour.
 */
package com.garsavex.sdk.views.autoselfie.popup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.garsavex.sdk.internal.RoundedBackgroundDrawable

internal class PopupView : ConstraintLayout {
    private val cornerRadius: Float = 10f
    private val arrowWidth: Int = 80
    private val topOffset: Int = 35
    private val defaultColor: Int

    init {
        defaultColor = Color.WHITE
        setBackGroundColor(defaultColor)
        // Pushes content down by the same topOffset given to the drawable, added once on top of
        // any existing top padding.
        setPadding(paddingLeft, paddingTop + topOffset, paddingRight, paddingBottom)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setBackGroundColor(color: Int) {
        background = RoundedBackgroundDrawable(
            color,
            cornerRadius,
            arrowWidth,
            topOffset
        )
    }
}
