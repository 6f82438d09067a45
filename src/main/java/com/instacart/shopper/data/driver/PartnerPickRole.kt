/*
 * Partner-pick role constants, each carrying a tag equal to its JSON name so the string is
 * reachable in code; NONE is marked DefaultValue with report type NONE.
 */
package com.instacart.shopper.data.driver

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json

enum class PartnerPickRole(val tag: String) {
  @Json(name = "partner_pick_associate")
  ASSOCIATE("partner_pick_associate"),

  @Json(name = "partner_pick_parent_account")
  PARENT("partner_pick_parent_account"),

  @Json(name = "partner_pick_store_manager")
  STORE_MANAGER("partner_pick_store_manager"),

  @DefaultValue(reportType = DefaultValueReportType.NONE)
  @Json(
    name = "none"
  )
  NONE("none")
}
