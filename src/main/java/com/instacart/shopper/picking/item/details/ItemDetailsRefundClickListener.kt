/*
 * Dialog click handler that, whichever button fired it, refunds the shown order item through the
 * controller the activity builds from this item's data.
 */
package com.instacart.shopper.picking.item.details

import android.content.DialogInterface
import com.instacart.shopper.picking.utils.OrderItemAction

class ItemDetailsRefundClickListener(
    private val activity: ItemDetailsActivity,
    private val data: ItemDetailsData
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.markFoundController(data).refundOrderItem(activity, data.orderItem.id, OrderItemAction.REFUNDED)
    }
}
