package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Loads the screen's order item with its replacements (fetched again when not yet synchronized),
 * resolves the item to display, and joins it with the delivery data into [ItemDetailsData].
 */
internal class ItemDetailsVMLoadItemDetailsDataLoad2(
    private val vm: ItemDetailsVM,
) : Function<TrifleIntermediateData, Single<ItemDetailsData>> {

    override fun apply(tripleData: TrifleIntermediateData): Single<ItemDetailsData> =
        vm.orderItemsRepo.orderItemWithReplacementMaybe(vm.orderItemId)
            .toSingle()
            .flatMap(LatestOrderAndReplacementsMapper(vm, vm.orderItemId))
            .flatMap(OrderItemPairMapper(vm, tripleData.onItemNotFoundPickLater, tripleData.workUnitId))
            .map { orderData -> ItemDetailsVMLoadItemDetailsDataLoad3(vm).apply(tripleData, orderData) }
}
