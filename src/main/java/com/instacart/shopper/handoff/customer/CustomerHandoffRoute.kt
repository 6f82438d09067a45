/*
 * Routes to a batch's handoff list under the batches path.
 */
package com.instacart.shopper.handoff.customer

import com.instacart.shopper.navigation.Route

data class CustomerHandoffRoute(
  val batchId: Long
) : Route(
  subPath = "ISPSHandoffList/$batchId",
  path = "batches"
)
