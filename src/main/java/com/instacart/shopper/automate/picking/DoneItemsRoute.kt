/*
 * Builds the automate/done_items route, with the batch id as a decimal batch_id query parameter.
 */
package com.instacart.shopper.automate.picking

import com.instacart.shopper.navigation.Route

data class DoneItemsRoute(val batchId: Long): Route(
    path = "automate",
    subPath = "done_items",
    queryParams = listOf("batch_id" to batchId.toString())
)
