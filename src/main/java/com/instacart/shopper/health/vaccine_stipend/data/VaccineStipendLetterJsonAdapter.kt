/*
 * Converts VaccineStipendLetter to and from JSON with Moshi, using a String adapter for "title"
 * and "body" and a nullable one for "action_label". fromJson reads the object once and collects an
 * error for each required key that is null or absent, then throws them together. An action that is
 * absent or null stays null. toJson writes the three keys in order.
 */
package com.instacart.shopper.health.vaccine_stipend.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class VaccineStipendLetterJsonAdapter(moshi: Moshi) : JsonAdapter<VaccineStipendLetter>() {
  /**
   * Positions 0, 1 and 2 select the title, body and action branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "action_label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * Typed as nullable so that an explicit null for action_label becomes a null action instead of
   * an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "action")

  override fun fromJson(reader: JsonReader): VaccineStipendLetter {
    // Errors are collected so that all of them are reported at once
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var body: String? = null
    // No null flag is kept for action, because both an absent key and a null value leave it null.
    var action: String? = null
    var titleWasNull = false
    var bodyWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            title = result
          }
        }
        1 -> {
          // body
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("body", "body", reader).message
            bodyWasNull = true
          } else {
            body = result
          }
        }
        2 -> {
          // action
          action = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    // With {"title":"T","body":null}, title passes and body was flagged null, so only the
    // unexpected-null message from the loop remains and the exception carries that one line.
    if (body == null && !bodyWasNull) {
      errors = errors + Util.missingProperty("body", "body", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operators cannot fail here, since any null required field added an error and the code
    // threw above.
    return VaccineStipendLetter(
        title = title!!,
        body = body!!,
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value: VaccineStipendLetter?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("action_label")
    nullableStringAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun toString(): String {
    return ("GeneratedJsonAdapter(VaccineStipendLetter)")
  }
}
