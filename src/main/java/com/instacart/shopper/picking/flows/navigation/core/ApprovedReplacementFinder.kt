/*
 * Finds the first replacement the matcher accepts among the customer's selected replacements and,
 * after them, an item the user requested in the original order item's latest change. As an RxJava
 * Function it fits a flatMap over order items with replacements, emitting that item or completing
 * empty.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class ApprovedReplacementFinder<T, R>(
        private val originalOrderItem: ISOrderItem,
        private val matcher: (ISItem) -> Boolean,
        private val checker: ApprovedReplacementChecker
) : Function<OrderItemWithReplacements, Maybe<ISItem>> {

    override fun apply(orderItemWithReplacements: OrderItemWithReplacements): Maybe<ISItem> {
        val customerSelectedReplacements = orderItemWithReplacements.replacements
                .customerSelectedReplacements
                .map { it.item }

        val lastReplacementChange = originalOrderItem.lastOrderItemChange

        // Null when there is no last change; otherwise empty, unless a user created the change as
        // a replacement request, in which case it holds that change's single item.
        val requestedReplacements = when {
            lastReplacementChange == null -> null
            lastReplacementChange.createdByType != ISOrderItemChange.CreatedBy.User -> listOf()
            else -> {
                when (lastReplacementChange.request) {
                    ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER -> listOf(lastReplacementChange.item)
                    else -> listOf()
                }
            }
        }

        // Customer selections are checked first, and a null request list counts as empty.
        val approvedReplacement = (customerSelectedReplacements + (requestedReplacements
                ?: listOf()))
                .firstOrNull { matcher(it) }

        return if (approvedReplacement != null) {
            Maybe.just(approvedReplacement)
        } else Maybe.empty()
    }
}
