/*
 * Converts WarehouseTimelineData to and from a JSON object with the keys timestamp, title,
 * subtitle1 and subtitle2. fromJson reads the object in one pass into locals and records which
 * optional keys appeared as cleared bits in mask_0. It collects title problems into a set and
 * throws them as one JsonDataException after endObject. toJson writes all four keys in a fixed
 * order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WarehouseTimelineDataJsonAdapter(
  moshi: Moshi,
): JsonAdapter<WarehouseTimelineData>() {
  /**
   * selectName returns a position in this list, so the order here must match the 0 to 3 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "title", "subtitle1", "subtitle2")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "title")

  @Suppress("UNCHECKED_CAST")
  override fun toString(): String = "GeneratedJsonAdapter(${"WarehouseTimelineData"})"

  override fun fromJson(reader: JsonReader): WarehouseTimelineData {
    var errors: Set<Throwable> = emptySet()
    var timestamp: String? = null
    var title: String? = null
    var subtitle1: String? = null
    var subtitle2: String? = null
    // Set once a null 'title' has already been reported, so it is not also reported as missing.
    var titleNullReported = false

    // Starts with all bits set; reading timestamp, subtitle1 or subtitle2 clears bit 0, 2 or 3,
    // and the title bit is never touched.
    var mask_0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timestamp = nullableStringAdapter.fromJson(reader)
          mask_0 = mask_0 and (1 shl 0).inv()
        }
        1 -> {
          // A JSON null for title comes back as null here and is recorded as an error instead of
          // failing at once, so other errors can still be collected.
          val titleValue = stringAdapter.fromJson(reader)
          if (titleValue == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader)
            titleNullReported = true
          } else {
            title = titleValue
          }
        }
        2 -> {
          subtitle1 = nullableStringAdapter.fromJson(reader)
          mask_0 = mask_0 and (1 shl 2).inv()
        }
        3 -> {
          subtitle2 = nullableStringAdapter.fromJson(reader)
          mask_0 = mask_0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (!titleNullReported && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // -1 with bits 0, 2 and 3 cleared is -14 (-1 - 1 - 4 - 8), so this branch runs only when all
    // three optional keys were present; title is non-null here because a missing or null title has
    // already thrown.
    return if (mask_0 == -14) {
      WarehouseTimelineData(
        timestamp = timestamp,
        title = title!!,
        subtitle1 = subtitle1,
        subtitle2 = subtitle2,
      )
    } else {
      // Some optional key was absent, and each absent one becomes null.
      WarehouseTimelineData(
        timestamp = if ((mask_0 and (1 shl 0)) == 0) timestamp else null,
        title = title!!,
        subtitle1 = if ((mask_0 and (1 shl 2)) == 0) subtitle1 else null,
        subtitle2 = if ((mask_0 and (1 shl 3)) == 0) subtitle2 else null,
      )
    }
  }

  /**
   * Every key is written, including null optional fields, which go through nullableStringAdapter.
   */
  override fun toJson(writer: JsonWriter, value: WarehouseTimelineData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value.timestamp)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle1")
    nullableStringAdapter.toJson(writer, value.subtitle1)
    writer.name("subtitle2")
    nullableStringAdapter.toJson(writer, value.subtitle2)
    writer.endObject()
  }
}
