package com.instacart.shopper.picking.bagscan.epoxy

import android.widget.ImageView
import androidx.annotation.DrawableRes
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

        // Clips drawing to the view's outline, so the image stays inside shapes such as rounded
        // corners.
        view.clipToOutline = true

        // A null scaleType keeps whatever scale type the view already has.
        if (scaleType != null) {
            view.scaleType = scaleType
        }
        view.setImageResource(image)
    }
}
