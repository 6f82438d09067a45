package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OrderItemWithReplacementMaybeFunction(
    private val repo: ISOrderItemsRepoApiImpl
) : Function<ISOrderItem, MaybeSource<OrderItemWithReplacements>> {

    override fun apply(orderItem: ISOrderItem): MaybeSource<OrderItemWithReplacements> {
        // defer holds the service call until subscription; firstElement takes only the first
        // emission, completing empty if none arrives.
        return Observable.defer {
            // Replacements are requested for this item's product only.
            repo.storePickingReplacementService.get().getReplacements(
                orderDeliveryId = orderItem.orderDeliveryId,
                productIds = listOf(ProductId(orderItem.productId)).toNonEmptyListOrNull()
            ).toObservable()
        }.firstElement()
            .map(OrderItemWithReplacementsFunction(orderItem))
    }
}
