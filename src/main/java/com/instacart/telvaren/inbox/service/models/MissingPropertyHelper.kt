package com.instacart.telvaren.inbox.service.models

import com.instacart.shopper.data.util.missingProperty
import com.squareup.moshi.JsonReader

/**
 * Adds Moshi's message for a required property that the JSON left out to the set of problems an
 * adapter collects before it throws them all at once.
 */
object MissingPropertyHelper {
  fun buildMissingPropertySet(
    propertyName: String,
    jsonName: String,
    reader: JsonReader,
    missing: Set<String>
  ): Set<String> = missingProperty(propertyName, jsonName, reader, missing)
}
