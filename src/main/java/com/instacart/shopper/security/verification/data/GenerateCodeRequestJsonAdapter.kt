/*
 * Converts GenerateCodeRequest to and from a JSON object with one field, medium, delegating the
 * enum value to the Medium adapter Moshi supplies. fromJson reads every entry, skipping unknown
 * names, then throws one JsonDataException if medium was null or absent; otherwise it builds the
 * request. toJson writes medium through the same adapter and throws on a null value.
 */
package com.instacart.shopper.security.verification.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GenerateCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenerateCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("medium")

  private val mediumAdapter: JsonAdapter<Medium> =
      moshi.adapter(Medium::class.java, emptySet(), "medium")

  override fun fromJson(reader: JsonReader): GenerateCodeRequest {
    var errors: Set<Throwable> = emptySet()
    reader.beginObject()
    var medium: Medium? = null
    // Set when an explicit null was already reported, so it is not also reported as missing.
    var mediumSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null from mediumAdapter, such as a JSON null, records an error instead of failing
            // at once, so later entries are still read.
            val _medium = mediumAdapter.fromJson(reader)
            if (_medium == null) {
                errors = errors + Util.unexpectedNull("medium", "medium", reader)
                mediumSet = true
            } else {
                medium = _medium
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
    if (medium == null && !mediumSet) {
      errors = errors + Util.missingProperty("medium", "medium", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // medium is non-null here, since each path leaving it null added to errors and errors threw
    // above.
    return GenerateCodeRequest(
        medium = medium!!
    )
  }

  override fun toJson(writer: JsonWriter, value: GenerateCodeRequest?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("medium")
    mediumAdapter.toJson(writer, value.medium)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GenerateCodeRequest)"
}
