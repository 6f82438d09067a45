package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import io.reactivex.rxjava3.core.Maybe

/**
 * Looks for a replacement the customer approved for an order item, that is one of the customer's
 * selected replacements, that the matcher accepts.
 */
class ApprovedReplacementChecker(
        val orderItemsRepoApi: ISOrderItemsRepoApi
) {
    /**
     * The first matching approved replacement item; completes empty when the order item or a match
     * is missing.
     */
    operator fun invoke(orderItemId: Long, matcher: (ISItem) -> Boolean): Maybe<ISItem> =
            orderItemsRepoApi.orderItemWithReplacementMaybe(orderItemId)
                    .flatMap { withReplacements ->
                        withReplacements.replacements.customerSelectedReplacements
                                .map { it.item }
                                .firstOrNull(matcher)
                                ?.let { Maybe.just(it) }
                                ?: Maybe.empty()
                    }

    fun findApprovedReplacement(orderItem: ISOrderItem, matcher: (ISItem) -> Boolean): Maybe<ISItem> =
            invoke(orderItem.id, matcher)
}
