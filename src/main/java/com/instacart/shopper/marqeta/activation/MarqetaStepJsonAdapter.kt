/*
 * Converts MarqetaStep to and from a JSON object holding current_step. fromJson keeps the value
 * read for current_step and skips other keys, leaving currentStep null when the key is absent.
 * toJson always writes current_step, including when its value is null.
 */
package com.instacart.shopper.marqeta.activation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarqetaStepJsonAdapter(moshi: Moshi) : JsonAdapter<MarqetaStep>() {
  private val options: JsonReader.Options = JsonReader.Options.of("current_step")

  /**
   * Both reading and writing go through this adapter typed as String?, so currentStep may be null
   * either way.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currentStep")

  override fun toString(): String = "GeneratedJsonAdapter(MarqetaStep)"

  override fun fromJson(reader: JsonReader): MarqetaStep {
    val errors: Set<String> = emptySet()
    var currentStep: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated current_step key overwrites the earlier value, so the last one wins.
          currentStep = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return MarqetaStep(currentStep)
  }

  override fun toJson(writer: JsonWriter, value_: MarqetaStep?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_step")
    nullableStringAdapter.toJson(writer, value_.currentStep)
    writer.endObject()
  }
}
