package com.instacart.roulette.networking

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Body of a features fetch. [features] narrows the response to the named features; null asks for
 * all of them.
 */
@Serializable
data class FeaturesRequest(
  val sdk: String,
  val domain: String,
  val app_version: String,
  val client_params: JsonObject,
  val features: Set<String>? = null,
)
