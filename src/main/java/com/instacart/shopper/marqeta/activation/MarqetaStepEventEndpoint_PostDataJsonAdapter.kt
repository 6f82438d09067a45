/*
 * Converts PostData to and from a JSON object with keys step and data. The string goes through
 * Moshi's String adapter and the payload through the Data adapter from the same Moshi instance.
 * fromJson skips unknown keys and reports a key that is present but null apart from one that is
 * absent. Both fields are required, so any error throws JsonDataException before construction.
 * toJson writes step and then data.
 */
package com.instacart.shopper.marqeta.activation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarqetaStepEventEndpoint_PostDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<MarqetaStepEventEndpoint.PostData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("step", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "step")

  /**
   * Data values are read and written through whatever adapter this Moshi instance resolves for
   * Data.
   */
  private val dataAdapter: JsonAdapter<MarqetaStepEventEndpoint.Data> =
    moshi.adapter(MarqetaStepEventEndpoint.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(MarqetaStepEventEndpoint.PostData)"

  override fun fromJson(reader: JsonReader): MarqetaStepEventEndpoint.PostData {
    var errors: Set<String?> = emptySet()
    var step: String? = null
    var data: MarqetaStepEventEndpoint.Data? = null
    reader.beginObject()
    // Set when the property was present but explicitly null
    var stepWasNull = false
    var dataWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("step", "step", reader).message
            stepWasNull = true
          } else {
            step = value
          }
        }
        1 -> {
          val value = dataAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("data_", "data", reader).message
            dataWasNull = true
          } else {
            data = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property error is added only when no explicit null was seen, so a null step
    // produces one error, not two.
    if (!stepWasNull && step == null) {
      errors = errors + Util.missingProperty("step", "step", reader).message
    }
    if (data == null && !dataWasNull) {
      errors = errors + Util.missingProperty("data_", "data", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // This line runs only when errors is empty. Each null or absent field adds an error, so both
    // values are non-null here.
    return MarqetaStepEventEndpoint.PostData(step!!, data!!)
  }

  override fun toJson(writer: JsonWriter, value_: MarqetaStepEventEndpoint.PostData?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("step")
    stringAdapter.toJson(writer, value_.step)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
