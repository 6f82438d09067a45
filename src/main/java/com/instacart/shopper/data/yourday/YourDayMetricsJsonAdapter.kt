/*
 * Reads and writes YourDayMetrics as a JSON object through Moshi, with one child adapter per field
 * type. fromJson matches each key against the options table, tracks which optional keys were seen
 * with a bit mask, and gathers problems with the required type into a list. It throws once, after
 * the object is fully read. toJson writes all three keys in a fixed order and includes nulls.
 */
package com.instacart.shopper.data.yourday

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [YourDayMetrics].
 */
class YourDayMetricsJsonAdapter(moshi: Moshi) : JsonAdapter<YourDayMetrics>() {
  /**
   * The index order here must match the branch numbers in fromJson: 0 is type, 1 is shift_id and 2
   * is date.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "shift_id", "date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "shiftId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "date")

  override fun fromJson(reader: JsonReader): YourDayMetrics {
    // All problems are collected and reported together once the object has been read.
    var errors: Set<String?> = emptySet()
    var type: String? = null
    var typeSetToNull = false
    var shiftId: Int? = null
    var date: String? = null
    // Starts with every bit set. Bit 0x2 is cleared when shift_id is read and bit 0x4 is cleared
    // when date is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader).message
            // The flag keeps the later missing-property check from adding a second error for a key
            // that was present but null.
            typeSetToNull = true
          } else {
            type = value
          }
        }
        1 -> {
          shiftId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A type that never appeared is reported only if no explicit null was already recorded.
    if (!typeSetToNull && type == null) {
      errors = errors + Util.missingProperty("type", "type", reader).message
    }
    if (errors.isNotEmpty()) {
      // Every collected message goes into one exception, one message per line.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff9 means both optional bits were cleared, so both keys were present and their read
    // values are used as they are.
    if (mask0 == 0xfffffff9.toInt()) {
      return YourDayMetrics(
          type = type!!,
          shiftId = shiftId,
          date = date
      )
    } else {
      // For example, if only date was present, mask0 is 0xfffffffb. Bit 0x2 is still set, so
      // shiftId becomes null, while bit 0x4 is clear, so date keeps its read value.
      return YourDayMetrics(
          type = type!!,
          shiftId = if ((mask0 and 0x2) == 0) shiftId else null,
          date = if ((mask0 and 0x4) == 0) date else null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: YourDayMetrics?) {
    // A null record cannot be written directly. Callers needing that must use the nullSafe
    // wrapper, as the message states.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("shift_id")
    nullableIntAdapter.toJson(writer, value.shiftId)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value.date)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("YourDayMetrics").append(')')
    }
}
