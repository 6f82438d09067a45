/*
 * Holds four optional strings, an error code, title, message and a token, each read from a
 * snake_case JSON key and null when absent.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ISPaymentData(
  @Json(name = "error_code")
  val errorCode: String? = null,
  @Json(name = "error_title")
  val errorTitle: String? = null,
  @Json(name = "error_message")
  val errorMessage: String? = null,
  @Json(name = "token")
  val token: String? = null
)
