/*
 * Screen state: a loading flag and the location list, which default to false and empty.
 */
package com.instacart.shopper.automate.locate.locations

import com.instacart.shopper.data.wms.InventoryItemLocation

data class LocateLocationsState(
    val isLoading: Boolean = false,
    val locations: List<InventoryItemLocation> = emptyList()
)
