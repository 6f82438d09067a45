/*
 * Converts OptOutJsonBody to and from a JSON object with one opted_out boolean, and Moshi's
 * Boolean adapter handles the value itself. fromJson reads every name and skips unknown ones. It
 * records a message for an explicit null or a missing key. After endObject it throws a single
 * JsonDataException if any message was recorded.
 */
package com.instacart.shopper.splash.screen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class OptOutJsonBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OptOutJsonBody>() {
  /**
   * selectName returns 0 for opted_out and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("opted_out")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "optedOut")

  override fun fromJson(reader: JsonReader): OptOutJsonBody {
    var _reader = reader
    var optedOut_: Boolean? = null
    // Marks an explicit null so the missing-property check further down adds no second message for
    // the same key.
    var optedOutInvalid = false
    var errors: Set<String?> = emptySet()
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          val value = booleanAdapter.fromJson(_reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("optedOut", "opted_out", _reader).message
            optedOutInvalid = true
          } else {
            // If opted_out appears more than once, the last value wins.
            optedOut_ = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Errors are collected and reported together once the whole object has been read.
    if (optedOut_ == null && !optedOutInvalid) {
      errors = errors + Util.missingProperty("optedOut", "opted_out", _reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Non-null here, because both null paths add a message and throw above.
    return OptOutJsonBody(
        optedOut_!!
    )
  }

  override fun toJson(writer: JsonWriter, value: OptOutJsonBody?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("opted_out")
    booleanAdapter.toJson(writer, value.optedOut)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OptOutJsonBody").append(')')
  }
}
