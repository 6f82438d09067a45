/*
 * Converts between a JSON object and RowAccessory, where type is a required string and value is an
 * optional RowAccessoryValue. fromJson treats a null type and a missing type as errors, and throws
 * them together once the object is closed. A one-bit mask records whether value appeared. toJson
 * writes both keys and rejects a null accessory.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.RowAccessory
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.RowAccessoryValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaStateTaskPlatformTaskStepInfo_MetaTaskStepInfo_RowAccessoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RowAccessory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  /**
   * A non-null String adapter: a JSON null for type is caught in fromJson and reported as an
   * unexpected null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableRowAccessoryValueAdapter: JsonAdapter<RowAccessoryValue?> =
      moshi.adapter(RowAccessoryValue::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): RowAccessory {
    // Problems are collected and reported together once the object has been read
    var errors: Set<Throwable> = emptySet()
    var type: String? = null
    // Separates an explicit null, which is already reported, from an absent key, which the check
    // after the loop reports as missing.
    var typeNull = false
    var value_: RowAccessoryValue? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val typeValue = stringAdapter.fromJson(reader)
          if (typeValue == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader)
            typeNull = true
          } else {
            type = typeValue
          }
        }
        1 -> {
          value_ = nullableRowAccessoryValueAdapter.fromJson(reader)
          // Clears bit 1, the index of value in options. The type key leaves the mask alone
          // because it is required.
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()

    if (!typeNull && type == null) {
      errors = errors + Util.missingProperty("type", "type", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // 0xfffffffd is -1 with only bit 1 cleared, meaning value was present, possibly as null. When
    // value is absent the mask stays -1 and the other branch also passes null, so both branches
    // build the same object for a given input.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RowAccessory(
          type = type!!,
          value = value_
      )
    } else {
      RowAccessory(
          type = type!!,
          value = if (mask0 and 0x2 == 0) {
            value_
          } else {
            null
          }
      )
    }
  }

  /**
   * A null accessory throws; wrap the adapter with nullSafe() to write nulls.
   */
  override fun toJson(writer: JsonWriter, value_: RowAccessory?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    nullableRowAccessoryValueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.RowAccessory").append(')')
    }
}
