package com.instacart.shopper.shopping.list

import com.instacart.shopper.navigation.Route

/**
 * Opens the shopping list of a batch. ShoppingListActivity reads "batch_id" (a Long or a numeric
 * string) and "screen_key", the omega screen it shows.
 */
data class ShoppingListRoute(
    val batchId: Long,
    val screenKey: String,
) : Route(
    path = "shopping_list",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "screen_key" to screenKey,
    ),
)
