/*
 * Holds the screen's render model, which defaults to a new Loading model when none is given.
 */
package com.instacart.shopper.earnings.peak.pay.change_zone_map

import com.instacart.shopper.earnings.peak.pay.change_zone_map.ui.RenderModel

data class ChangeZoneMapState(
  val content: RenderModel = RenderModel.Loading()
)
