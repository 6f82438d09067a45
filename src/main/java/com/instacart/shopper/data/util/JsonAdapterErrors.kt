package com.instacart.shopper.data.util

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

/** Adds the message for a required property that the payload lacks or holds as null. */
internal fun Set<String>.addMissingProperty(
    propertyName: String,
    jsonName: String,
    reader: JsonReader,
): Set<String> = this + Util.missingProperty(propertyName, jsonName, reader).message.orEmpty()

/** Adds the message for a non-null property that was read as JSON null. */
internal fun Set<String>.addUnexpectedNull(
    propertyName: String,
    jsonName: String,
    reader: JsonReader,
): Set<String> = this + Util.unexpectedNull(propertyName, jsonName, reader).message.orEmpty()

/** Same as [addMissingProperty]; the name the tokenize adapters use. */
internal fun Set<String>.addMissingRequired(
    propertyName: String,
    jsonName: String,
    reader: JsonReader,
): Set<String> = addMissingProperty(propertyName, jsonName, reader)

/** [errors] plus the message for a non-null property that was read as JSON null. */
internal fun unexpectedNull(
    propertyName: String,
    jsonName: String,
    reader: JsonReader,
    errors: Set<String>,
): Set<String> = errors.addUnexpectedNull(propertyName, jsonName, reader)

/** [errors] plus the message for a required property that the payload lacks. */
internal fun missingProperty(
    propertyName: String,
    jsonName: String,
    reader: JsonReader,
    errors: Set<String>,
): Set<String> = errors.addMissingProperty(propertyName, jsonName, reader)
