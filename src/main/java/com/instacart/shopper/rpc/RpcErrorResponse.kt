/*
 * Error body with an optional code string and an optional Meta.
 */
package com.instacart.shopper.rpc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RpcErrorResponse(
  @Json(name = "code")
  val code: String? = null,
  @Json(name = "meta")
  val meta: Meta? = null
)
