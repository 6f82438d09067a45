/*
 * Lists every result the change-zone map flow can emit as an MviResult: two carry no data, and the
 * others carry the selected zone id with its zone data, a newly selected zone's render data, an
 * effect, or a map zone whose GeoJSON failed to parse.
 */
package com.instacart.shopper.earnings.peak.pay.change_zone_map

import com.instacart.shopper.earnings.peak.pay.change_zone_map.ui.RenderModel
import com.instacart.shopper.earnings.peak.pay.repository.ZoneData
import com.instacart.shopper.map.layers.MapZoneData
import com.instacart.shopper.mvi.MviResult

sealed class ChangeZoneMapResult : MviResult() {

  /**
   * These are plain classes rather than objects, so each instance is distinct and two instances
   * compare equal only by identity.
   */
  class MapInitializedResult : ChangeZoneMapResult()

  class SelectZoneResult : ChangeZoneMapResult()

  data class LoadScreenResult(
    val selectedZoneId: Long,
    val zoneData: ZoneData
  ) : ChangeZoneMapResult()

  data class ZoneChangedResult(
    val selectedZoneData: RenderModel.Content.SelectedZoneData
  ) : ChangeZoneMapResult()

  data class EffectResult(
    val effect: ChangeZoneMapEffect
  ) : ChangeZoneMapResult()

  data class GeoJsonParseErrorResult(val mapZone: MapZoneData.MapZone) : ChangeZoneMapResult()
}
