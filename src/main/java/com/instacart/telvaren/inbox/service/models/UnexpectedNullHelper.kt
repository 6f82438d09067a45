package com.instacart.telvaren.inbox.service.models

import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonReader

/**
 * Adds Moshi's message for a property that arrived as JSON null to the set of problems an adapter
 * collects before it throws them all at once.
 */
object UnexpectedNullHelper {
  fun buildJsonDataException(
    propertyName: String,
    jsonName: String,
    reader: JsonReader,
    missing: Set<String>
  ): Set<String> = unexpectedNull(propertyName, jsonName, reader, missing)
}
