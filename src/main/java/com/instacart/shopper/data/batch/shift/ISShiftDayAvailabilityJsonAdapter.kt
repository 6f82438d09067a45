/*
 * Converts between JSON objects with snake_case keys and ISShiftDayAvailability values using
 * Moshi. fromJson matches each key against the options table and hands its value to one of five
 * delegate adapters taken from the Moshi instance. It keeps each result in a local variable. After
 * the object closes, it checks the ten required properties and then either throws one
 * JsonDataException listing every problem or builds the value. toJson writes the same thirteen
 * keys back through the same delegates.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.instacart.shopper.data.driver.ISZone
import java.util.Date

/**
 * Reads and writes ISShiftDayAvailability. Every property except hours_incentive, adjusted_ends_at
 * and zones is required and
 * must be non-null. All problems found in one object are reported in a single JsonDataException.
 */
class ISShiftDayAvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<ISShiftDayAvailability>() {
  /**
   * The position of each name here is the index matched in fromJson's when branches (starts_at is
   * 0, zones is 12), so any reordering or insertion must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("starts_at", "starts_at_time_zone", "adjusted_starts_at", "adjusted_starts_at_time_zone", "ends_at",
      "ends_at_time_zone", "claimed", "already_scheduled", "unavailable", "cancelable", "hours_incentive",
      "adjusted_ends_at", "zones")

  /**
   * One date adapter serves starts_at, adjusted_starts_at, ends_at and adjusted_ends_at in both
   * directions; the name passed to the lookup does not limit which properties use it.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startsAt")

  /**
   * Shared by all three time-zone strings, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startsAtTimeZone")

  /**
   * Looked up for the primitive boolean type and shared by claimed, already_scheduled, unavailable
   * and cancelable.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "claimed")

  /**
   * Declared nullable, so fromJson stores its result directly, with no null check and no error.
   */
  private val nullableISIncentiveAdapter: JsonAdapter<ISIncentive?> = moshi.adapter(ISIncentive::class.java, emptySet(), "hoursIncentive")

