package com.instacart.shopper.checkout.audit.instructions

import com.instacart.shopper.navigation.Route

data class CheckoutAuditInstructionsRoute(
    val batchId: Long
) : Route(
    navigationPath = "checkout",
    destination = "checkout_audit_instructions",
    params = mapOf(
        "batch_id" to batchId.toString()
    )
)
