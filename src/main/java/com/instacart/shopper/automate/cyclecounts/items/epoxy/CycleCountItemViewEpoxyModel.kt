/*
 * Binds one cycle count item into a ConstraintLayout row for an Epoxy list. The model holds the
 * item, whether it is the last row, and a click callback. bind fills a FulfillmentItemView with
 * the product image, location name and display name, then picks the background, the click handling
 * and the opacity from isLastIndex and the item's state.
 */
package com.instacart.shopper.automate.cyclecounts.items.epoxy

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.design.R as DesignR
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView
import com.instacart.shopper.picking.utils.R as PickingR
import com.telvaren.coreui.design.Source
import com.telvaren.coreui.design.SquareImage

/**
 * isLastIndex only selects the row background, and onClick is attached only when the item is
 * active.
 */
class CycleCountItemViewEpoxyModel(
  val item: CycleCountItem,
  val isLastIndex: Boolean,
  val onClick: () -> Unit
) : EpoxyViewModel<ConstraintLayout>(R.layout.cycle_count_product_item) {
  val itemView: FulfillmentItemView by view(R.id.fulfillment_item_view)

  override fun bind(layout: ConstraintLayout) {
    super.bind(layout)
    // Both branches set a background, so a recycled layout never keeps an earlier row's drawable.
    layout.setBackgroundResource(if (isLastIndex) R.drawable.cycle_count_item_bg else R.drawable.cycle_count_item_middle_bg)
    val product = item.product
    val networkSource = Source.Network(product?.imageUrl.orEmpty(), PickingR.drawable.picking_item_image_placeholder)
    val image = SquareImage(networkSource, DesignR.dimen.ds_space_48pt)
    val renderModel = FulfillmentItemView.RenderModel(image, item.location?.name.orEmpty(), product?.displayName.orEmpty())
    itemView.setConfiguration(renderModel)
    // Only active items are clickable; inactive ones are dimmed.
    val isActive = item.state == CycleCountItem.State.STATUS_ACTIVE
    ViewUtils.setOnClick(layout, if (isActive) onClick else null)
    itemView.alpha = if (isActive) 1f else 0.4f
  }
}
