/*
 * Reads and writes TrainingStatusConsent as a JSON object through Moshi, sharing one string
 * adapter across the three text fields and using a separate adapter for the nested button.
 * fromJson collects null and missing-field errors while reading and throws them together once the
 * object ends. Otherwise it builds the consent, using an empty string for any absent text field.
 * toJson always writes all four names.
 */
package com.instacart.shopper.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrainingStatusConsentJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingStatusConsent>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
    "title",
    "description",
    "checkbox",
    "button"
  )

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "title")

  private val trainingStatusButtonAdapter =
    moshi.adapter<TrainingStatusButton>(TrainingStatusButton::class.java, emptySet<Annotation>(), "button")

  override fun fromJson(reader: JsonReader): TrainingStatusConsent? {
    // Errors are collected and reported together once the whole object was read
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var description: String? = null
    var checkbox: String? = null
    var button: TrainingStatusButton? = null
    // Only bits 0x1, 0x2 and 0x4 are used, for title, description and checkbox. The button has no
    // bit because it is handled as a required field.
    var mask0 = -1
    // Separates an explicit null button from an absent one, so the check after the loop does not
    // add a second error for the same field.
    var buttonWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
          } else {
            title = value
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("description", "description", reader).message
          } else {
            description = value
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("checkbox", "checkbox", reader).message
          } else {
            checkbox = value
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // Unlike the text fields, reading the button leaves mask0 unchanged.
          val value = trainingStatusButtonAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("button", "button", reader).message
            buttonWasNull = true
          } else {
            button = value
          }
        }
      }
    }
    reader.endObject()
    // An absent button is an error even though the text fields may be absent, so any object
    // without a button fails to parse.
    if (!buttonWasNull && button == null) {
      errors = errors + Util.missingProperty("button", "button", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -8 is -1 with the three low bits cleared, so all three text names appeared. For an object
    // holding only a button, mask0 stays -1 and the result has an empty title, description and
    // checkbox. button!! holds in both branches because a missing or null button has already
    // thrown.
    if (mask0 == -8) {
      // All parameters with defaults are set, invoke the constructor directly
      return TrainingStatusConsent(
        title = title!!,
        description = description!!,
        checkbox = checkbox!!,
        button = button!!
      )
    } else {
      // Parameters that were absent take their default values
      return TrainingStatusConsent(
        title = if ((mask0 and 0x00000001) != 0) "" else title!!,
        description = if ((mask0 and 0x00000002) != 0) "" else description!!,
        checkbox = if ((mask0 and 0x00000004) != 0) "" else checkbox!!,
        button = button!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TrainingStatusConsent?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("checkbox")
    stringAdapter.toJson(writer, value.checkbox)
    writer.name("button")
    trainingStatusButtonAdapter.toJson(writer, value.button)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("TrainingStatusConsent").append(')')
  }
}
