/*
 * Renders one order item as a card in an Epoxy list through a view-binding model. Each bind turns
 * the ISItem into a FulfillmentItemView.RenderModel. That model holds a square network image, the
 * formatted name and size, an NFC location built from the item's location name and hex colour, and
 * an optional location label. The model is then handed to the card, and the note and status views
 * are hidden.
 */
package com.instacart.shopper.picking.item.view.epoxy

import android.graphics.Color
import androidx.core.view.isVisible
import com.instacart.design.R.color
import com.instacart.design.atoms.ResourceColor
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.imageUrlSafe
import com.instacart.shopper.epoxy.EpoxyBindingModel
import com.instacart.shopper.ids.shopper.R.dimen
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView
import com.instacart.shopper.picking.item.view.epoxy.databinding.ItemCardEpoxyBinding
import com.instacart.shopper.picking.utils.R.drawable
import com.instacart.shopper.picking.utils.formattedDisplaySize
import com.instacart.shopper.picking.utils.getFormattedDisplayName
import com.telvaren.coreui.design.Source
import com.telvaren.coreui.design.SquareImage

/**
 * As a data class, equality and hashCode cover only item and withItemStatus.
 */
data class ItemCardModelEpoxyModel(
    val item: ISItem,
    val withItemStatus: Boolean = false
) : EpoxyBindingModel<ItemCardEpoxyBinding>(
    R.layout.item_card_epoxy,
    ItemCardEpoxyBinding::bind
) {

    override fun bind(binding: ItemCardEpoxyBinding) {
        val itemView = binding.item
        // Stays empty when locationName is null, so such items render with no labels.
        val labels = mutableListOf<FulfillmentItemView.LabelLayout.DynamicLabel>()
        val orderItem = item

        if (orderItem != null) {
            orderItem.locationName?.let { label ->
                labels += FulfillmentItemView.LabelLayout.DynamicLabel(
                    label,
                    null,
                    ResourceColor(color.ds_content_primary)
                )
            }
        }
        
        val image = Source.Network(
            orderItem.imageUrlSafe(),
            drawable.picking_item_image_placeholder
        )

        // A locationColorHex that Color.parseColor cannot read throws IllegalArgumentException, so
        // bind fails for that item; a null hex passes null as the colour.
        val renderModel = FulfillmentItemView.RenderModel(
            SquareImage(
                image,
                dimen.fulfillment_item_image_size,
            ),
            orderItem.getFormattedDisplayName(),
            orderItem.formattedDisplaySize(
                itemView.currencyUtil,
                itemView.resources,
                0.0,
            ),
            FulfillmentItemView.NFCLocation(
                orderItem.locationName,
                orderItem.locationColorHex?.let(Color::parseColor),
            ),
            labels,
        )

        itemView.binding.run {
            itemCard.setConfiguration(renderModel)
            customerNote.isVisible = false
        }
        // The outer status view is hidden on every bind.
        binding.itemStatus.isVisible = false
    }
}
