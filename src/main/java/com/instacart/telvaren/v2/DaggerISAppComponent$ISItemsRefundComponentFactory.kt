package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.checkout.CheckoutProcessResponse
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.functions.Function

class `DaggerISAppComponent$ISItemsRefundComponentFactory`(
    @JvmField val iSAppComponentImpl: Any
) : Function<Any, Any> {
    // Copies the held delivery with the checkout process taken from the first value of the pair.
    override fun apply(t: Any): Any {
        // Throws ClassCastException unless the input is a Pair whose first value is an
        // ISCheckoutProcess. The second value of the pair is never read.
        val checkoutProcessResponse = (t as Pair<*, *>).first as ISCheckoutProcess

        // Only checkoutProcess is replaced; every other field of the held delivery is carried into
        // the copy unchanged.
        val refundDelivery =
            (iSAppComponentImpl as ISOrderDelivery).copy(checkoutProcess = checkoutProcessResponse)

        return CheckoutProcessResponse(refundDelivery)
    }

    companion object {
        /**
         * Both "delivery_id" and "order_delivery_id" carry the same value, item.orderDeliveryId.
         */
        @JvmStatic
        fun itemRefundEvent(batchId: Long, item: ISOrderItem, from: String) =
            AnalyticsEvent(
                name = "suggest.replacement",
                from = from,
                props =
                mapOf(
                    "shopper_order_item_id" to item.id,
                    "order_item_id" to item.orderItemId,
                    "delivery_id" to item.orderDeliveryId,
                    "order_delivery_id" to item.orderDeliveryId,
                    "batch_id" to batchId
                )
            )
    }
}
