/*
 * Adds bottom spacing and draws horizontal dividers for the action-required list, asking the
 * adapter's needsDividerBottom which rows get a line. The last row gets a large bottom gap. Other
 * rows without a divider get a smaller gap. Rows with a divider get no extra offset and have the
 * line drawn over their bottom edge.
 */
package com.instacart.shopper.checkout.bypass.action_required

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.R.dimen
import com.instacart.shopper.checkout.bypass.failure.impl.R.drawable

class ISPSBypassActionRequiredDecoration(context: ISPSBypassActionRequiredActivity) :
    RecyclerView.ItemDecoration() {
    private val divider = AppCompatResources.getDrawable(context, drawable.divider_horizontal_1px)
    /**
     * Base spacing unit. The last row gets six times this as its gap and other undivided rows get
     * twice it. Dividers are inset by it on both sides.
     */
    private val padding = context.resources.getDimensionPixelSize(dimen.ds_space_20pt)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        // When there is no adapter, itemCount is 0, so itemCount - 1 equals NO_POSITION.
        if (position == itemCount - 1) {
            outRect.bottom += padding * 6
        } else {
            val adapter = parent.adapter

            // Any other adapter type gives null here, which counts as no divider, so the smaller
            // gap is added.
            if ((adapter as? ISPSBypassActionRequiredAdapter)?.needsDividerBottom(position) != true) {
                outRect.bottom += padding * 2
            }
        }
    }

    /**
     * Drawing happens in onDrawOver, so the dividers land on top of the row content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val left = parent.paddingLeft + padding
        val right = parent.width - parent.paddingRight - padding

        (0 until parent.childCount).forEach { i ->
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val adapter = parent.adapter

            if ((adapter as? ISPSBypassActionRequiredAdapter)?.needsDividerBottom(position) == true) {
                // The divider sits just inside the child's bottom edge, over the row rather than
                // in a gap. A missing drawable gives zero height.
                val top = child.bottom - (divider?.intrinsicHeight ?: 0)
                val bottom = child.bottom

                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }
        }
    }
}
