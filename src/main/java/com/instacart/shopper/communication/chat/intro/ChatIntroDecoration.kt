/*
 * Insets each RecyclerView item by the shared spacing dimension on its left, top and bottom. The
 * right inset is added only after the last item, so the edge gets space and neighbours are split
 * by one left gap.
 */
package com.instacart.shopper.communication.chat.intro

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvaren.coreui.R

class ChatIntroDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val spacing = view.resources.getDimensionPixelSize(R.dimen.is_spacing)
        outRect.apply {
            left = spacing
            top = spacing
            bottom = spacing
            // With 3 items, only the view at adapter position 2 passes 3 == 2 + 1; with no adapter
            // the left side is null, so the right inset stays 0.
            right = if (parent.adapter?.itemCount == parent.getChildAdapterPosition(view) + 1) spacing else 0
        }
    }
}
