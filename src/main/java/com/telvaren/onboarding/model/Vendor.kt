package com.telvaren.onboarding.model

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class Vendor {
  /**
   * Serialized as "garsavex". UNKNOWN has the DefaultValue marker instead of a wire name.
   */
  @Json(name = "garsavex") GARSAVEX,
  @DefaultValue UNKNOWN
}
