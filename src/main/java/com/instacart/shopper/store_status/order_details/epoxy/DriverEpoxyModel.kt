/*
 * Renders an order-status Card as a single driver row whose root view is a RowView from the
 * epoxy_driver layout. addTo rejects a card without a title. bind then fills the row with the
 * title, both descriptions and an icon resolved through idsTransformer, falling back to the car
 * icon.
 */
package com.instacart.shopper.store_status.order_details.epoxy

import com.airbnb.epoxy.EpoxyController
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.proto.iconResource
import com.instacart.shopper.store.status.impl.R
import instacart.fulfillment.public_apis.orders.order_status.v1.Card

data class DriverEpoxyModel(
  val card: Card,
  val idsTransformer: IdsTransformer,
) : EpoxyViewModel<RowView>(R.layout.epoxy_driver) {

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    // Runs after super.addTo, so a null or empty title throws IllegalArgumentException as the
    // model is added.
    require(!card.title.isNullOrEmpty()) { "Some data is missing" }
  }

  override fun bind(rootView: RowView) {
    super.bind(rootView)
    val textColor = TextColor.PRIMARY
    rootView.setConfiguration(
        RowBuilder(
            DesignR.style.ds_body_large_1,
            DesignR.style.ds_body_large_2,
            DesignR.style.ds_body_medium_2,
            textColor,
        ).apply {
          val title = label(card.title.orEmpty(), textColor)
          // Unlike CustomerInfoEpoxyModel, missing descriptions become empty labels here instead
          // of null.
          leading(
              title,
              label(card.description_1.orEmpty(), textColor),
              label(card.description_2.orEmpty(), textColor),
              Row.LeadingOption.Icon(card.icon?.let { idsTransformer.iconResource(it) } ?: Icons.Car))
        }.build(""))
  }
}
