/*
 * Route to checkout/bypass_eligibility_check, with the batch id as a decimal string, so 42 becomes
 * batch_id "42".
 */
package com.instacart.shopper.checkout.bypass.eligibility.check

import com.instacart.shopper.navigation.Route

data class BypassEligibilityCheckRoute(
    val batchId: Long
): Route(
    path = "checkout",
    subPath = "bypass_eligibility_check",
    queryParams = listOf("batch_id" to batchId.toString())
)
