/*
 * Groups a store's address with its optional route, service hours and navigate action.
 */
package com.instacart.shopper.store_busyness.data

data class StoreInfo(
    val address: StoreAddress,
    val route: StoreRoute?,
    val serviceHoursInfo: ServiceHoursInfo?,
    val navigateAction: StoreNavigateAction?
)
