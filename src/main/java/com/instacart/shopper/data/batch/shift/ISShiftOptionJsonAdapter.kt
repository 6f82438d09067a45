/*
 * Converts between JSON objects with keys zone_id, role_type and warehouse_location_id and
 * ISShiftOption values. The two properties without defaults are kept in nullable locals and
 * checked once the object closes, and flags ensure an explicit null is reported as unexpected but
 * not also as missing. warehouse_location_id has a default, so one mask bit tracks it instead.
 * Every problem is thrown together; otherwise that bit decides whether the constructor receives
 * the warehouse value.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISShiftOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ISShiftOption>() {
  /**
   * Index 2 here also matches the mask bit cleared for warehouse_location_id, its constructor
   * position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zone_id", "role_type",
      "warehouse_location_id")

  /**
   * Shared by zone_id and warehouse_location_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "zoneId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "roleType")

  override fun fromJson(reader: JsonReader): ISShiftOption {
    var errors: Set<String> = emptySet()
    var zoneId: Long? = null
    // Set when an explicit null was already reported, so it is not also reported as missing.
    var zoneIdWasNull = false
    var roleType: String? = null
    var roleTypeWasNull = false
    var warehouseLocationId = 0L
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("zoneId", "zone_id", reader).message.orEmpty()
            zoneIdWasNull = true
          } else {
            zoneId = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("roleType", "role_type", reader).message.orEmpty()
            roleTypeWasNull = true
          } else {
            roleType = value
          }
        }
        2 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("warehouseLocationId", "warehouse_location_id",
                reader).message.orEmpty()
          } else {
            warehouseLocationId = value
          }
          // Cleared even after a null, since that case already added an error and the mask is then
          // never checked.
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
    // A key that never appeared leaves its local null with the flag false; e.g. JSON with only
    // role_type reports zoneId as missing.
    if (!zoneIdWasNull && zoneId == null) {
      errors = errors + Util.missingProperty("zoneId", "zone_id", reader).message.orEmpty()
    }
    if (!roleTypeWasNull && roleType == null) {
      errors = errors + Util.missingProperty("roleType", "role_type", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -1 with only bit 2 cleared means warehouse_location_id was read; the casts hold because any
    // null or missing required value already threw.
    if (mask0 == 0xfffffffb.toInt()) {
      return ISShiftOption(
          zoneId = zoneId as Long,
          roleType = roleType as String,
          warehouseLocationId = warehouseLocationId
      )
    }
    // Leaving the argument out lets the constructor's own default apply instead of the local
    // placeholder.
    return ISShiftOption(
        zoneId = zoneId as Long,
        roleType = roleType as String
    )
  }

  override fun toJson(writer: JsonWriter, value: ISShiftOption?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zone_id")
    longAdapter.toJson(writer, value.zoneId)
    writer.name("role_type")
    stringAdapter.toJson(writer, value.roleType)
    writer.name("warehouse_location_id")
    longAdapter.toJson(writer, value.warehouseLocationId)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ISShiftOption").append(')') }
}
