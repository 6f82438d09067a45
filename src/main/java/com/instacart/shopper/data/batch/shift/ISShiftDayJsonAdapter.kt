/*
 * Converts between JSON objects and ISShiftDay values with Moshi; every key is optional. fromJson
 * reads date, unlock_date, shifts, shift_options and on_vacation through four delegate adapters
 * and rejects only an explicit null for shifts or on_vacation. It then copies what it read onto a
 * default-constructed ISShiftDay, so absent keys keep the class defaults. toJson writes all five
 * keys back from the object's properties.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ISShiftDayJsonAdapter(moshi: Moshi) : JsonAdapter<ISShiftDay>() {
  /**
   * The index of each name here is what the when branches in fromJson match: date is 0 and
   * on_vacation is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "unlock_date", "shifts", "shift_options", "on_vacation")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "date")

  /**
   * Typed as a non-null list, so a null result from it is reported as an error rather than stored.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<ISShift>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, ISShift::class.java), emptySet(), "shifts")

  private val nullableListOfNullableEAdapter: JsonAdapter<List<ISShiftOption>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, ISShiftOption::class.java), emptySet(), "shiftOptions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isOnVacation")

  /**
   * Example: {} returns ISShiftDay() unchanged; {"shifts": null, "on_vacation": null} throws with
   * two messages; {"shift_options": null} sets shiftOptions to an empty list.
   */
  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader): ISShiftDay {
    // Problems are collected so that all of them are reported together.
    var errors: Set<String?> = emptySet()
    var date: Date? = null
    var unlockDate: Date? = null
    // shifts and isOnVacation need no Set flag, because an explicit null for either is an error,
    // so null here can only mean the key was absent.
    var shifts: List<ISShift>? = null
    var shiftOptions: List<ISShiftOption>? = null
    var isOnVacation: Boolean? = null
    // The Set flags tell an explicit null from an absent key. A null date or unlock_date replaces
    // the default with null and a null shift_options with an empty list (the property is
    // non-null), while an absent one keeps the default.
    var dateSet = false
    var unlockDateSet = false
    var shiftOptionsSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = nullableDateAdapter.fromJson(reader)
          dateSet = true
        }
        1 -> {
          unlockDate = nullableDateAdapter.fromJson(reader)
          unlockDateSet = true
        }
        2 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("shifts", "shifts", reader).message
          } else {
            shifts = value
          }
        }
        3 -> {
          shiftOptions = nullableListOfNullableEAdapter.fromJson(reader)
          shiftOptionsSet = true
        }
        4 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("isOnVacation", "on_vacation", reader).message
          } else {
            isOnVacation = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so the name is skipped first and then
          // its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property pass follows; an absent key is never an error here.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // The properties are assigned after construction, which takes a no-argument ISShiftDay() and
    // writable properties; only keys that were read override the defaults.
    val result = ISShiftDay()
    if (dateSet) {
      result.date = date
    }
    if (unlockDateSet) {
      result.unlockDate = unlockDate
    }
    if (shifts != null) {
      result.shifts = shifts
    }
    if (shiftOptionsSet) {
      result.shiftOptions = shiftOptions ?: emptyList()
    }
    if (isOnVacation != null) {
      result.isOnVacation = isOnVacation
    }
    return result
  }

  @Suppress("DuplicatedCode")
  override fun toJson(writer: JsonWriter, value: ISShiftDay?) {
    // A null value is refused; the nullSafe() wrapper is the way to write one.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableDateAdapter.toJson(writer, value.date)
    writer.name("unlock_date")
    nullableDateAdapter.toJson(writer, value.unlockDate)
    writer.name("shifts")
    listOfNullableEAdapter.toJson(writer, value.shifts)
    writer.name("shift_options")
    nullableListOfNullableEAdapter.toJson(writer, value.shiftOptions)
    writer.name("on_vacation")
    booleanAdapter.toJson(writer, value.isOnVacation)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "ISShiftDay" + ")"
  }
}
