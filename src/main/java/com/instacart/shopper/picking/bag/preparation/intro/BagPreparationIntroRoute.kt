/*
 * Builds the intro route and passes the batch id as a batch_id query string, so 42 becomes "42".
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.navigation.Route

data class BagPreparationIntroRoute(val batchId: Long) : Route(
    path = "bag_preparation_intro",
    queryParams = listOf("batch_id" to batchId.toString())
)
