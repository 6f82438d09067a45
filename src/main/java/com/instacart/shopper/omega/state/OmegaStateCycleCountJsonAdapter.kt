/*
 * Converts OmegaStateCycleCount to and from a JSON object with the keys id, type, screen, events
 * and meta. Each value is delegated to an adapter obtained from the given Moshi instance at
 * construction. fromJson collects every null or missing required value into one set of messages
 * and throws a single JsonDataException that lists them all. The screen and events keys are
 * optional: a bitmask records whether each was seen, and an absent one falls back to null or an
 * empty map. toJson always writes all five keys in a fixed order.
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

class OmegaStateCycleCountJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateCycleCount>() {
  /**
   * The index order here matches the when branches in fromJson: selectName returns 0 for "id"
   * through 4 for "meta", and -1 for any other name.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")

  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "_id")

  val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter<OmegaState.Type>(OmegaState.Type::class.java,
      emptySet(), "_type")

  val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> = moshi.adapter<OmegaState.Screen?>(OmegaState.Screen::class.java,
      emptySet(), "_screen")

  /**
   * The map type is built as a parameterized type so that Moshi resolves element adapters for
   * MoveType keys and List<Move> values.
   */
  val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType,
      List<OmegaState.Move>>> = moshi.adapter<Map<OmegaState.MoveType, List<OmegaState.Move>>>(
      Types.newParameterizedType(
      MutableMap::class.java, OmegaState.MoveType::class.java, Types.newParameterizedType(MutableList::class.java, OmegaState.Move::class.java)), emptySet(), "_events")

  val metaCycleCountAdapter: JsonAdapter<OmegaStateCycleCount.MetaCycleCount> =
      moshi.adapter<OmegaStateCycleCount.MetaCycleCount>(OmegaStateCycleCount.MetaCycleCount::class.java,
      emptySet(), "_meta")

  override fun toString(): String = "GeneratedJsonAdapter(${"OmegaStateCycleCount"})"

  override fun fromJson(reader: JsonReader): OmegaStateCycleCount {
    // Errors accumulate instead of throwing at the first one, so a single exception reports every
    // bad key; the Set drops any repeated message.
    var errors: Set<String?> = emptySet()
    var _id: String? = null
    // The Set flag marks a key that appeared with a null value, so the missing-property check
    // after the loop does not add a second error for the same key. _typeSet and _metaSet work the
    // same way.
    var _idSet = false
    var _type: OmegaState.Type? = null
    var _typeSet = false
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: OmegaStateCycleCount.MetaCycleCount? = null
    var _metaSet = false
    // Bits 0x4 (screen) and 0x8 (events) stay set while the property is absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader).message
            _idSet = true
          } else {
            _id = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message
            _typeSet = true
          } else {
            _type = value
          }
        }
        2 -> {
          // Screen may legitimately be null; the bit is cleared even then, because the key was
          // present.
          _screen = nullableScreenAdapter.fromJson(reader)
          mask0 = mask0 and (0x4).inv()
        }
        3 -> {
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader).message
          } else {
            _events = value
          }
          // The bit is cleared even when the value is null; in that case an error is already
          // recorded, so the exception is thrown before construction.
          mask0 = mask0 and (0x8).inv()
        }
        4 -> {
          val value = metaCycleCountAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
            _metaSet = true
          } else {
            _meta = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value of an unknown key, including any nested object or
          // array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property counts as missing only if its key never appeared at all, meaning it was neither
    // set by a null nor given a value.
    if (!_idSet && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message
    }
    if (!_typeSet && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message
    }
    if (!_metaSet && _meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -13 is -1 with bits 0x4 and 0x8 cleared, meaning both screen and events were present, so the
    // values as read are passed straight in.
    if (mask0 == -13) {
      return OmegaStateCycleCount(
        _id = _id as String,
        _type = _type as OmegaState.Type,
        _screen = _screen,
        _events = _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
        _meta = _meta as OmegaStateCycleCount.MetaCycleCount
      )
    }
    // At least one optional key was absent. For example, JSON without "screen" leaves bit 0x4 set,
    // so screen becomes null, and a missing "events" key becomes an empty map.
    return OmegaStateCycleCount(
      _id = _id as String,
      _type = _type as OmegaState.Type,
      _screen = if ((mask0 and 0x4) != 0) null else _screen,
      _events = if ((mask0 and 0x8) != 0) emptyMap() else
          _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
      _meta = _meta as OmegaStateCycleCount.MetaCycleCount
    )
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateCycleCount?) {
    // This adapter does not accept null; Moshi's nullSafe() wrapper writes a JSON null before the
    // call reaches here.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value._id)
    writer.name("type")
    typeAdapter.toJson(writer, value._type)
    writer.name("screen")
    // The screen key is written even when the value is null; whether JSON null is emitted depends
    // on the writer's serializeNulls setting.
    nullableScreenAdapter.toJson(writer, value._screen)
    writer.name("events")
    mapOfNullableKNullableVAdapter.toJson(writer, value._events)
    writer.name("meta")
    metaCycleCountAdapter.toJson(writer, value._meta)
    writer.endObject()
  }
}
