/*
 * Route to the find_staging_area path, passing the batch id as decimal text; for example, 42
 * becomes "42", a String form the activity also parses.
 */
package com.instacart.shopper.find.staging.area

import com.instacart.shopper.navigation.Route

data class FindStagingAreaRoute(
    val batchId: Long
) : Route(
    path = "find_staging_area",
    queryParams = listOf("batch_id" to batchId.toString())
)
