/*
 * Results of the update-zones screen: a load or a save carries the whole row list, a click carries
 * the zone, and two cases report that a zone cannot be deselected, one of them with display text.
 */
package com.instacart.shopper.profile.updateZones

import com.instacart.shopper.api.driver.ISDriverZone

sealed class ISUpdateZonesResult {
    data class ScreenLoadResult(
        val content: ArrayList<ISUpdateZonesRow>
    ): ISUpdateZonesResult()

    data class ZoneClickedResult(
        val zone: ISDriverZone
    ): ISUpdateZonesResult()

    data class ZonesSavedResult(
        val content: ArrayList<ISUpdateZonesRow>
    ): ISUpdateZonesResult()

    object MustHaveOneZoneResult: ISUpdateZonesResult()

    data class CannotDeselectZone(
        val text: String
    ): ISUpdateZonesResult()
}
