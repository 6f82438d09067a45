/*
 * Rows of the update-zones list, each passing its RecyclerView view type to the constructor so the
 * adapter's getItemViewType can read it directly; Loading is a single object, and the other rows
 * carry text or a zone.
 */
package com.instacart.shopper.profile.updateZones

import com.instacart.shopper.api.driver.ISDriverZone

sealed class ISUpdateZonesRow(val viewType: Int) {
    object Loading: ISUpdateZonesRow(VIEW_TYPE_LOADING)

    data class Error(
        val err: String
    ): ISUpdateZonesRow(VIEW_TYPE_ERROR)

    data class Description(
        val descr: String
    ): ISUpdateZonesRow(VIEW_TYPE_DESCRIPTION)

   data class RegionTitle(
       val regionName: String
   ): ISUpdateZonesRow(VIEW_TYPE_REGION_TITLE)

    data class Zone(
        val zone: ISDriverZone
    ): ISUpdateZonesRow(VIEW_TYPE_ZONES_ROW)
}
