/*
 * Three optional strings read from the JSON keys code, title and message.
 */
package com.instacart.shopper.rpc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RpcError(
  @Json(name = "code")
  val code: String? = null,
  @Json(name = "title")
  val title: String? = null,
  @Json(name = "message")
  val message: String? = null
)
