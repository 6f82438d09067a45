/*
 * Binds a prescription row that shows the item image, a numbered prescription label, the product
 * code and a status layout. The label number is the item's position among the delivery's rx order
 * items, counting from one.
 */
package com.instacart.shopper.util.adapter

import android.view.View
import coil.load
import com.instacart.shopper.core.utils.android.ext.setTextIfDifferent
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.imageUrlSafe
import com.telvaren.fulfillment_utils.R
import com.telvaren.fulfillment_utils.databinding.ViewRxOrderItemBinding
import io.reactivex.rxjava3.functions.Consumer

class ISRxOrderItemViewHolder(
    private val view: View,
    private val eventReceiver: Consumer<ISOrderItemSelectedEvent>?,
) : ISBaseViewHolder(view) {

    companion object {
        val LAYOUT_ID = R.layout.view_rx_order_item
    }

    private val binding: ViewRxOrderItemBinding = ViewRxOrderItemBinding.bind(view)

    override fun setAdapterItem(item: ISBaseAdapterItem) {
        val data = item.data as ISOrderItemAdapterData

        // The listener is replaced on each bind so that it captures the current data.
        view.setOnClickListener {
            eventReceiver
                ?.run {
                    accept(ISOrderItemSelectedEvent(data.orderItem))
                }
        }

        val rxItems: List<ISOrderItem> = data.delivery.rxOrderItems()
        val orderItem = data.orderItem
        // This is -1 when the item is not among the rx items, so the label number becomes 0.
        val index = rxItems.indexOf(orderItem)
        binding.rxItemRow.run {
            startImage1.load(orderItem.item.imageUrlSafe())
            startLabel1.setTextIfDifferent(view.resources.getString(R.string.text_prescription_post_arg_1, (index + 1).toString()))
            startLabel2.setTextIfDifferent(orderItem.itemProductCode())
        }
        binding.orderItemStatusLayout.setStatus(orderItem)
    }
}
