/*
 * Turns an optional order item into a Maybe that emits the item when present and completes empty
 * when absent, so steps chained after it do not run for a missing partial replacement.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

object SelectPartialReplacementByParentOrderItemIdFunction : Function<ISOptional<ISOrderItem>, Maybe<ISOrderItem>> {
    override fun apply(optional: ISOptional<ISOrderItem>): Maybe<ISOrderItem> {
        if (optional.isPresent) {
            return Maybe.just(optional.value())
        }
        return Maybe.empty()
    }
}
