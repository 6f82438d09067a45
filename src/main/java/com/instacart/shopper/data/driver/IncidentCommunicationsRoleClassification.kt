/*
 * Maps role strings from JSON to constants; Unknown has no JSON name and is instead marked with
 * the DefaultValue annotation.
 */
package com.instacart.shopper.data.driver

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class IncidentCommunicationsRoleClassification {
  @Json(name = "FSS")
  FSS,

  @Json(name = "ISS")
  ISS,

  @Json(name = "CARROTWORK_ASSOCIATE")
  CarrotWork,

  @Json(name = "PARTNER_PICK")
  PartnerPick,

  @DefaultValue
  Unknown
}
