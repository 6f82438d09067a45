/*
 * Converts ReportSubmitResult to and from a JSON object with one required string key, message.
 * fromJson skips unknown keys and records an error if message is null or absent. Once the object
 * is read, it throws a JsonDataException for any recorded error. toJson writes the single key.
 */
package com.instacart.shopper.order.issues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportSubmitResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportSubmitResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(ReportSubmitResult)"

  override fun fromJson(reader: JsonReader): ReportSubmitResult {
    // Errors are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    var message: String? = null
    // Lets a null message report only the unexpected-null error, not also a missing-property one.
    var messageWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is message, the only entry in options; -1 means any other key.
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            errors = errors + Util.unexpectedNull("message", "message", reader).message
            messageWasNull = true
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
    if (message == null && !messageWasNull) {
      errors = errors + Util.missingProperty("message", "message", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only with a non-null message, since both the null and the absent cases threw above.
    return ReportSubmitResult(
        message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ReportSubmitResult?) {
    // A null value is rejected; the adapter must be wrapped with nullSafe() to write JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
