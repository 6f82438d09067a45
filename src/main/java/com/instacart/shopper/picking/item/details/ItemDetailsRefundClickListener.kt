package com.instacart.shopper.picking.item.details

import android.content.DialogInterface

class ItemDetailsRefundClickListener(
    private val activity: ItemDetailsActivity,
    private val data: ItemDetailsData
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any button refunds the item, because `which` is never checked.
        activity.markFoundController(data).refundOrderItem(activity, data.orderItem.id)
    }
}
