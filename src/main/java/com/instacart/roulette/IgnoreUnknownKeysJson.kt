/*
 * JSON builder configuration that lets decoding skip keys absent from the target class.
 */
package com.instacart.roulette

import kotlinx.serialization.json.JsonBuilder

internal class IgnoreUnknownKeysJson : (JsonBuilder) -> Unit {
  override fun invoke(json: JsonBuilder) {
    json.ignoreUnknownKeys = true
  }
}
