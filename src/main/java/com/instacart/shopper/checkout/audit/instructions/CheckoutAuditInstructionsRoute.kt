/*
 * Navigation target for checkout/checkout_audit_instructions, passing the batch id as a decimal
 * string query parameter named batch_id.
 */
package com.instacart.shopper.checkout.audit.instructions

import com.instacart.shopper.navigation.Route

data class CheckoutAuditInstructionsRoute(
    val batchId: Long
) : Route(
    path = "checkout",
    subPath = "checkout_audit_instructions",
    queryParams = listOf(
        "batch_id" to batchId.toString()
    )
)
