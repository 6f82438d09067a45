/*
 * Maps the loaded parent order item to an effect that starts the PartialReplacement flow for it.
 * The batch and delivery ids come from ItemDetailsVM.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ChooseDifferentReplacementMapper(
    private val outer: ItemDetailsVM
): Function<ISOptional<ISOrderItem?>, Observable<ItemDetailsResult>> {
    override fun apply(orderItemOptional: ISOptional<ISOrderItem?>): Observable<ItemDetailsResult> {
        with(outer) {
            // An empty optional means no parent item was found, and the stream then completes with
            // no result instead of failing.
            val orderItem = orderItemOptional.value ?: return Observable.empty()
            val flow = FlowType.PartialReplacement

            return Observable.just(ItemDetailsResult.Effect(
                ItemDetailsEffect.StartFlow(
                    itemIdentifier = ItemIdentifier(
                        batchId = batchIdValue,
                        deliveryId = deliveryId,
                        orderItemId = orderItem.id
                    ),
                    flowType = flow,
                    pickedItem = null
                )
            )) }
    }
}
