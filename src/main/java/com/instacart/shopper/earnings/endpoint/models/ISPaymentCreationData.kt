/*
 * Holds a payment-creation status and an optional message. The status enum defaults to UNKNOWN,
 * and its first three constants map to lowercase JSON strings; the message defaults to null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ISPaymentCreationData(
  @Json(name = "value")
  val `value`: Value = Value.UNKNOWN,
  @Json(name = "message")
  val message: String? = null
) {
  public enum class Value {
    @Json(name = "success")
    SUCCESS,
    @Json(name = "failed")
    FAILED,
    @Json(name = "pending")
    PENDING,
    @DefaultValue
    UNKNOWN
  }
}
