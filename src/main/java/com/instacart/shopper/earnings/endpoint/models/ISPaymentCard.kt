/*
 * Holds a payment card's brand, destination and id, each a required string under the same JSON
 * key.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ISPaymentCard(
  @Json(name = "brand")
  val brand: String,
  @Json(name = "destination")
  val destination: String,
  @Json(name = "id")
  val id: String
)
