/*
 * Converts MarqetaStepEventEndpoint.Data to and from a JSON object with keys go_back and
 * completed. fromJson walks the object, reads each known key through one boolean adapter, and
 * records a null value as an error. It also clears one mask bit per key seen, then builds Data,
 * using false for any key that never appeared. toJson always writes both keys in the same fixed
 * order.
 */
package com.instacart.shopper.marqeta.activation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarqetaStepEventEndpoint_DataJsonAdapter(moshi: Moshi) :
  JsonAdapter<MarqetaStepEventEndpoint.Data>() {
  /**
   * Option order fixes the selectName results: 0 for go_back, 1 for completed, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("go_back", "completed")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "goBack")

  override fun toString(): String = "GeneratedJsonAdapter(MarqetaStepEventEndpoint.Data)"

  override fun fromJson(reader: JsonReader): MarqetaStepEventEndpoint.Data {
    var errors: Set<String?> = emptySet()
    var goBack = false
    var completed = false
    // All bits start set. Bit 0 is cleared once go_back is seen and bit 1 once completed is seen,
    // even when the value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("goBack", "go_back", reader).message
          } else {
            goBack = value
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("completed", "completed", reader).message
          } else {
            completed = value
          }
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value leaves the reader on the next key, so unknown keys are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors from every key are gathered first, so one exception lists each null field on its own
    // line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Clearing bits 0 and 1 from -1 gives -4, so this branch means both keys appeared. With only
    // go_back present, the mask is -2 and the else branch runs.
    return if (mask0 == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      MarqetaStepEventEndpoint.Data(
          goBack = goBack,
          completed = completed
      )
    } else {
      // Properties absent from the JSON fall back to their declared defaults
      MarqetaStepEventEndpoint.Data(
          goBack = if ((mask0 and 1) != 0) false else goBack,
          completed = if ((mask0 and 2) != 0) false else completed
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: MarqetaStepEventEndpoint.Data?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("go_back")
    booleanAdapter.toJson(writer, value_.goBack)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.endObject()
  }
}