  /**
   * Built from a parameterized List<ISZone> type so that Moshi resolves an element adapter for
   * ISZone; the result is stored as it is, null included.
   */
  private val nullableListOfZoneAdapter: JsonAdapter<List<ISZone>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISZone::class.java), emptySet(), "zones")


  /**
   * Returns a value only when every required key was present with a non-null value; otherwise
   * nothing is constructed and the collected messages are thrown. Example: an object without
   * claimed and with "ends_at": null gives two messages, an unexpected null for endsAt and a
   * missing property for claimed, joined by a newline.
   */
  override fun fromJson(reader: JsonReader): ISShiftDayAvailability {
    // Problems are collected so that all of them are reported together.
    var errors: Set<String?> = emptySet()
    // Each local stays null until its key is read with a non-null value; if a key appears twice, a
    // later non-null value replaces the earlier one.
    var startsAt: Date? = null
    var startsAtTimeZone: String? = null
    var adjustedStartsAt: Date? = null
    var adjustedStartsAtTimeZone: String? = null
    var endsAt: Date? = null
    var endsAtTimeZone: String? = null
    var claimed: Boolean? = null
    var alreadyScheduled: Boolean? = null
    var unavailable: Boolean? = null
    var cancelable: Boolean? = null
    var hoursIncentive: ISIncentive? = null
    var adjustedEndsAt: Date? = null
    var zones: List<ISZone>? = null

    // Set when a property was present but null, so it is not also reported as missing.
    var startsAtWasNull = false
    var startsAtTimeZoneWasNull = false
    var adjustedStartsAtWasNull = false
    var adjustedStartsAtTimeZoneWasNull = false
    var endsAtWasNull = false
    var endsAtTimeZoneWasNull = false
    var claimedWasNull = false
    var alreadyScheduledWasNull = false
    var unavailableWasNull = false
    var cancelableWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        0 -> {
          val value = dateAdapter.fromJson(reader)
          if (value == null) {
            // The message carries the reader's current path; because errors is a set, an identical
            // message added twice is kept only once.
            errors = errors + Util.unexpectedNull("startsAt", "starts_at", reader).message
            startsAtWasNull = true
          } else {
            startsAt = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("startsAtTimeZone", "starts_at_time_zone", reader).message
            startsAtTimeZoneWasNull = true
          } else {
            startsAtTimeZone = value
          }
        }
        2 -> {
          val value = dateAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("adjustedStartsAt",
                "adjusted_starts_at", reader).message
            adjustedStartsAtWasNull = true
          } else {
            adjustedStartsAt = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("adjustedStartsAtTimeZone",
                "adjusted_starts_at_time_zone", reader).message
            adjustedStartsAtTimeZoneWasNull = true
          } else {
            adjustedStartsAtTimeZone = value
          }
        }
        4 -> {
          val value = dateAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("endsAt", "ends_at", reader).message
            endsAtWasNull = true
          } else {
            endsAt = value
          }
        }
        5 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("endsAtTimeZone",
                "ends_at_time_zone", reader).message
            endsAtTimeZoneWasNull = true
          } else {
            endsAtTimeZone = value
          }
        }
        6 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("claimed", "claimed", reader).message
            claimedWasNull = true
          } else {
            claimed = value
          }
        }
        7 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("alreadyScheduled",
                "already_scheduled", reader).message
            alreadyScheduledWasNull = true
          } else {
            alreadyScheduled = value
          }
        }
        8 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("unavailable", "unavailable", reader).message
            unavailableWasNull = true
          } else {
            unavailable = value
          }
        }
        9 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("cancelable", "cancelable", reader).message
            cancelableWasNull = true
          } else {
            cancelable = value
          }
        }
        // hours_incentive, adjusted_ends_at and zones are optional. If absent or null they stay null,
        // and it is never checked after the loop.
        10 -> hoursIncentive = nullableISIncentiveAdapter.fromJson(reader)
        // The adjusted end falls back to ends_at when absent or null.
        11 -> adjustedEndsAt = dateAdapter.fromJson(reader)
        12 -> zones = nullableListOfZoneAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so both the name and its value must be
          // skipped before the next key is read.
          reader.skipValue()
        }
      }
    }
    // The required checks run only after the whole object is consumed, so a key that appears
    // anywhere in the object still counts.
    reader.endObject()
    // A property that was explicitly null already has an unexpected-null message, so its WasNull
    // flag keeps it from also being reported as missing.
    if (!startsAtWasNull && startsAt == null) {
      errors = errors + Util.missingProperty("startsAt", "starts_at", reader).message
    }
    if (!startsAtTimeZoneWasNull && startsAtTimeZone == null) {
      errors = errors + Util.missingProperty("startsAtTimeZone", "starts_at_time_zone", reader).message
    }
    if (!adjustedStartsAtWasNull && adjustedStartsAt == null) {
      errors = errors + Util.missingProperty("adjustedStartsAt", "adjusted_starts_at", reader).message
    }
    if (!adjustedStartsAtTimeZoneWasNull && adjustedStartsAtTimeZone == null) {
      errors = errors + Util.missingProperty("adjustedStartsAtTimeZone", "adjusted_starts_at_time_zone", reader).message
    }
    if (!endsAtWasNull && endsAt == null) {
      errors = errors + Util.missingProperty("endsAt", "ends_at", reader).message
    }
    if (!endsAtTimeZoneWasNull && endsAtTimeZone == null) {
      errors = errors + Util.missingProperty("endsAtTimeZone", "ends_at_time_zone", reader).message
    }
    if (!claimedWasNull && claimed == null) {
      errors = errors + Util.missingProperty("claimed", "claimed", reader).message
    }
    if (!alreadyScheduledWasNull && alreadyScheduled == null) {
      errors = errors + Util.missingProperty("alreadyScheduled", "already_scheduled", reader).message
    }
    if (!unavailableWasNull && unavailable == null) {
      errors = errors + Util.missingProperty("unavailable", "unavailable", reader).message
    }
    if (!cancelableWasNull && cancelable == null) {
      errors = errors + Util.missingProperty("cancelable", "cancelable", reader).message
    }
    // Throwing here keeps the !! below from failing: a required local can still be null only if
    // one of the two checks above added a message for it.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Because the fallback happens at construction, a round trip through toJson writes
    // adjusted_ends_at with the ends_at date even when the input left it out.
    return ISShiftDayAvailability(startsAt!!, startsAtTimeZone!!, adjustedStartsAt!!, adjustedStartsAtTimeZone!!, endsAt!!, endsAtTimeZone!!,
      claimed!!, alreadyScheduled!!, unavailable!!, cancelable!!, hoursIncentive, adjustedEndsAt ?: endsAt, zones)
  }

  /**
   * A null value is refused instead of being written as JSON null; callers that need null output
   * use the nullSafe() wrapper that the message names.
   */
  override fun toJson(writer: JsonWriter, value: ISShiftDayAvailability?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All thirteen keys are always written, in the same order as the read options.
    writer.beginObject()
    writer.name("starts_at")
    dateAdapter.toJson(writer, value.startsAt)
    writer.name("starts_at_time_zone")
    stringAdapter.toJson(writer, value.startsAtTimeZone)
    writer.name("adjusted_starts_at")
    dateAdapter.toJson(writer, value.adjustedStartsAt)
    writer.name("adjusted_starts_at_time_zone")
    stringAdapter.toJson(writer, value.adjustedStartsAtTimeZone)
    writer.name("ends_at")
    dateAdapter.toJson(writer, value.endsAt)
    writer.name("ends_at_time_zone")
    stringAdapter.toJson(writer, value.endsAtTimeZone)
    writer.name("claimed")
    booleanAdapter.toJson(writer, value.claimed)
    writer.name("already_scheduled")
    booleanAdapter.toJson(writer, value.alreadyScheduled)
    writer.name("unavailable")
    booleanAdapter.toJson(writer, value.unavailable)
    writer.name("cancelable")
    booleanAdapter.toJson(writer, value.cancelable)
    writer.name("hours_incentive")
    nullableISIncentiveAdapter.toJson(writer, value.hoursIncentive)
    writer.name("adjusted_ends_at")
    dateAdapter.toJson(writer, value.adjustedEndsAt)
    writer.name("zones")
    nullableListOfZoneAdapter.toJson(writer, value.zones)
    writer.endObject()
  }

  /**
   * Gives the adapter a readable identity when it is printed or logged.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "ISShiftDayAvailability" + ")"
  }
}
