/*
 * Sets the horizontal insets of a RecyclerView carousel: 20pt before the first item, 8pt between
 * items and 20pt after the last item.
 */
package com.instacart.shopper.communication.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.R.dimen

class ISChatCarouselItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed can report -1 here; unless itemCount is 0, that value falls to the
        // else branch and gets the 8pt left inset.
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        // The first matching branch wins, so the first branch also gives a lone item its right inset.
        when (position) {
            0 -> {
                outRect.left = parent.resources.getDimensionPixelSize(dimen.ds_space_20pt)
                if (itemCount == 1) outRect.right = parent.resources.getDimensionPixelSize(dimen.ds_space_20pt)
            }
            // With 3 items, position 2 gets an 8pt left inset and a 20pt right inset, while
            // position 1 gets only the 8pt left inset.
            itemCount - 1 -> {
                outRect.left = parent.resources.getDimensionPixelSize(dimen.ds_space_8pt)
                outRect.right = parent.resources.getDimensionPixelSize(dimen.ds_space_20pt)
            }
            else -> outRect.left = parent.resources.getDimensionPixelSize(dimen.ds_space_8pt)
        }
    }
}
