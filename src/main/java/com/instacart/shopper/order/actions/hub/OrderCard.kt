/*
 * A sealed wrapper gives each of the four card states its own data class, so callers can branch
 * with when.
 */
package com.instacart.shopper.order.actions.hub

sealed class OrderCard {
    data class InProgress(val card: InProgressOrderCard) : OrderCard()
    data class Pending(val card: PendingOrderCard) : OrderCard()
    data class Completion(val card: CompletionOrderCard) : OrderCard()
    data class Cancelled(val card: CancelledOrderCard) : OrderCard()
}
