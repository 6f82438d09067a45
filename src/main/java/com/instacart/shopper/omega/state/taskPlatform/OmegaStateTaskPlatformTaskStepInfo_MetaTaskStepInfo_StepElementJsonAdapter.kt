/*
 * Reads and writes a step element as a JSON object with a required string type and an optional
 * value. Decoding the StepValue is handed to an adapter from the Moshi instance. fromJson records
 * a null type and a missing type as separate errors, skips unknown keys, and throws one
 * JsonDataException once the object is closed. toJson writes type, then value.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateTaskPlatformTaskStepInfo_MetaTaskStepInfo_StepElementJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStepValueAdapter:
      JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepValue?> =
      moshi.adapter(OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepValue::class.java,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement {
    var errors: Set<String?> = emptySet()
    var type: String? = null
    var value: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepValue? = null
    // Turns true only when type arrived as JSON null, so the missing-property check after the loop
    // does not add a second message for it.
    var typeSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader).message
            typeSet = true
          }
        }
        // value may be null or absent; in either case the element is built with a null value.
        1 -> value = nullableStepValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!typeSet && type == null) {
      errors = errors + Util.missingProperty("type", "type", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // No error was recorded, so type was read as non-null and the assertion holds.
    return OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement(
      type = type!!,
      value = value)
  }

  override fun toJson(writer: JsonWriter,
      value: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("value")
    nullableStepValueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(94) {
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement").append(')')
    }
}
