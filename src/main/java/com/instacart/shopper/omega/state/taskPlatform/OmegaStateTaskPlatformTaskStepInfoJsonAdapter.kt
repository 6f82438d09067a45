/*
 * Converts an OmegaStateTaskPlatformTaskStepInfo to and from a JSON object with keys id, type,
 * screen, events and meta, handing each value to a Moshi adapter built once in the constructor.
 * fromJson accepts keys in any order. It collects null and missing-key errors for id, type, events
 * and meta, and throws them together after the object ends. screen and events carry defaults
 * tracked by a bit mask, which picks between a plain constructor call and one that fills in the
 * absent values.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.instacart.shopper.omega.OmegaState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OmegaStateTaskPlatformTaskStepInfoJsonAdapter(moshi: Moshi) :
  JsonAdapter<OmegaStateTaskPlatformTaskStepInfo>() {
  /**
   * Indices 0 to 4 from selectName follow this key order, which the when branches in fromJson rely
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  private val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java,
      emptySet(), "_type")

  private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  /**
   * Keys are MoveType values, each mapped to a list of Move; an absent events key becomes an empty
   * map, but an explicit null is an error.
   */
  private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType,
      List<OmegaState.Move>>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java,
      OmegaState.Move::class.java)), emptySet(), "_events")

  private val metaTaskStepInfoAdapter: JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo>
      = moshi.adapter(OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo::class.java, emptySet(),
      "_meta")

  override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTaskStepInfo {
    var errors: Set<String> = emptySet()

    reader.beginObject()
    // Only screen (bit 4) and events (bit 8) own bits; the required id, type and meta use
    // _isMissing flags instead.
    var mask = -1

    var _id: String? = null
    var _id_isMissing = false
    var _type: OmegaState.Type? = null
    var _type_isMissing = false
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo? = null
    var _meta_isMissing = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null id is reported and flagged so the check after the loop does not report it a
          // second time as missing.
          _id = stringAdapter.fromJson(reader)
          if (_id == null) {
            errors += unexpectedNull("_id", "id", reader).message.orEmpty()
            _id_isMissing = true
          }
        }
        1 -> {
          _type = typeAdapter.fromJson(reader)
          if (_type == null) {
            errors += unexpectedNull("_type", "type", reader).message.orEmpty()
            _type_isMissing = true
          }
        }
        2 -> {
          // Null is allowed here and equals the default, so screen never adds an error.
          _screen = nullableScreenAdapter.fromJson(reader)

          mask = mask and 4.inv()
        }
        3 -> {
          _events = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (_events == null) {
            errors += unexpectedNull("_events", "events", reader).message.orEmpty()
          }

          // The bit is cleared even after a null, yet the recorded error throws before
          // construction.
          mask = mask and 8.inv()
        }
        4 -> {
          _meta = metaTaskStepInfoAdapter.fromJson(reader)
          if (_meta == null) {
            errors += unexpectedNull("_meta", "meta", reader).message.orEmpty()
            _meta_isMissing = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps unknown keys from causing any error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Reports a required key only if it never appeared, so a key sent as null is not reported
    // twice.
    if (_id == null && !_id_isMissing) {
      errors += missingProperty("_id", "id", reader).message.orEmpty()
    }
    if (_type == null && !_type_isMissing) {
      errors += missingProperty("_type", "type", reader).message.orEmpty()
    }
    if (_meta == null && !_meta_isMissing) {
      errors += missingProperty("_meta", "meta", reader).message.orEmpty()
    }
    // Every collected message goes into one exception, separated by newlines.
    if (errors.size > 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // -13 is -1 with bits 4 and 8 cleared (-1 - 12), so both screen and events were present and no
    // default is needed.
    return if (mask == -13) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      OmegaStateTaskPlatformTaskStepInfo(
          _id = _id as String,
          _type = _type as OmegaState.Type,
          _screen = _screen,
          _events = _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
          _meta = _meta as OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo
      )
    } else {
      // Fill in the defaults of the parameters that were absent
      OmegaStateTaskPlatformTaskStepInfo(
          _id = _id as String,
          _type = _type as OmegaState.Type,
          _screen = if (mask and 4 == 0) { _screen } else { null },
          _events = if (mask and 8 == 0) {
            // This cast cannot fail: a null events value was recorded as an error and thrown
            // above.
            _events as Map<OmegaState.MoveType, List<OmegaState.Move>>
          } else {
            emptyMap()
          },
          _meta = _meta as OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo
      )
    }
  }

  /**
   * Writes all five keys in the same order as options, so output read back by fromJson maps each
   * key to its own branch; a null object is refused instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateTaskPlatformTaskStepInfo?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value._id)
    writer.name("type")
    typeAdapter.toJson(writer, value._type)
    writer.name("screen")
    nullableScreenAdapter.toJson(writer, value._screen)
    writer.name("events")
    mapOfNullableKNullableVAdapter.toJson(writer, value._events)
    writer.name("meta")
    metaTaskStepInfoAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  /**
   * 59 is only the starting capacity of the builder.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTaskStepInfo").append(')')
    }
}
