package com.telvaren.coreui.views

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds [sizePx] of space before the first item of a vertical list.
 */
class ItemDecorationStartOffset(private val sizePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = sizePx
    }
}

/**
 * Adds [sizePx] of space after the last item of a vertical list; given a drawable, the space is
 * the drawable's height.
 */
class ItemDecorationEndOffset(private val sizePx: Int) : RecyclerView.ItemDecoration() {
    constructor(drawable: Drawable?) : this(drawable?.intrinsicHeight ?: 0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) outRect.bottom = sizePx
    }
}

/**
 * Draws [mDivider] between the items of a vertical list, across the list's padded width.
 */
class ItemDecorationDivider : RecyclerView.ItemDecoration() {
    var mDivider: Drawable? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = mDivider?.intrinsicHeight ?: 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            divider.setBounds(left, child.bottom, right, child.bottom + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
