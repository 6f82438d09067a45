package com.instacart.roulette.networking

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Turns client parameter values into JSON for the features request.
 */
object Serializer {

  /**
   * Maps become objects (keys by toString), collections and arrays become arrays, numbers,
   * booleans and strings stay primitives, null becomes JSON null and any other value is sent as
   * its toString, e.g. mapOf("ids" to listOf(1, 2)) gives {"ids":[1,2]}.
   */
  fun toJsonElement(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is Boolean -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is String -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJsonElement(v) })
    is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
    is Array<*> -> JsonArray(value.map { toJsonElement(it) })
    else -> JsonPrimitive(value.toString())
  }
}
