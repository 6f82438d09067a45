/*
 * Names the two stages a refund-items screen can show.
 */
package com.instacart.shopper.delivery.refund.items

enum class RefundStep {
    RefundList,
    Instructions
}
