/*
 * Binds one order-item row of the action-required list: it narrows the adapter item to an order
 * item, fills two text labels, widens the image's right padding and loads the item's image with
 * Coil. The labels depend on whether the delivery's refund payload has an entry for this order
 * item. If it does, the row shows the quantity being removed and the refund's display string.
 * Otherwise it shows the delivered units and the item size.
 */
package com.instacart.shopper.checkout.bypass.action_required

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.instacart.shopper.checkout.bypass.failure.impl.R
import com.instacart.shopper.checkout.bypass.failure.impl.databinding.IsBypassactionrequiredRowOrderitemBinding
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.picking.utils.qtyString
import com.instacart.trailmix.TMRow

class ISPSBypassActionRequiredOrderItemVH(
    view: View,
    val currencyUtil: CurrencyUtil
) :
    ISPSBypassActionRequiredVH(view) {
    val binding =
        IsBypassactionrequiredRowOrderitemBinding.bind(view as TMRow)

    companion object {
        val LAYOUT_RES_ID =
            R.layout.is_bypassactionrequired_row_orderitem
    }

    override fun bind(item: ISPSBypassActionRequiredAdapterItem) {
        // The cast throws ClassCastException if the adapter binds any other item variant to this
        // holder, so view types and holders must stay paired.
        item as ISPSBypassActionRequiredAdapterItem.OrderItem
        with(binding.isBypassActionRequiredOrderItemRow) {
            val refundIds = item.delivery.checkoutProcess?.actionRequired?.data?.refundPayload
            // Items with a pending refund show the quantity being removed instead of the delivered units
            if (CollectionExt.isNotEmptyNorNull(refundIds) && refundIds?.any { it.orderItemId == item.orderItem.id } == true) {
                val orderItem = item.orderItem
                val orderItemId = orderItem.id
                // If the payload lists the same order item twice, only the first entry is shown.
                val refundPayload = refundIds?.firstOrNull { it.orderItemId == orderItemId }
                startLabel1.text =
                    refundPayload?.let { refund ->
                        "${orderItem.finalItem.qtyString(refund.quantityToRemove ?: 0.0)} ${orderItem.finalItem.displayName}"
                    }
                        ?: ""
                startLabel2.text = refundPayload?.let { refund ->
                    refund.displayString ?: orderItem.finalItem.displaySize
                }
                    ?: ""
            } else {
                val orderItem = item.orderItem
                startLabel1.text =
                    "${if (orderItem.item.useWeightAsUnit()) item.orderItem.deliveredUnits else item.orderItem.deliveredUnits.toInt()} • ${item.orderItem.finalItem.displayName}"
                startLabel2.text = orderItem.finalItem.displaySize
            }

            // Only the right padding is replaced, so binding the same recycled row again does not
            // make it grow.
            startImage1.setPadding(
                startImage1.paddingLeft,
                startImage1.paddingTop,
                resources.getDimensionPixelSize(com.instacart.design.R.dimen.ds_space_20pt),
                startImage1.paddingBottom
            )

            val imageLoader = Coil.imageLoader(startImage1.context)
            // The request is enqueued asynchronously, and the missing-item drawable shows until
            // the image arrives.
            val request = ImageRequest.Builder(startImage1.context)
                .data(item.orderItem.finalItem.imageUrl)
                .target(startImage1)
                .placeholder(com.instacart.shopper.picking.utils.R.drawable.missing_item)
                .build()
            imageLoader.enqueue(request)
        }
    }
}
