/*
 * Lists the inputs that ISUpdateZonesActivity merges and sends to the view model's processInput.
 */
package com.instacart.shopper.profile.updateZones

import com.instacart.shopper.api.driver.ISDriverZone

sealed class ISUpdateZonesEvent {

  object ScreenLoad: ISUpdateZonesEvent()

  data class ZoneClicked(val zoneClicked: ISDriverZone, val canUnselect: Boolean): ISUpdateZonesEvent()

  /**
   * Carries adapterList as it stood when save was clicked.
   */
  data class SaveClicked(val list: List<ISUpdateZonesRow>): ISUpdateZonesEvent()
}
