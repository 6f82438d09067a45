/*
 * Converts ScheduleDay to and from a JSON object with seven snake_case keys, using Moshi adapters
 * built once in the constructor. fromJson accepts keys in any order and skips unknown ones.
 * openHours, warehouseLocation and minimumShiftLength are required, and a null or absent one adds
 * to a message set that is thrown as one JsonDataException after endObject. The three waitlist
 * properties are optional, and each records its presence by clearing a bit in mask0, which decides
 * the constructor arguments.
 */
package com.instacart.shopper.schedule.models

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.instacart.shopper.data.availability.TimeBlock
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ScheduleDayJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleDay>() {
  /**
   * Index order matches the when branches in fromJson: "shift" is 0 and
   * "waitlist_notification_period" is 6, and selectName gives -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shift", "open_hours",
      "warehouse_location", "minimum_shift_length", "waitlisted_blocks", "waitlistable_hours",
      "waitlist_notification_period")

  private val nullableShiftAdapter: JsonAdapter<Shift?> =
      moshi.adapter(Shift::class.java, emptySet(), "shift")

  /**
   * Requested for the same type and annotations as nullableListOfNullableEAdapter; only the
   * declared nullability differs, and fromJson enforces non-null for open_hours itself.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<TimeBlock>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeBlock::class.java),
      emptySet(), "openHours")

  private val warehouseLocationAdapter: JsonAdapter<WarehouseLocation> =
      moshi.adapter(WarehouseLocation::class.java, emptySet(), "warehouseLocation")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "minimumShiftLength")

  /**
   * Shared by waitlisted_blocks and waitlistable_hours.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<TimeBlock>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeBlock::class.java),
      emptySet(), "waitlistedBlocks")

  /**
   * Requests the boxed Integer type so a JSON null can be read as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "waitlistNotificationPeriod")

  public override fun fromJson(reader: JsonReader): ScheduleDay {
    var shift: Shift? = null
    var openHours: List<TimeBlock>? = null
    var warehouseLocation: WarehouseLocation? = null
    var minimumShiftLength: Int? = null
    var waitlistedBlocks: List<TimeBlock>? = null
    var waitlistableHours: List<TimeBlock>? = null
    var waitlistNotificationPeriod: Int? = null
    reader.beginObject()
    // Starts with every bit set; bits 0x10, 0x20 and 0x40 are cleared when waitlisted_blocks,
    // waitlistable_hours and waitlist_notification_period are read, even if the value read is
    // null.
    var mask0 = -1
    // These flags record that an unexpected null was already reported for the property.
    var openHours_set = false
    var warehouseLocation_set = false
    var minimumShiftLength_set = false
    var _name: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shift = nullableShiftAdapter.fromJson(reader)
        }
        1 -> {
          val _v = listOfNullableEAdapter.fromJson(reader)
          if (_v == null) {
            _name = unexpectedNull("openHours", "open_hours", reader, _name)
            openHours_set = true
          } else {
            openHours = _v
          }
        }
        2 -> {
          val _v = warehouseLocationAdapter.fromJson(reader)
          if (_v == null) {
            _name = unexpectedNull("warehouseLocation", "warehouse_location", reader, _name)
            warehouseLocation_set = true
          } else {
            warehouseLocation = _v
          }
        }
        3 -> {
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            _name = unexpectedNull("minimumShiftLength", "minimum_shift_length", reader, _name)
            minimumShiftLength_set = true
          } else {
            minimumShiftLength = _v
          }
        }
        4 -> {
          waitlistedBlocks = nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          waitlistableHours = nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          waitlistNotificationPeriod = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reported as missing only if the key never gave a value and no null was already reported for
    // it.
    if (!openHours_set && openHours == null) {
      _name = missingProperty("openHours", "open_hours", reader, _name)
    }
    if (!warehouseLocation_set && warehouseLocation == null) {
      _name = missingProperty("warehouseLocation", "warehouse_location", reader, _name)
    }
    if (!minimumShiftLength_set && minimumShiftLength == null) {
      _name = missingProperty("minimumShiftLength", "minimum_shift_length", reader, _name)
    }
    // Checking after endObject lets one exception list every null or missing required property,
    // joined with newlines.
    if (_name.size != 0) {
      throw JsonDataException(_name.joinToString("\n"))
    }
    // -113 is -1 with 0x70 cleared, so all three waitlist keys were present and the values read
    // pass straight through.
    if (mask0 == -113) {
      return ScheduleDay(shift, openHours!!, warehouseLocation!!, minimumShiftLength!!,
          waitlistedBlocks, waitlistableHours, waitlistNotificationPeriod)
    }
    // Otherwise each waitlist argument is its read value if its bit was cleared and null if not;
    // with only waitlisted_blocks present, mask0 is -17, so result2 and result3 are null.
    val result1 = if ((mask0 and 0x00000010) == 0) waitlistedBlocks else null
    val result2 = if ((mask0 and 0x00000020) == 0) waitlistableHours else null
    val result3 = if ((mask0 and 0x00000040) == 0) waitlistNotificationPeriod else null
    // The !! assertions hold because a null required value would have left _name non-empty and
    // thrown above.
    return ScheduleDay(shift, openHours!!, warehouseLocation!!, minimumShiftLength!!,
        result1, result2, result3)
  }

  public override fun toJson(writer: JsonWriter, value: ScheduleDay?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven keys are written every time in options order; for null values, whether the key
    // appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("shift")
    nullableShiftAdapter.toJson(writer, value.shift)
    writer.name("open_hours")
    listOfNullableEAdapter.toJson(writer, value.openHours)
    writer.name("warehouse_location")
    warehouseLocationAdapter.toJson(writer, value.warehouseLocation)
    writer.name("minimum_shift_length")
    intAdapter.toJson(writer, value.minimumShiftLength)
    writer.name("waitlisted_blocks")
    nullableListOfNullableEAdapter.toJson(writer, value.waitlistedBlocks)
    writer.name("waitlistable_hours")
    nullableListOfNullableEAdapter.toJson(writer, value.waitlistableHours)
    writer.name("waitlist_notification_period")
    nullableIntAdapter.toJson(writer, value.waitlistNotificationPeriod)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ScheduleDay)"
}
