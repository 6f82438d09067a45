/*
 * Converts ISScheduledShifts to and from a JSON object with Moshi. fromJson reads only the "days"
 * key and skips all others. It collects null errors and throws them together after reading. It
 * falls back to the class's empty-list default when the key is absent. toJson always writes the
 * list.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ISScheduledShiftsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ISScheduledShifts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("days")

  /**
   * The list element type is built at runtime as List<ISShiftDay>, and each day is decoded by
   * whatever adapter Moshi provides for ISShiftDay.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<ISShiftDay>> =
      moshi.adapter<List<ISShiftDay>>(Types.newParameterizedType(List::class.java,
      ISShiftDay::class.java), emptySet(), "days")

  public override fun fromJson(reader: JsonReader): ISScheduledShifts? {
    var days: List<ISShiftDay>? = null
    // All problems are collected and reported together after the object is read
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          // An explicit "days": null is an error here, even though an absent key is accepted.
          if (result == null) {
            errors += Util.unexpectedNull("days", "days", reader).message.orEmpty()
          } else {
            days = result
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a null days value can produce an error here; there is no missing-property check.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // When the key is absent, the no-argument constructor is called so the declared default of an
    // empty list applies.
    return if (days != null) {
      ISScheduledShifts(
          days = days
      )
    } else {
      ISScheduledShifts()
    }
  }

  public override fun toJson(writer: JsonWriter, value: ISScheduledShifts?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("days")
    listOfNullableEAdapter.toJson(writer, value.days)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ISScheduledShifts)"
}
