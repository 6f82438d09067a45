/*
 * Reads and writes ISVacation objects as JSON with Moshi, matching keys by their position in
 * options. Parsing collects id and time_string for the constructor and tracks which were seen in a
 * bit mask. The mask then picks either the plain constructor or the defaults constructor. The two
 * date keys are not constructor arguments: they are assigned afterwards to _startsAt and _endsAt,
 * and only when their key appeared. toJson writes all four keys in a fixed order, taking the dates
 * from those same fields.
 */
package com.instacart.shopper.data.schedule

import com.instacart.shopper.ext.extractDateTimeComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlin.KotlinNullPointerException

class ISVacationJsonAdapter(moshi: Moshi) : JsonAdapter<ISVacation>() {
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("id", "time_string", "starts_at",
      "ends_at")

  @JvmField
  val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "id")

  @JvmField
  val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "timeString")

  @JvmField
  val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "startsAt")

  /**
   * A null id is collected as an error rather than thrown at once, so every problem in the object
   * shows in one JsonDataException after the object has been consumed.
   */
  override fun fromJson(reader: JsonReader): ISVacation {
    var errors: Set<Throwable> = emptySet()
    var id = 0L
    var timeString: String? = null
    var startsAt: Date? = null
    var endsAt: Date? = null
    // Bits still set mark constructor properties absent from the JSON, which take their defaults.
    var mask = -1

    var _startsAt = false
    var _endsAt = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader)
          } else {
            id = value
          }
          mask = mask and 1.inv()
        }
        1 -> {
          timeString = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          _startsAt = true
          startsAt = nullableDateAdapter.fromJson(reader)
        }
        3 -> {
          _endsAt = true
          endsAt = nullableDateAdapter.fromJson(reader)
        }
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

    // -4 is -1 with bits 0 and 1 cleared, so both keys were present; JSON with only id leaves mask
    // -2, and the reflective path passes -2 so timeString takes its default.
    val result = if (mask == -4) {
      ISVacation(id, timeString)
    } else {
      // The constructor found here takes the properties, then the mask, then null for the marker
      // parameter.
      ISVacation::class.java.declaredConstructors
          .first { it.parameterTypes.lastOrNull() == Util.DEFAULT_CONSTRUCTOR_MARKER }
          .newInstance(id, timeString, mask, null) as ISVacation
    }
    // A missing starts_at leaves the object's own _startsAt untouched, while an explicit null sets
    // it to null.
    if (_startsAt) {
      result._startsAt = startsAt?.let { it.extractDateTimeComponent() }
    }
    if (_endsAt) {
      result._endsAt = endsAt?.let { it.extractDateTimeComponent() }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ISVacation?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("time_string")
    nullableStringAdapter.toJson(writer, value.timeString)
    writer.name("starts_at")
    nullableDateAdapter.toJson(writer, value._startsAt)
    writer.name("ends_at")
    nullableDateAdapter.toJson(writer, value._endsAt)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ISVacation)"
  }
}
