/*
 * Draws one cycle count item in a FulfillmentItemView inflated from the product_item layout. bind
 * turns the item's product image, name and size, plus its location name and color, into a single
 * RenderModel. It hands that model to the view in one setConfiguration call.
 */
package com.instacart.shopper.automate.cyclecounts.report

import com.instacart.design.R
import com.instacart.shopper.automate.cyclecounts.impl.R as ImplR
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.shopper.R as ShopperR
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView
import com.telvaren.coreui.design.Source
import com.telvaren.coreui.design.SquareImage

/**
 * Epoxy model that binds a [CycleCountItem] to the [FulfillmentItemView]
 */
class CycleCountItemEpoxyModel(
    val item: CycleCountItem
) : EpoxyViewModel<FulfillmentItemView>(ImplR.layout.product_item) {

    override fun bind(view: FulfillmentItemView) {
        super.bind(view)
        // product may be null. The image URL and title then fall back to empty strings, and the
        // subtitle stays null.
        val product = item.product

        view.setConfiguration(
            FulfillmentItemView.RenderModel(
                image = SquareImage(
                    Source.Network(
                        product?.imageUrl ?: "",
                        R.drawable.ds_placeholder_circle
                    ),
                    ShopperR.dimen.fulfillment_item_image_size
                ),
                title = product?.displayName ?: "",
                subtitle = product?.displaySize,
                nfcLocation = FulfillmentItemView.NFCLocation(
                    item.location?.name,
                    item.location?.color
                )
            )
        )
    }
}
