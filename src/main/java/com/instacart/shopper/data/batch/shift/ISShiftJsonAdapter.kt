/*
 * Converts between JSON objects with snake_case keys and ISShift values, using per-type adapters
 * obtained once from the given Moshi instance. fromJson matches each key against a fixed name
 * table and hands the value to the matching adapter. It clears one bit of a 32-bit mask per key
 * seen, and it collects null errors on non-null properties so they are thrown together once the
 * object closes. When all 22 keys were seen, it calls the ISShift constructor directly. Otherwise
 * it finds Kotlin's defaults constructor by reflection and passes the mask, so absent properties
 * take their declared defaults.
 */
package com.instacart.shopper.data.batch.shift

import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.driver.ISRegion
import com.instacart.shopper.data.driver.ISRole
import com.instacart.shopper.data.driver.ISZone
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ISShiftJsonAdapter(moshi: Moshi) : JsonAdapter<ISShift>() {
  /**
   * A name's position in this list is the index selectName returns, and fromJson uses that index
   * both as its when branch and as the mask bit to clear, so inserting or reordering a name must
   * be matched in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "starts_at", "ends_at",
      "starts_at_time_zone", "ends_at_time_zone", "shift_type", "role", "zone",
      "warehouse_location", "warehouses", "can_end", "can_end_without_penalty", "can_use_sick_time",
      "shift_length", "auto_booted_at", "description", "date", "region", "current", "on_demand",
      "is_over", "is_on_call")

  /**
   * Each adapter is resolved with no qualifier annotations and serves every property of its type;
   * the string argument is the first property it serves, e.g. nullableDateAdapter also serves
   * ends_at, auto_booted_at and date.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "id")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "startsAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "startsAtTimeZone")

  /**
   * Same Java type as nullableStringAdapter; shift_type stays non-null only because fromJson
   * rejects a null from it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "shiftType")

  private val nullableISRoleAdapter: JsonAdapter<ISRole?> = moshi.adapter<ISRole?>(ISRole::class.java,
      emptySet(), "role")

  private val nullableISZoneAdapter: JsonAdapter<ISZone?> = moshi.adapter<ISZone?>(ISZone::class.java,
      emptySet(), "zone")

  private val nullableISWarehouseLocationAdapter: JsonAdapter<ISWarehouseLocation?> =
      moshi.adapter<ISWarehouseLocation?>(ISWarehouseLocation::class.java, emptySet(),
          "warehouseLocation")

  /**
   * Shared by all seven Boolean properties, from can_end through is_on_call.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "canEnd")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "shiftLength")

  private val nullableISRegionAdapter: JsonAdapter<ISRegion?> = moshi.adapter<ISRegion?>(ISRegion::class.java,
      emptySet(), "region")

  /**
   * Keys may come in any order; a repeated key overwrites the earlier value and re-clears the same
   * bit.
   */
  override fun fromJson(reader: JsonReader): ISShift {
    // Errors are gathered instead of thrown at once, so one exception names every property that
    // was given a bad null.
    var errors: Set<String> = emptySet()
    // These are placeholders: on the reflective path a set bit makes the constructor use its
    // declared default, so an absent key never takes the 0L or false written here.
    var id = 0L
    var startsAt: Date? = null
    var endsAt: Date? = null
    var startsAtTimeZone: String? = null
    var endsAtTimeZone: String? = null
    // Null here only means not yet read; a present null is rejected, so it is non-null by the time
    // the direct constructor call is reached.
    var shiftType: String? = null
    var role: ISRole? = null
    var zone: ISZone? = null
    var warehouseLocation: ISWarehouseLocation? = null
    var warehouses: String? = null
    var canEnd = false
    var canEndWithoutPenalty = false
    var canUseSickTime = false
    var shiftLength = 0.0
    var autoBootedAt: Date? = null
    var description: String? = null
    var date: Date? = null
    var region: ISRegion? = null
    var current = false
    var onDemand = false
    var isOver = false
    var isOnCall = false
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for any key not in the table.
      when (reader.selectName(options)) {
        0 -> {
          val value = longAdapter.fromJson(reader)
          // A JSON null for this non-null property is recorded and leaves id at its placeholder;
          // reading continues so later problems are reported too.
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
          } else {
            id = value
          }
          // Clears bit 0 (-1 and 0xfffffffe gives 0xfffffffe); branch i clears bit i the same way,
          // even after a null, since that error stops construction anyway.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // For nullable properties an explicit JSON null is stored and its bit cleared, so null
          // reaches the constructor instead of the default.
          startsAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          endsAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          startsAtTimeZone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          endsAtTimeZone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("shiftType", "shift_type", reader).message.orEmpty()
          } else {
            shiftType = value
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          role = nullableISRoleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          zone = nullableISZoneAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          warehouseLocation = nullableISWarehouseLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          warehouses = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("canEnd", "can_end", reader).message.orEmpty()
          } else {
            canEnd = value
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("canEndWithoutPenalty", "can_end_without_penalty",
                reader).message.orEmpty()
          } else {
            canEndWithoutPenalty = value
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("canUseSickTime", "can_use_sick_time",
                reader).message.orEmpty()
          } else {
            canUseSickTime = value
          }
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("shiftLength", "shift_length",
                reader).message.orEmpty()
          } else {
            shiftLength = value
          }
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          autoBootedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          date = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          region = nullableISRegionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("current", "current", reader).message.orEmpty()
          } else {
            current = value
          }
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("onDemand", "on_demand", reader).message.orEmpty()
          } else {
            onDemand = value
          }
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("isOver", "is_over", reader).message.orEmpty()
          } else {
            isOver = value
          }
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("isOnCall", "is_on_call", reader).message.orEmpty()
          } else {
            isOnCall = value
          }
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must consume it before
          // skipValue drops its value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Thrown before any construction, so a null on a non-null property never yields a partly
    // defaulted ISShift.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Clearing the low 22 bits of -1 leaves 0xffc00000, so this holds only when each of the 22
    // keys was read at least once; the upper 10 bits are never touched.
    if (mask0 == 0xffc00000.toInt()) {
      // Every property was present.
      return ISShift(
          id = id,
          startsAt = startsAt,
          endsAt = endsAt,
          startsAtTimeZone = startsAtTimeZone,
          endsAtTimeZone = endsAtTimeZone,
          shiftType = shiftType as String,
          role = role,
          zone = zone,
          warehouseLocation = warehouseLocation,
          warehouses = warehouses,
          canEnd = canEnd,
          canEndWithoutPenalty = canEndWithoutPenalty,
          canUseSickTime = canUseSickTime,
          shiftLength = shiftLength,
          autoBootedAt = autoBootedAt,
          description = description,
          date = date,
          region = region,
          current = current,
          onDemand = onDemand,
          isOver = isOver,
          isOnCall = isOnCall
      )
    }
    // Missing properties take the defaults of the constructor, selected by the mask.
    val localConstructor = ISShift::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        Date::class.java, Date::class.java, String::class.java, String::class.java,
        String::class.java, ISRole::class.java, ISZone::class.java, ISWarehouseLocation::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType, Date::class.java,
        String::class.java, Date::class.java, ISRegion::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
    // A set bit in the mask selects that parameter's default; e.g. JSON lacking only warehouses
    // and region leaves bits 9 and 17 set, giving mask 0xffc20200, so those two take defaults
    // while the other 20 read values are used. The trailing null fills the marker parameter.
    return localConstructor.newInstance(id, startsAt, endsAt, startsAtTimeZone, endsAtTimeZone,
        shiftType, role, zone, warehouseLocation, warehouses, canEnd, canEndWithoutPenalty,
        canUseSickTime, shiftLength, autoBootedAt, description, date, region, current, onDemand,
        isOver, isOnCall, mask0, null)
  }

  /**
   * Writes every property, nullable ones included, in the same key order as the name table; a null
   * ISShift itself is refused rather than written.
   */
  override fun toJson(writer: JsonWriter, value: ISShift?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("starts_at")
    nullableDateAdapter.toJson(writer, value.startsAt)
    writer.name("ends_at")
    nullableDateAdapter.toJson(writer, value.endsAt)
    writer.name("starts_at_time_zone")
    nullableStringAdapter.toJson(writer, value.startsAtTimeZone)
    writer.name("ends_at_time_zone")
    nullableStringAdapter.toJson(writer, value.endsAtTimeZone)
    writer.name("shift_type")
    stringAdapter.toJson(writer, value.shiftType)
    writer.name("role")
    nullableISRoleAdapter.toJson(writer, value.role)
    writer.name("zone")
    nullableISZoneAdapter.toJson(writer, value.zone)
    writer.name("warehouse_location")
    nullableISWarehouseLocationAdapter.toJson(writer, value.warehouseLocation)
    writer.name("warehouses")
    nullableStringAdapter.toJson(writer, value.warehouses)
    writer.name("can_end")
    booleanAdapter.toJson(writer, value.canEnd)
    writer.name("can_end_without_penalty")
    booleanAdapter.toJson(writer, value.canEndWithoutPenalty)
    writer.name("can_use_sick_time")
    booleanAdapter.toJson(writer, value.canUseSickTime)
    writer.name("shift_length")
    doubleAdapter.toJson(writer, value.shiftLength)
    writer.name("auto_booted_at")
    nullableDateAdapter.toJson(writer, value.autoBootedAt)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("date")
    nullableDateAdapter.toJson(writer, value.date)
    writer.name("region")
    nullableISRegionAdapter.toJson(writer, value.region)
    writer.name("current")
    booleanAdapter.toJson(writer, value.current)
    writer.name("on_demand")
    booleanAdapter.toJson(writer, value.onDemand)
    writer.name("is_over")
    booleanAdapter.toJson(writer, value.isOver)
    writer.name("is_on_call")
    booleanAdapter.toJson(writer, value.isOnCall)
    writer.endObject()
  }

  /**
   * The 35 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ISShift").append(')') }
}
