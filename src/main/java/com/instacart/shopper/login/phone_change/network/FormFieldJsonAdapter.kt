/*
 * Converts FormField to and from a JSON object with three required fields: key, label and type.
 * fromJson reads each name, finds its index in the options list and decodes the value with either
 * the shared string adapter or the FieldType adapter, skipping any names it does not know.
 * Per-field null flags keep "present but null" apart from "absent". Once the object is closed, all
 * problems are joined into one JsonDataException before the FormField is built. toJson writes the
 * three fields in the fixed order key, label, type.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class FormFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormField>() {
  /**
   * selectName returns 0, 1 or 2 in this order and -1 for any other name, matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "label", "type")

  /**
   * The same string adapter decodes and encodes both key and label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val fieldTypeAdapter: JsonAdapter<FieldType> = moshi.adapter(FieldType::class.java,
      emptySet(), "type")

  public override fun toString(): String = "GeneratedJsonAdapter(FormField)"

  public override fun fromJson(reader: JsonReader): FormField {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var key: String? = null
    // Each of the three flags records an explicit null, so the checks after endObject add a
    // missing-property error only when the key never appeared.
    var keyNull = false
    var label: String? = null
    var labelNull = false
    var type: FieldType? = null
    var typeNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("key", "key", reader).message.orEmpty()
            keyNull = true
          } else {
            key = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("label", "label", reader).message.orEmpty()
            labelNull = true
          } else {
            label = value
          }
        }
        2 -> {
          val value = fieldTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader).message.orEmpty()
            typeNull = true
          } else {
            type = value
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
    // Example: {"key":"a","type":null} gives an unexpected-null message for type and a
    // missing-property message for label, and both are reported in one exception.
    if (key == null && !keyNull) {
      errors = errors + Util.missingProperty("key", "key", reader).message.orEmpty()
    }
    if (label == null && !labelNull) {
      errors = errors + Util.missingProperty("label", "label", reader).message.orEmpty()
    }
    if (type == null && !typeNull) {
      errors = errors + Util.missingProperty("type", "type", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operators cannot fail, because any field still null here has already caused the throw
    // above.
    var result = FormField(
        key = key!!,
        label = label!!,
        type = type!!
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: FormField?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("type")
    fieldTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
