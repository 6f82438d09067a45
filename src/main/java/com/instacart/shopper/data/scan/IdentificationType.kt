/*
 * Lists the accepted identification kinds, each with its JSON name, a string resource for its
 * label and the name passed as belritraName.
 */
package com.instacart.shopper.data.scan

import com.instacart.shopper.data.R
import com.squareup.moshi.Json

/**
 * belritraName defaults to DL; only state_id overrides it, with ID.
 */
enum class IdentificationType(val labelResId: Int,val belritraName:String = "DL"){
  @Json(name = "drivers_license") drivers_license(R.string.is_identification_drivers_license),
  @Json(name = "state_id") state_id (R.string.is_identification_state_id,"ID"),
  @Json(name = "passport") passport (R.string.is_identification_passport),
  @Json(name = "military_id") military_id(R.string.is_identification_military_id),
  /**
   * Reuses the drivers-license label, so this entry and drivers_license show identical text.
   */
  @Json(name = "drivers_license_front") drivers_license_front(R.string.is_identification_drivers_license),
  @Json(name = "green_card") green_card(R.string.is_identification_green_card);
  companion object
}
