package com.instacart.shopper.data.account

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

public enum class LiveAgentChatVendor {
  /**
   * These Json names are the strings on the wire, so renaming a constant alone does not change
   * parsing.
   */
  @Json(name = "ujet")
  UJET,
  @Json(name = "genesys")
  GENESYS,
  /**
   * Fallback in case we get something unknown back
   */
  @DefaultValue
  UNKNOWN,
}
