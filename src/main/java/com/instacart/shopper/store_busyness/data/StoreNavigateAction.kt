/*
 * Holds the icon for a store's navigate action.
 */
package com.instacart.shopper.store_busyness.data

import com.instacart.design.icon.IconResource

data class StoreNavigateAction(
    val icon: IconResource
)
