package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

/**
 * Emits the order item held by the optional, or completes empty when there is none
 */
object OrderItemMaybeFunction : Function<ISOptional<ISOrderItem>, Maybe<ISOrderItem>> {
    /**
     * Absence becomes an empty Maybe rather than a null, so downstream steps only receive present
     * items.
     */
    override fun apply(optional: ISOptional<ISOrderItem>): Maybe<ISOrderItem> {
        if (optional.isPresent) {
            return Maybe.just(optional.value())
        }
        return Maybe.empty()
    }
}
