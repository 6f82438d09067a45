/*
 * Epoxy model for a shimmer loading rectangle; when height is given it is a dimension resource id,
 * resolved to pixels and set as the view's layout height, and otherwise the layout's own height
 * stays.
 */
package com.instacart.shopper.ids.epoxy.models

import com.instacart.design.organisms.loading.ShimmerFrameLayout
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.telvaren.coreui.R

data class ShimmerLoadingRectangleEpoxyModel(
    val height: Int? = null
    ) : EpoxyViewModel<ShimmerFrameLayout>(R.layout.loading_rectangle) {

    override fun bind(view: ShimmerFrameLayout) {
        super.bind(view)
        if (height != null) {
            val params = view.layoutParams
            params.height = view.resources.getDimensionPixelSize(height)
            view.layoutParams = params
        }
    }
}
