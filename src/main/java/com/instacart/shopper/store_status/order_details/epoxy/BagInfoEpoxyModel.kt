/*
 * Renders one order-status Card as a bag-info row. Binding builds a row of three labels from the
 * card's title and two descriptions, led by a bag icon, and sets it on the info view. It then
 * applies the card's issue and labels as markers in a separate container.
 */
package com.instacart.shopper.store_status.order_details.epoxy

import com.instacart.design.R as DR
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.epoxy.EpoxyBindingModel
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.store.status.impl.databinding.EpoxyBagInfoBinding
import com.instacart.shopper.store_status.applyMarkers

import instacart.fulfillment.public_apis.orders.order_status.v1.Card

data class BagInfoEpoxyModel(
    val card: Card,
) : EpoxyBindingModel<EpoxyBagInfoBinding>(
    layoutId = R.layout.epoxy_bag_info,
    bindingFactory = EpoxyBagInfoBinding::bind,
) {
    override fun bind(binding: EpoxyBagInfoBinding) = with(binding) {
        val textColor = TextColor.PRIMARY
        // The builder takes three text styles and the primary color, and each label below passes
        // that same color explicitly.
        val builder = RowBuilder(
            DR.style.ds_body_large_1,
            DR.style.ds_body_large_2,
            DR.style.ds_body_medium_2,
            textColor,
        )
        // Null card texts become empty strings, so each of the three labels is always given text.
        builder.leading(
            builder.label(card.title.orEmpty(), textColor),
            builder.label(card.description_1.orEmpty(), textColor),
            builder.label(card.description_2.orEmpty(), textColor),
            Row.LeadingOption.Icon(Icons.Bag),
        )
        info.configuration = builder.build("")
        markersContainer.applyMarkers(
            card.issue,
            card.labels,
            markers
        )
    }
}
