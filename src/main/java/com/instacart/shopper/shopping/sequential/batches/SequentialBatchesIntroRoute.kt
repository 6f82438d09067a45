package com.instacart.shopper.shopping.sequential.batches

import com.instacart.shopper.navigation.Route

/**
 * All constructor arguments are passed straight through to Route.PickingRoute.
 */
class SequentialBatchesIntroRoute(name: String, items: List<Any>, options: Map<String, Any>, position: Int) : Route.PickingRoute(
    name,
    items,
    options,
    position
)
