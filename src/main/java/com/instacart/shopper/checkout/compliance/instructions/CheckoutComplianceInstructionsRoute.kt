/*
 * Describes navigation to checkout/checkout_compliance_instructions, passing the batch id as a
 * string batch_id query parameter.
 */
package com.instacart.shopper.checkout.compliance.instructions

import com.instacart.shopper.navigation.Route

data class CheckoutComplianceInstructionsRoute(
  val batchId: Long
) : Route(
  path = "checkout",
  subPath = "checkout_compliance_instructions",
  queryParams = listOf("batch_id" to batchId.toString()),
)
