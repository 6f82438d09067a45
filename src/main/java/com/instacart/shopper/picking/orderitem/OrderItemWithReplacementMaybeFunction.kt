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
        // The stored replacements are read first; missing ones are fetched and saved.
        return Observable.defer(
            InStorePickingOrderItemRepoImpl.OrderItemReplacementsSupplier(
                orderItem,
                repo.inStorePickingOrderItemRepo.get() as InStorePickingOrderItemRepoImpl
            )
        ).firstElement()
            .map(OrderItemWithReplacementsFunction(orderItem))
    }
}
