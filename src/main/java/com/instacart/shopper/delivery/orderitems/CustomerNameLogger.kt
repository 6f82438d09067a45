/*
 * Passes the order items through unchanged, bundled with the customer name held by the
 * GetDeliveryItemsImpl and the flag given at construction, as the Triple that TranslationJoiner
 * consumes. An empty name only logs an error; the items still go on.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.log.legacy.Timber
import io.reactivex.rxjava3.functions.Function

internal class CustomerNameLogger(
    private val impl: GetDeliveryItemsImpl,
    private val hasMpiHackingEnabled: Boolean
) : Function<
    List<ISOrderItem>,
    Triple<List<ISOrderItem>, String, Boolean>
    > {

    override fun apply(
        orderItems: List<ISOrderItem>
    ): Triple<List<ISOrderItem>, String, Boolean> {
        if (impl.customerName.isEmpty()) {
            Timber.tag("DeliveryItemsProto").e(
                "The customer name is empty for batchId: ${impl.batchId} and delivery ${impl.deliveryId}"
            )
        }
        return Triple(orderItems, impl.customerName, hasMpiHackingEnabled)
    }
}
