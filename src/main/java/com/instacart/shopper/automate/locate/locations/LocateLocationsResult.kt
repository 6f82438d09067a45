/*
 * Results produced while handling events: a loading marker, loaded inventory item locations, or a
 * wrapped effect.
 */
package com.instacart.shopper.automate.locate.locations

import com.instacart.shopper.data.wms.InventoryItemLocation
import com.instacart.shopper.mvi.MviResult

sealed class LocateLocationsResult : MviResult() {
    class Loading : LocateLocationsResult()
    data class Load(val locations: List<InventoryItemLocation>) : LocateLocationsResult()
    data class EffectResult(val effect: LocateLocationsEffect) : LocateLocationsResult()
}
