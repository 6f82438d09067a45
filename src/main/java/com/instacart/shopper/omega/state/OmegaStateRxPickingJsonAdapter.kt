/*
 * Converts between JSON objects keyed id, type, screen, events and meta and OmegaStateRxPicking
 * values, handing each field to a Moshi adapter resolved once in the constructor. fromJson accepts
 * keys in any order and notes which were explicitly null or never seen. It gathers every problem
 * into one JsonDataException, then builds the object, filling an absent screen with null and
 * absent events with an empty map. toJson writes all five keys in a fixed order through the same
 * adapters.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

internal class OmegaStateRxPickingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateRxPicking>() {
  /**
   * Indices 0 to 4 here match the branches of the when in fromJson, and selectName returns -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  private val typeAdapter: JsonAdapter<OmegaState.Type> =
      moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

  private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  /**
   * Decodes events as a map from MoveType to a list of Move, with keys and elements going through
   * whatever adapters Moshi resolves for those types.
   */
  private val mapOfNullableKNullableVAdapter:
      JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
      Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
      "_events")

  private val metaRxPickingAdapter: JsonAdapter<OmegaStateRxPicking.MetaRxPicking> =
      moshi.adapter(OmegaStateRxPicking.MetaRxPicking::class.java, emptySet(), "_meta")

  override fun fromJson(reader: JsonReader): OmegaStateRxPicking {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    var _id: String? = null
    var _type: OmegaState.Type? = null
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: OmegaStateRxPicking.MetaRxPicking? = null
    // Set when an explicit null was read, so the field is not reported as missing too.
    var invalidId = false
    var invalidType = false
    var invalidMeta = false
    // Starts with every bit set. Reading screen clears bit 2 (0x4) and reading events clears bit 3
    // (0x8), so a bit still set later means that key never appeared. The other three fields leave
    // the mask alone.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A null seen first still leaves its error
      // recorded, even if a valid value follows.
      when (reader.selectName(options)) {
        0 -> {
             // id
            val _value = stringAdapter.fromJson(reader)
            if (_value == null) {
                errors = errors + Util.unexpectedNull("_id", "id", reader).message
                invalidId = true
            } else {
                _id = _value
            }
          }
        1 -> {
             // type
            val _value = typeAdapter.fromJson(reader)
            if (_value == null) {
                errors = errors + Util.unexpectedNull("_type", "type", reader).message
                invalidType = true
            } else {
                _type = _value
            }
          }
        2 -> {
             // screen
            _screen = nullableScreenAdapter.fromJson(reader)
            // The bit is cleared even for an explicit null, so that null is kept rather than
            // treated as an absent key.
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        3 -> {
             // events
            val _value = mapOfNullableKNullableVAdapter.fromJson(reader)
            if (_value == null) {
                errors = errors + Util.unexpectedNull("_events", "events", reader).message
            } else {
                _events = _value
            }
            // The bit is cleared even after an explicit null, but that case has already recorded
            // an error, so construction is never reached.
            mask0 = mask0 and 0xfffffff7.toInt()
          }
        4 -> {
             // meta
            val _value = metaRxPickingAdapter.fromJson(reader)
            if (_value == null) {
                errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                invalidMeta = true
            } else {
                _meta = _value
            }
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The key counts as missing only when it neither supplied a value nor held an explicit null,
    // so one bad key never produces two messages.
    if (!invalidId && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message
    }
    if (!invalidType && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message
    }
    if (!invalidMeta && _meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff3 is every bit set except 0x4 and 0x8, meaning both screen and events were read.
    // Example: JSON with screen but no events leaves mask0 at 0xfffffffb, so the else branch
    // substitutes emptyMap() for events.
    if (mask0 == 0xfffffff3.toInt()) {
      // The !! assertions hold because the checks above already threw for a null or missing id,
      // type or meta, and for a null events.
      return OmegaStateRxPicking(
        _id = _id!!,
        _type = _type!!,
        _screen = _screen,
        _events = _events!!,
        _meta = _meta!!
      )
    } else {
      // Fields absent from the JSON take their defaults.
      return OmegaStateRxPicking(
        _id = _id!!,
        _type = _type!!,
        _screen = if ((mask0 and 0x4) != 0) null else _screen,
        _events = if ((mask0 and 0x8) != 0) emptyMap() else _events!!,
        _meta = _meta!!
      )
    }
  }

  /**
   * A top-level null is rejected; callers that need null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateRxPicking?) {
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
    metaRxPickingAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OmegaStateRxPicking").append(')') }
}
