package com.instacart.shopper.data.util

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

/** Adds the message for a required property that the payload lacks or holds as null. */
internal fun Set<String>.addMissingProperty(
    propertyName: String,
    jsonName: String,
    reader: JsonReader,
): Set<String> = this + Util.missingProperty(propertyName, jsonName, reader).message.orEmpty()
