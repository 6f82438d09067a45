/*
 * Binds a single order-item row from ISOrderItemAdapterData: customer details, batch size, check
 * state and item location. Clicks send an ISOrderItemSelectedEvent for the item stored at the last
 * bind, and only when a consumer was supplied.
 */
package com.instacart.shopper.util.adapter

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.view.ISOrderItemSingleView
import com.instacart.shopper.picking.view.R
import io.reactivex.rxjava3.functions.Consumer

class ISOrderItemViewHolder(
    private val orderItemView: ISOrderItemSingleView,
    private val eventReceiver: Consumer<ISOrderItemSelectedEvent>?,
    private val keepCheckAlignment: Boolean,
) : ISBaseViewHolder(orderItemView) {

    companion object {
        val LAYOUT_ID = R.layout.view_order_item
    }

    private var orderItem: ISOrderItem? = null

    init {
        // The listener is registered once and reads the orderItem field, so it always reports the
        // most recently bound item.
        itemView.setOnClickListener {
            orderItem?.let { orderItem ->
                eventReceiver?.let { eventReceiver ->
                    eventReceiver.accept(ISOrderItemSelectedEvent(orderItem))
                }
            }
        }
    }

    override fun setAdapterItem(item: ISBaseAdapterItem) {
        // This throws if the adapter item has no data or holds another type.
        val data = item.data!! as ISOrderItemAdapterData
        val orderItem = data.orderItem
        this.orderItem = orderItem
        orderItemView.showPriceInformation()
        val totalItems = data.batch.orderDeliveries.size
        val order = data.delivery
        val batchRank = order.batchRank
        val firstName = order.user!!.firstName
        val customerImage = order.user!!.avatarUrl
        val customerInitials = order.user!!.initials
        orderItemView.populate(
            totalItems,
            batchRank,
            firstName,
            customerImage,
            customerInitials,
            orderItem
        )
        // The large layout is switched off on every bind so a recycled view does not keep an
        // earlier size.
        orderItemView.setLargeSize(false)
        orderItemView.setBackgroundResource(
            when (eventReceiver) {
                // Resource id 0 clears the background, so rows that cannot be clicked show no
                // press feedback.
                null -> 0
                else -> R.drawable.generic_click_selector
            }
        )
        orderItemView.setIsCheckable(data.isSelectable, keepCheckAlignment)
        orderItemView.setIsChecked(data.isSelected)
        orderItem.item.run {
            orderItemView.setNFCLocation(locationName, locationColorHex)
        }
    }
}
