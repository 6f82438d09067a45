/*
 * Converts ISAvailabilityBlock to and from JSON, passing both dates through one nullable Date
 * adapter obtained from Moshi. fromJson reads start_at and end_at in any order and skips other
 * keys. It always hands both values to the constructor, so a missing key and an explicit null both
 * yield a null date. toJson writes both keys in a fixed order, including null dates.
 */
package com.instacart.shopper.data.schedule.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import kotlin.KotlinNullPointerException

class ISAvailabilityBlockJsonAdapter(moshi: Moshi) : JsonAdapter<ISAvailabilityBlock>() {
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("start_at", "end_at")

  @JvmField
  val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "startAt")

  override fun fromJson(reader: JsonReader): ISAvailabilityBlock {
    val errors: Set<Throwable> = emptySet()
    var startAt: Date? = null
    var endAt: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Neither date is required, so no error is recorded for a null or absent value.
        0 -> startAt = nullableDateAdapter.fromJson(reader)
        1 -> endAt = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ISAvailabilityBlock(startAt, endAt)
  }

  /**
   * A null block is rejected rather than written as JSON null; wrap with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value: ISAvailabilityBlock?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start_at")
    nullableDateAdapter.toJson(writer, value.startAt)
    writer.name("end_at")
    nullableDateAdapter.toJson(writer, value.endAt)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ISAvailabilityBlock)"
  }
}
