/*
 * Reads and writes PrivacyChoicePicker as a JSON object with three required string fields:
 * description, primary_action_text and secondary_action_text. fromJson matches each name against
 * the options table by index and reads every value through one shared string adapter. Unknown
 * names are skipped. Null values and absent names are collected into an error set instead of
 * failing at the first problem, so one JsonDataException lists them all after the object closes.
 * toJson writes the same three names in fixed order.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PrivacyChoicePickerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrivacyChoicePicker>() {
  /**
   * The index of each name here must match its branch in fromJson: 0 is description, 1 is
   * primary_action_text and 2 is secondary_action_text.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "primary_action_text",
      "secondary_action_text")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "description")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PrivacyChoicePicker").append(')')
  }

  override fun fromJson(reader: JsonReader): PrivacyChoicePicker {
    var description: String? = null
    var primaryActionText: String? = null
    var secondaryActionText: String? = null
    // A read flag marks a field that was present but null, so the missing-property check after the
    // loop does not add a second message for the same field.
    var `readFlag_description`: Boolean = false
    var `readFlag_primary_action_text`: Boolean = false
    var `readFlag_secondary_action_text`: Boolean = false
    // Collects every null or missing property so they can be reported together.
    var errors: Set<String?> = emptySet()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          val tmp0 = this.stringAdapter.fromJson(reader)
          if (tmp0 == null) {
            // For example, {"description": null, "primary_action_text": "Ok"} adds an
            // unexpected-null message here and a missing-property message for
            // secondary_action_text later, so the exception carries two lines.
            errors = errors + Util.unexpectedNull("description", "description", reader).message
            `readFlag_description` = true
          } else {
            description = tmp0
          }
        }
        1 -> {
          val tmp1 = this.stringAdapter.fromJson(reader)
          if (tmp1 == null) {
            errors = errors + Util.unexpectedNull("primaryActionText", "primary_action_text", reader).message
            `readFlag_primary_action_text` = true
          } else {
            primaryActionText = tmp1
          }
        }
        2 -> {
          val tmp2 = this.stringAdapter.fromJson(reader)
          if (tmp2 == null) {
            errors = errors + Util.unexpectedNull("secondaryActionText", "secondary_action_text", reader).message
            `readFlag_secondary_action_text` = true
          } else {
            secondaryActionText = tmp2
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name, so the loop
          // can go on.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A null value with its flag still false means the name never appeared in the object.
    if (description == null && !`readFlag_description`) {
      errors = errors + Util.missingProperty("description", "description", reader).message
    }
    if (primaryActionText == null && !`readFlag_primary_action_text`) {
      errors = errors + Util.missingProperty("primaryActionText", "primary_action_text", reader).message
    }
    if (secondaryActionText == null && !`readFlag_secondary_action_text`) {
      errors = errors + Util.missingProperty("secondaryActionText", "secondary_action_text", reader).message
    }

    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // The !! operators cannot throw here, because every null field has already added an error and
    // caused the throw above.
    return PrivacyChoicePicker(
      description = description!!,
      primaryActionText = primaryActionText!!,
      secondaryActionText = secondaryActionText!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrivacyChoicePicker?) {
    // A null value is rejected before anything is written, so no partial object reaches the
    // writer.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("primary_action_text")
    this.stringAdapter.toJson(writer, value_.primaryActionText)
    writer.name("secondary_action_text")
    this.stringAdapter.toJson(writer, value_.secondaryActionText)
    writer.endObject()
  }
}
