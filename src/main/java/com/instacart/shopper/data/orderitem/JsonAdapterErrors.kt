package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

// The update adapters collect every problem of a payload before throwing; these add one message.

/** Adds the message for a non-null property that was read as JSON null. */
internal fun addUnexpectedNull(
    propertyName: String,
    jsonName: String,
    reader: JsonReader,
    errors: Set<String>,
): Set<String> = errors + Util.unexpectedNull(propertyName, jsonName, reader).message.orEmpty()

/** Adds the message for a required property that the payload lacks. */
internal fun addMissingProperty(
    propertyName: String,
    jsonName: String,
    reader: JsonReader,
    errors: Set<String>,
): Set<String> = errors + Util.missingProperty(propertyName, jsonName, reader).message.orEmpty()
