/*
 * Reads and writes an OmegaCondition as a JSON object with one "name" field, and hands that
 * field's value to a Moshi adapter for Name. Decoding collects problems into a set and throws them
 * as one JsonDataException only after the object is closed. Unknown keys are skipped.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.condition.OmegaCondition.Name
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaConditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaCondition>() {
  /**
   * selectName returns 0 for "name" and -1 for any other key, which the when branches rely on.
   */
  val options: JsonReader.Options = JsonReader.Options.of("name")

  val nameAdapter: JsonAdapter<Name> = moshi.adapter(Name::class.java, emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(OmegaCondition)"

  override fun fromJson(reader: JsonReader): OmegaCondition {
    var _flag_name = false
    // Messages gathered across the loop, joined by newlines if thrown; a set keeps each distinct
    // message once.
    var errors: Set<String?> = emptySet()

    var name: Name? = null
    reader.beginObject()
    // If "name" appears twice, the later non-null value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = nameAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            // Records that the key was present but null, so the missing-property error below is
            // not added on top of the null error.
            _flag_name = true
          } else {
            name = value
          }
        }
        -1 -> {
          // Both the unknown key and its value are consumed, so the reader stays positioned at the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (name == null && !_flag_name) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // name is non-null here because a null or absent name always added an error and threw above.
    return OmegaCondition(
      name = name!!
    )
  }

  override fun toJson(
      writer: JsonWriter,
      value_: OmegaCondition?
  ) {
    // Null is rejected here; wrapping the adapter with nullSafe lets Moshi handle nulls before
    // this method is reached.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
