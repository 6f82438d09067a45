/*
 * Routes to the find_area path with the batch id as a string query parameter.
 */
package com.instacart.shopper.find.area

import com.instacart.shopper.navigation.Route

data class FindAreaRoute(val batchId: Long) : Route(
    path = "find_area",
    queryParams = listOf("batch_id" to batchId.toString()),
)
