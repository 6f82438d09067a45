/*
 * Item decoration that draws the divider just below each visible child, spanning the list's width
 * inside its horizontal padding. Children tagged true under is_skip_vertical_divider get no
 * divider, nor does the last adapter item, and a null divider draws nothing.
 */
package com.telvaren.coreui.views

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.telvaren.coreui.R

public class ISDividerBottomDecoration : RecyclerView.ItemDecoration() {
    public var divider: Drawable? = null

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        (0 until childCount).forEach { i ->
            val child = parent.getChildAt(i)
            val itemPos: Int = parent.getChildAdapterPosition(child)
            val skipDivider: Boolean = child.getTag(R.id.is_skip_vertical_divider) as Boolean? ?: false

            // Example: with itemCount 5, only positions 0 to 3 get a divider.
            if (!skipDivider && itemPos < state.itemCount - 1) {
                val top = child.bottom
                val bottom: Int = child.bottom + (divider?.intrinsicHeight ?: 0)
                divider?.let {
                    it.setBounds(left, top, right, bottom)
                    it.draw(canvas)
                }
            }
        }
    }
}
