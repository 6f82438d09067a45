/*
 * Reads and writes ISShiftDayAvailabilities as one JSON object through Moshi, handing each
 * property to a nested adapter fetched from the Moshi instance when this adapter is built.
 * fromJson matches names against options, keeps each value in a local, clears one mask bit per
 * name seen and collects every unexpected null before throwing them together. It then builds the
 * result either through the primary constructor, when all 19 names appeared, or through a
 * default-filling constructor found by reflection and cached in constructorRef. toJson writes all
 * properties in a fixed order under the same names.
 */
package com.instacart.shopper.data.batch.shift

import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.driver.ISRole
import com.instacart.shopper.data.driver.ISZone
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Every nested adapter is looked up in the field initializers, so a type Moshi cannot handle makes
 * construction of this adapter fail rather than a later fromJson or toJson call.
 */
class ISShiftDayAvailabilitiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISShiftDayAvailabilities>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 18
   * in fromJson must keep this exact order.
   */
  val options: JsonReader.Options = JsonReader.Options.of("day", "shift_availability",
      "given_warehouse_location_id", "given_zone_id", "given_role_type", "roles", "zones",
      "warehouse_locations", "primary_role", "primary_zone", "primary_warehouse_location",
      "current_shift", "waitlist_unlock_time", "zone_warehouse_location_ids_map",
      "shared_capacity_entitlement", "individual_capacity_entitlement", "waitlist_minimum_hours",
      "is_effectively_on_waitlist", "shift_proposal_id")

  /**
   * Shared by "day" and "waitlist_unlock_time". The third argument of each lookup only names a
   * property for Moshi's messages; it does not tie the adapter to that property.
   */
  val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "_day")

  /**
   * Feeds a non-null property, so fromJson turns a JSON null here into a collected error rather
   * than storing it.
   */
  val listOfNullableEAdapter: JsonAdapter<List<ISShiftDayAvailability>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISShiftDayAvailability::class.java),
      emptySet(), "shiftAvailability")

  /**
   * Boxed Long, so a JSON null reads as null instead of failing; serves both
   * "given_warehouse_location_id" and "shift_proposal_id".
   */
  val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "givenWarehouseLocationId")

  /**
   * Serves both "given_zone_id" and "given_role_type".
   */
  val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "givenZoneId")

  val listOfNullableRoleAdapter: JsonAdapter<List<ISRole>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ISRole::class.java), emptySet(), "roles")

  val listOfNullableZoneAdapter: JsonAdapter<List<ISZone>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ISZone::class.java), emptySet(), "zones")

  val listOfNullableWarehouseLocationAdapter: JsonAdapter<List<ISWarehouseLocation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISWarehouseLocation::class.java),
      emptySet(), "warehouseLocations")

  val nullableISRoleAdapter: JsonAdapter<ISRole> = moshi.adapter(ISRole::class.java, emptySet(),
      "primaryRole")

  val nullableISZoneAdapter: JsonAdapter<ISZone> = moshi.adapter(ISZone::class.java, emptySet(),
      "primaryZone")

  val nullableISWarehouseLocationAdapter: JsonAdapter<ISWarehouseLocation> =
      moshi.adapter(ISWarehouseLocation::class.java, emptySet(), "primaryWarehouseLocation")

  val nullableISShiftAdapter: JsonAdapter<ISShift> = moshi.adapter(ISShift::class.java,
      emptySet(), "currentShift")

  /**
   * Both the map and each list in it may be null; list items are boxed Longs.
   */
  val nullableMapOfNullableKNullableVAdapter: JsonAdapter<Map<String, List<Long>?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, Long::class.javaObjectType)), emptySet(),
      "zoneWarehouseLocationIdsMap")

  /**
   * This one adapter reads the two capacity entitlements and the waitlist minimum hours.
   */
  val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "sharedCapacityEntitlement")

  /**
   * Boolean::class.javaPrimitiveType is non-null for Boolean, so the !! cannot fail; the property
   * it reads is non-null, so fromJson reports a null result as an error.
   */
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isEffectivelyOnWaitlist")

  // Synthetic constructor that fills in default values for properties absent from the JSON.
  @Volatile
  private var constructorRef: Constructor<ISShiftDayAvailabilities>? = null

  /**
   * Names may appear in any order. A repeated name overwrites the earlier value and leaves its bit
   * cleared, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): ISShiftDayAvailabilities {
    // A set, so identical messages appear once; errors are gathered rather than thrown at once so
    // that one exception names every bad property after the whole object has been read.
    var errors: Set<String> = emptySet()
    // Every bit starts set, and each name that is read clears its own bit, from bit 0 for "day" to
    // bit 18 for "shift_proposal_id". If only "day" is absent, mask ends as -524287
    // rather than -524288, so the default-filling constructor is used.
    var mask = -1
    // Locals start null so an absent name leaves null, and the mask, not the null, decides whether
    // a default is used.
    var _day: Date? = null
    var shiftAvailability: List<ISShiftDayAvailability>? = null
    var givenWarehouseLocationId: Long? = null
    var givenZoneId: String? = null
    var givenRoleType: String? = null
    var roles: List<ISRole>? = null
    var zones: List<ISZone>? = null
    var warehouseLocations: List<ISWarehouseLocation>? = null
    var primaryRole: ISRole? = null
    var primaryZone: ISZone? = null
    var primaryWarehouseLocation: ISWarehouseLocation? = null
    var currentShift: ISShift? = null
    var waitlistUnlockTime: Date? = null
    var zoneWarehouseLocationIdsMap: Map<String, List<Long>?>? = null
    var sharedCapacityEntitlement: Int? = null
    var individualCapacityEntitlement: Int? = null
    var waitlistMinimumHours: Int? = null
    // Starts as false, not null, because the default-filling constructor takes this slot as a
    // primitive boolean, which cannot receive null; when the name is absent, the set bit 17 makes
    // that constructor use the class default instead.
    var isEffectivelyOnWaitlist: Boolean? = false
    var shiftProposalId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 when the name is not
      // there.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is stored as null and still clears bit 0, so an explicit null is kept,
          // while an absent "day" gets the class default.
          _day = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          // A null for this non-null list is recorded, not thrown, and the bit is still cleared;
          // the exception after the loop stops the object from being built.
          if (result == null) {
            errors = errors + Util.unexpectedNull("shiftAvailability", "shift_availability",
                reader).message.orEmpty()
          } else {
            shiftAvailability = result
          }
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          givenWarehouseLocationId = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          givenZoneId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          givenRoleType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          val result = listOfNullableRoleAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("roles", "roles", reader).message.orEmpty()
          } else {
            roles = result
          }
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          val result = listOfNullableZoneAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("zones", "zones", reader).message.orEmpty()
          } else {
            zones = result
          }
          mask = mask and 0x00000040.inv()
        }
        7 -> {
          val result = listOfNullableWarehouseLocationAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("warehouseLocations", "warehouse_locations",
                reader).message.orEmpty()
          } else {
            warehouseLocations = result
          }
          mask = mask and 0x00000080.inv()
        }
        8 -> {
          primaryRole = nullableISRoleAdapter.fromJson(reader)
          mask = mask and 0x00000100.inv()
        }
        9 -> {
          primaryZone = nullableISZoneAdapter.fromJson(reader)
          mask = mask and 0x00000200.inv()
        }
        10 -> {
          primaryWarehouseLocation = nullableISWarehouseLocationAdapter.fromJson(reader)
          mask = mask and 0x00000400.inv()
        }
        11 -> {
          currentShift = nullableISShiftAdapter.fromJson(reader)
          mask = mask and 0x00000800.inv()
        }
        12 -> {
          waitlistUnlockTime = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x00001000.inv()
        }
        13 -> {
          zoneWarehouseLocationIdsMap = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
          mask = mask and 0x00002000.inv()
        }
        14 -> {
          sharedCapacityEntitlement = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x00004000.inv()
        }
        15 -> {
          individualCapacityEntitlement = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x00008000.inv()
        }
        16 -> {
          waitlistMinimumHours = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x00010000.inv()
        }
        17 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("isEffectivelyOnWaitlist",
                "is_effectively_on_waitlist", reader).message.orEmpty()
          } else {
            isEffectivelyOnWaitlist = result
          }
          mask = mask and 0x00020000.inv()
        }
        18 -> {
          shiftProposalId = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x00040000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the error check, so on failure the reader has already consumed the
    // entire object.
    reader.endObject()
    if (errors.size != 0) {
      // Each collected message goes on its own line; for example, null "roles" and "zones" give a
      // two-line message.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // All 19 properties were present, so no defaults are needed.
    if (mask == -524288) {
      // With every bit cleared each name was read, and a null for any of the four lists or the
      // waitlist flag would have thrown above, so these !! cannot fail.
      return ISShiftDayAvailabilities(
          _day = _day,
          shiftAvailability = shiftAvailability!!,
          givenWarehouseLocationId = givenWarehouseLocationId,
          givenZoneId = givenZoneId,
          givenRoleType = givenRoleType,
          roles = roles!!,
          zones = zones!!,
          warehouseLocations = warehouseLocations!!,
          primaryRole = primaryRole,
          primaryZone = primaryZone,
          primaryWarehouseLocation = primaryWarehouseLocation,
          currentShift = currentShift,
          waitlistUnlockTime = waitlistUnlockTime,
          zoneWarehouseLocationIdsMap = zoneWarehouseLocationIdsMap,
          sharedCapacityEntitlement = sharedCapacityEntitlement,
          individualCapacityEntitlement = individualCapacityEntitlement,
          waitlistMinimumHours = waitlistMinimumHours,
          isEffectivelyOnWaitlist = isEffectivelyOnWaitlist!!,
          shiftProposalId = shiftProposalId)
    }
    // The constructor is looked up once and cached. Two threads racing here would both look it up
    // and store an equivalent result. Its parameters are the 19 properties followed by the int
    // mask and the marker slot.
    val localConstructor: Constructor<ISShiftDayAvailabilities> = this.constructorRef
        ?: ISShiftDayAvailabilities::class.java.getDeclaredConstructor(Date::class.java,
            List::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
            List::class.java, List::class.java, List::class.java, ISRole::class.java,
            ISZone::class.java, ISWarehouseLocation::class.java, ISShift::class.java,
            Date::class.java, Map::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Each bit still set makes this constructor use that parameter's declared default and ignore
    // the value passed; if only "zones" is absent, mask is -524288 or 0x40, which is -524224. The
    // final null fills the marker slot.
    return localConstructor.newInstance(
        _day,
        shiftAvailability,
        givenWarehouseLocationId,
        givenZoneId,
        givenRoleType,
        roles,
        zones,
        warehouseLocations,
        primaryRole,
        primaryZone,
        primaryWarehouseLocation,
        currentShift,
        waitlistUnlockTime,
        zoneWarehouseLocationIdsMap,
        sharedCapacityEntitlement,
        individualCapacityEntitlement,
        waitlistMinimumHours,
        isEffectivelyOnWaitlist,
        shiftProposalId,
        mask,
        null)
  }

  /**
   * Writes only non-null values; callers holding a possibly null value wrap the adapter with
   * nullSafe(), which writes the JSON null itself.
   */
  override fun toJson(writer: JsonWriter, value: ISShiftDayAvailabilities?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All 19 names are written every time. Whether null values actually appear is left to the
    // writer's serializeNulls setting.
    writer.name("day")
    nullableDateAdapter.toJson(writer, value._day)
    writer.name("shift_availability")
    listOfNullableEAdapter.toJson(writer, value.shiftAvailability)
    writer.name("given_warehouse_location_id")
    nullableLongAdapter.toJson(writer, value.givenWarehouseLocationId)
    writer.name("given_zone_id")
    nullableStringAdapter.toJson(writer, value.givenZoneId)
    writer.name("given_role_type")
    nullableStringAdapter.toJson(writer, value.givenRoleType)
    writer.name("roles")
    listOfNullableRoleAdapter.toJson(writer, value.roles)
    writer.name("zones")
    listOfNullableZoneAdapter.toJson(writer, value.zones)
    writer.name("warehouse_locations")
    listOfNullableWarehouseLocationAdapter.toJson(writer, value.warehouseLocations)
    writer.name("primary_role")
    nullableISRoleAdapter.toJson(writer, value.primaryRole)
    writer.name("primary_zone")
    nullableISZoneAdapter.toJson(writer, value.primaryZone)
    writer.name("primary_warehouse_location")
    nullableISWarehouseLocationAdapter.toJson(writer, value.primaryWarehouseLocation)
    writer.name("current_shift")
    nullableISShiftAdapter.toJson(writer, value.currentShift)
    writer.name("waitlist_unlock_time")
    nullableDateAdapter.toJson(writer, value.waitlistUnlockTime)
    writer.name("zone_warehouse_location_ids_map")
    nullableMapOfNullableKNullableVAdapter.toJson(writer, value.zoneWarehouseLocationIdsMap)
    writer.name("shared_capacity_entitlement")
    nullableIntAdapter.toJson(writer, value.sharedCapacityEntitlement)
    writer.name("individual_capacity_entitlement")
    nullableIntAdapter.toJson(writer, value.individualCapacityEntitlement)
    writer.name("waitlist_minimum_hours")
    nullableIntAdapter.toJson(writer, value.waitlistMinimumHours)
    writer.name("is_effectively_on_waitlist")
    booleanAdapter.toJson(writer, value.isEffectivelyOnWaitlist)
    writer.name("shift_proposal_id")
    nullableLongAdapter.toJson(writer, value.shiftProposalId)
    // Closes the object opened by beginObject; the names above follow the order of options, though
    // fromJson accepts them in any order.
    writer.endObject()
  }

  /**
   * Fixed label for debugging output; it shows no field values.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ISShiftDayAvailabilities)"
}
