/*
 * Converts VaccineStipendEmailLetter to and from JSON with Moshi, using a single String adapter
 * for its "message" key. fromJson reads the object in one pass, skips unknown keys, and throws a
 * JsonDataException if "message" is null or absent. toJson refuses a null value and writes the one
 * key.
 */
package com.instacart.shopper.health.vaccine_stipend.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class VaccineStipendEmailLetterJsonAdapter(moshi: Moshi) : JsonAdapter<VaccineStipendEmailLetter>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  override fun fromJson(reader: JsonReader): VaccineStipendEmailLetter {
    // Errors are collected so that all of them are reported at once
    var errors: Set<String?> = emptySet()
    var message: String? = null
    // Records an explicit null so the missing-property check after the loop does not report the
    // same key a second time.
    var messageWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // message
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("message", "message", reader).message
            messageWasNull = true
          } else {
            message = result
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
    // For {}, message stays null and the flag stays false, so the missing-property message is
    // added. For {"message": null}, only the null message recorded in the loop is present.
    if (message == null && !messageWasNull) {
      errors = errors + Util.missingProperty("message", "message", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return VaccineStipendEmailLetter(
        message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, value: VaccineStipendEmailLetter?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String {
    return ("GeneratedJsonAdapter(VaccineStipendEmailLetter)")
  }
}
