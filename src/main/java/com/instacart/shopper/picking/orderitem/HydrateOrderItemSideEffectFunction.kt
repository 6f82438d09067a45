package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * The replacements are loaded and stored for their side effect; the fetched item's result is
 * passed on once they are.
 */
internal class HydrateOrderItemSideEffectFunction(
    private val result: ISResultData<ISOrderItem>
) : Function<ISOrderItemReplacementsPayload, SingleSource<ISResultData<ISOrderItem>>> {
    override fun apply(replacements: ISOrderItemReplacementsPayload): SingleSource<ISResultData<ISOrderItem>> =
        Single.just(result)
}
