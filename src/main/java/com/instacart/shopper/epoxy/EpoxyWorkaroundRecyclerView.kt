package com.instacart.shopper.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class EpoxyWorkaroundRecyclerView : SingleContextPoolEpoxyRecyclerView {
    private val attrs: AttributeSet

    /**
     * attrs are kept because createLayoutManager reads the orientation from them later.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        this.attrs = attrs
    }

    /**
     * Sets a fixed size when both width and height are match_parent or 0, and always uses
     * [WorkaroundLinearLayoutManager] with the orientation from the attributes.
     */
    override fun createLayoutManager(): LayoutManager {
        val params = layoutParams
        val layoutManagerProperties: LayoutManager.Properties = LayoutManager.getProperties(context, attrs, 0, 0)
        val orientation = layoutManagerProperties.orientation
        // Fixed size is set only when both dimensions are MATCH_PARENT or 0, meaning the size does
        // not depend on the items.
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT
            || params.width == 0
        ) {
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT
                || params.height == 0
            ) {
                setHasFixedSize(true)
            }
        }

        // Always a vertical or horizontal linear layout from the XML orientation, never reversed.
        return WorkaroundLinearLayoutManager(context, orientation, false)
    }

    /**
     * True when the list shows its start: nothing has been scrolled past.
     */
    fun isAtScrollTop(): Boolean = computeVerticalScrollOffset() == 0
}
