/*
 * Maps an ElementStyle to and from a two-key JSON object: a string type and a nested Value read by
 * its own adapter. Both keys are required and have no defaults, so fromJson needs no bit mask. It
 * gathers null and missing-key errors, throws them together once the object ends, and otherwise
 * calls the constructor directly. toJson writes both keys back in the same order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OmegaStateTaskPlatformTaskStepInfo_ElementStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.ElementStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val valueAdapter: JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.ElementStyle.Value> =
      moshi.adapter(OmegaStateTaskPlatformTaskStepInfo.ElementStyle.Value::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTaskStepInfo.ElementStyle {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var type: String? = null
    var type_isMissing = false
    var value_: OmegaStateTaskPlatformTaskStepInfo.ElementStyle.Value? = null
    // type_isMissing and value_isMissing mark keys sent as null, which were already reported, so
    // the checks after the loop add a missing-property message only for absent keys.
    var value_isMissing = false
    while (reader.hasNext()) {
      // selectName yields 0 for type, 1 for value and -1 for anything else; a repeated key is read
      // again and overwrites the earlier result.
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            errors += unexpectedNull("type", "type", reader).message.orEmpty()
            type_isMissing = true
          }
        }
        1 -> {
          value_ = valueAdapter.fromJson(reader)
          if (value_ == null) {
            errors += unexpectedNull("value_", "value", reader).message.orEmpty()
            value_isMissing = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields never cause an
          // error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (type == null && !type_isMissing) {
      errors += missingProperty("type", "type", reader).message.orEmpty()
    }
    if (value_ == null && !value_isMissing) {
      errors += missingProperty("value_", "value", reader).message.orEmpty()
    }
    // Any error aborts the read; with both a null type and a missing value, the message carries
    // two lines.
    if (errors.size > 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // Both casts hold here because each null or absent case added an error and threw.
    return OmegaStateTaskPlatformTaskStepInfo.ElementStyle(
        type = type as String,
        value = value_ as OmegaStateTaskPlatformTaskStepInfo.ElementStyle.Value
      )
  }

  override fun toJson(writer: JsonWriter,
      value: OmegaStateTaskPlatformTaskStepInfo.ElementStyle?) {
    // A null style is refused instead of being written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(89) {
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTaskStepInfo.ElementStyle")
      append(')')
    }
}
