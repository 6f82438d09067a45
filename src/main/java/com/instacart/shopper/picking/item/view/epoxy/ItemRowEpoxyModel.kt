/*
 * Shows one order item as an Epoxy list row, handing the item and its selection callback to the
 * row view and hiding the status view.
 */
package com.instacart.shopper.picking.item.view.epoxy

import androidx.core.view.isVisible
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.epoxy.EpoxyBindingModel
import com.instacart.shopper.picking.item.view.ItemData
import com.instacart.shopper.picking.item.view.epoxy.databinding.ItemRowEpoxyBinding

data class ItemRowEpoxyModel(
    val item: ISItem,
    val isOriginalOfReplacedItem: Boolean = false,
) : EpoxyBindingModel<ItemRowEpoxyBinding>(
    R.layout.item_row_epoxy,
    ItemRowEpoxyBinding::bind
) {
    /**
     * Declared outside the constructor, so it is left out of equals and hashCode; assign it before
     * bind, which reads it at bind time.
     */
    var onItemSelected: (() -> Unit)? = null

    override fun bind(binding: ItemRowEpoxyBinding) {
        binding.itemStatus.isVisible = false
        binding.item.withItem(
            ItemData(
                item,
                onItemSelected
            )
        )
    }
}
