package com.instacart.shopper.picking.flows.navigation.core

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementComplianceActionResponse

/**
 * Raised when a compliance request returns a result that is not supported.
 *
 * @param itemIdentifier identifier of the item we may be processing
 * @param complianceResponse the compliance response that is not covered
 * @param cause the [Throwable] that caused the exception in the first place.
 */
class UnsupportedComplianceFlowException(
    val itemIdentifier: ItemIdentifier,
    complianceResponse: GetReplacementComplianceActionResponse? = null,
    cause: Throwable? = null,
) : RuntimeException(
    "In-store: UnfoundFlow - compliance request returned a non supported compliance result for " +
        "order item = ${itemIdentifier.orderItemId}, complianceResponse = $complianceResponse",
    cause
) {
    // Skips capturing the stack trace
    override fun fillInStackTrace(): Throwable {
        // The stack trace stays empty, making each throw cheaper; the message still carries the
        // order item ID and the response, which prints as "null" when absent.
        return this
    }
}
