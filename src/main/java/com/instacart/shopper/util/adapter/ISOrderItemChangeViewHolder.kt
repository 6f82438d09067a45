/*
 * Binds one order-item row that shows an item next to its replacement, picking the replacement and
 * its quantity from the item's latest change record, its substitute and its status. setAdapterItem
 * stores the bound ISOrderItem in a field that the click listener set up in init reads. Taps
 * before the first bind therefore send nothing, and later taps send an ISOrderItemSelectedEvent to
 * the optional consumer. The chosen values, the customer details and the batch size go into
 * ISOrderItemDoubleView.populate, and then fading, location and check state are applied.
 */
package com.instacart.shopper.util.adapter

import android.view.View
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.util.view.item.ISOrderItemDoubleView
import com.telvaren.fulfillment_utils.R
import io.reactivex.rxjava3.functions.Consumer

class ISOrderItemChangeViewHolder(
    view: View,
    eventReceiver: Consumer<ISOrderItemSelectedEvent>?,
    private val mKeepCheckAlignment: Boolean,
) : ISBaseViewHolder(view) {

    companion object {
        val LAYOUT_ID = R.layout.view_order_item_double
    }

    private val orderItemView = view as ISOrderItemDoubleView
    private var orderItem: ISOrderItem? = null

    init {
        orderItemView.setOnClickListener {
            orderItem?.let { orderItem ->
                eventReceiver?.let { eventReceiver ->
                    eventReceiver.accept(ISOrderItemSelectedEvent(orderItem))
                }
            }
        }
    }

    override fun setAdapterItem(item: ISBaseAdapterItem) {
        val data = (item as ISOrderItemChangeAdapterItem).data
        val batch = data.batch
        val orderItem = data.orderItem
        this.orderItem = orderItem
        val latestOrderItemChange = orderItem.lastOrderItemChange
        // These keep their defaults of null and -1.0 in two cases: there is no change record and
        // no substitute, or a change exists and the status is TO_REFUND.
        var replaceItem: ISItem? = null
        var quantity = -1.0

        // unchanged
        if (latestOrderItemChange == null) {
            // With no change record, any substitute is shown. Its quantity is the delivered weight
            // when the substitute uses weight as its unit, and the delivered count otherwise.
            replaceItem = orderItem.substitute
            replaceItem?.let {
                quantity = if (it.useWeightAsUnit()) {
                    // This reads the field assigned above, so it is the same orderItem.
                    this.orderItem!!.deliveredWeightSafe
                } else {
                    this.orderItem!!.deliveredQuantitySafe
                }
            }
        } else {
            // For a change that is not a refund, a REPLACED item takes its delivered weight or
            // count as in the substitute case. Any other status uses the quantity stored on the
            // change itself.
            if (orderItem.status != ISOrderItem.OrderItemStatus.TO_REFUND) {
                replaceItem = latestOrderItemChange.item
                if (orderItem.status == ISOrderItem.OrderItemStatus.REPLACED) {
                    quantity = if (replaceItem.useWeightAsUnit()) {
                        this.orderItem!!.deliveredWeightSafe
                    } else {
                        this.orderItem!!.deliveredQuantitySafe
                    }
                } else {
                    quantity = latestOrderItemChange.quantity
                }
            }
        }

        orderItemView.showPriceInformation()
        // This is the number of deliveries in the batch, not the number of items.
        val totalItems = batch.orderDeliveries.size
        val order = data.delivery
        val batchRank = order.batchRank
        // This throws a NullPointerException if the delivery has no user.
        val firstName = order.user!!.firstName
        val customerImage = order.user!!.avatarUrl
        val customerInitials = order.user!!.initials
        orderItemView.populate(
            totalItems,
            batchRank,
            firstName,
            customerImage,
            customerInitials,
            orderItem,
            replaceItem,
            quantity
        )
        // This passes false only for TO_REFUND and true for every other status.
        orderItemView.fadeContent(ISOrderItem.OrderItemStatus.TO_REFUND != orderItem.status)
        val item = orderItem.item
        orderItemView.setNFCLocation(item.locationName, item.locationColorHex)
        orderItemView.setIsCheckable(data.isSelectable, mKeepCheckAlignment)
        orderItemView.setIsChecked(data.isSelected)
    }
}
