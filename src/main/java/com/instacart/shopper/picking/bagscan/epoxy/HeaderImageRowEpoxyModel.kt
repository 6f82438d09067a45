/*
 * Binds a header ImageView inflated from the header_image_row layout, showing either a drawable
 * resource or an image fetched by URL through Coil. As a data class, two rows with equal image,
 * URL and scale type compare equal.
 */
package com.instacart.shopper.picking.bagscan.epoxy

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.load
import com.instacart.design.R as DesignR
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.picking.bagscan.impl.R

data class HeaderImageRowEpoxyModel(
    @DrawableRes val image: Int = DesignR.drawable.ds_placeholder_square,
    val imageUrl: String? = null,
    val scaleType : ImageView.ScaleType? = null
) : EpoxyViewModel<ImageView>(R.layout.header_image_row) {

    override fun bind(view: ImageView) {
        super.bind(view)

        // Clips drawing to the view's outline, so the image takes the shape that the view's
        // outline provider gives it.
        view.clipToOutline = true

        // A null scaleType leaves the scale type the view already has from its layout or an
        // earlier bind.
        if (scaleType != null) {
            view.scaleType = scaleType
        }
        // A non-null imageUrl wins, with image shown while it loads; image alone is used only
        // without one.
        if (imageUrl != null) {
            view.load(imageUrl) { placeholder(image) }
        } else {
            view.setImageResource(image)
        }
    }
}
