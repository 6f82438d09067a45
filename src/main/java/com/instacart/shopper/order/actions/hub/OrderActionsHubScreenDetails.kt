/*
 * Holds the hub's title, its order categories, which category is selected and an optional service
 * message.
 */
package com.instacart.shopper.order.actions.hub

import com.instacart.design.compose.molecules.specs.ServiceMessageSpec

data class OrderActionsHubScreenDetails(
    val title: String,
    val categories: List<CategorizedOrderList>,
    val selectedIndex: Int,
    val serviceMessageSpec: ServiceMessageSpec?
)
