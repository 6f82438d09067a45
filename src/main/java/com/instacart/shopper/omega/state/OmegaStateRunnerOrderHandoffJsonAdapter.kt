/*
 * Converts OmegaStateRunnerOrderHandoff to and from a JSON object with the keys id, type, screen,
 * events and meta. Each value is handed to a Moshi adapter that is built once in the constructor.
 * fromJson accepts keys in any order and collects every null-value or missing-key problem, then
 * throws them together as one JsonDataException. It also records in a bit mask which optional keys
 * appeared, and that mask decides whether the constructor gets the values read or their defaults.
 * toJson writes all five keys in a fixed order.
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

public class OmegaStateRunnerOrderHandoffJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateRunnerOrderHandoff>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events", "meta")

  @JvmField
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")

  @JvmField
  public val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java, emptySet(),
      "_type")

  @JvmField
  public val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  @JvmField
  public val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
      Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(), "_events")

  @JvmField
  public val metaOrderHandoffAdapter: JsonAdapter<OmegaStateRunnerOrderHandoff.MetaOrderHandoff> =
      moshi.adapter(OmegaStateRunnerOrderHandoff.MetaOrderHandoff::class.java, emptySet(), "_meta")

  public override fun toString(): String = "GeneratedJsonAdapter(OmegaStateRunnerOrderHandoff)"

  public override fun fromJson(reader: JsonReader): OmegaStateRunnerOrderHandoff {
    // Problems are collected and reported together after the whole object was read.
    var errors: Set<String?> = emptySet()
    var _id: String? = null
    // Marks an explicit JSON null so the missing-key check after the loop does not add a second
    // message for the same key; type and meta follow the same pattern.
    var _idSetToNull = false
    var _type: OmegaState.Type? = null
    var _typeSetToNull = false
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: OmegaStateRunnerOrderHandoff.MetaOrderHandoff? = null
    var _metaSetToNull = false
    // All bits start set. Bit 2 is cleared when screen is seen and bit 3 when events is seen,
    // whether or not the value was valid.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("_id", "id", reader).message
            _idSetToNull = true
          } else {
            _id = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("_type", "type", reader).message
            _typeSetToNull = true
          } else {
            _type = value
          }
        }
        2 -> {
          // Screen accepts an explicit null, so no error is recorded here.
          _screen = nullableScreenAdapter.fromJson(reader)
          _mask0 = _mask0 and -5
        }
        3 -> {
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (value == null) {
            // Events has no missing-key check below, because an absent key falls back to an empty
            // map; only an explicit null is an error.
            errors += Util.unexpectedNull("_events", "events", reader).message
          } else {
            _events = value
          }
          _mask0 = _mask0 and -9
        }
        4 -> {
          val value = metaOrderHandoffAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("_meta", "meta", reader).message
            _metaSetToNull = true
          } else {
            _meta = value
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
    // Runs after endObject, once every key has been seen; a key that appears twice keeps its last
    // non-null value.
    if (!_idSetToNull && _id == null) {
      errors += Util.missingProperty("_id", "id", reader).message
    }
    if (!_typeSetToNull && _type == null) {
      errors += Util.missingProperty("_type", "type", reader).message
    }
    if (!_metaSetToNull && _meta == null) {
      errors += Util.missingProperty("_meta", "meta", reader).message
    }
    // Throwing here ensures id, type, meta and any events that were read are non-null, which the
    // casts below rely on.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -1 with bits 2 and 3 cleared is -13, meaning both screen and events were present, so every
    // value read is passed through.
    if (_mask0 == -13) {
      return OmegaStateRunnerOrderHandoff(
          _id = _id as String,
          _type = _type as OmegaState.Type,
          _screen = _screen,
          _events = _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
          _meta = _meta as OmegaStateRunnerOrderHandoff.MetaOrderHandoff)
    }
    // Properties that were absent fall back to their defaults.
    return OmegaStateRunnerOrderHandoff(
        _id = _id as String,
        _type = _type as OmegaState.Type,
        _screen = if ((_mask0 and 4) != 0) null else _screen,
        _events = if ((_mask0 and 8) != 0) emptyMap() else _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
        _meta = _meta as OmegaStateRunnerOrderHandoff.MetaOrderHandoff)
  }

  public override fun toJson(writer: JsonWriter, value_: OmegaStateRunnerOrderHandoff?): Unit {
    if (value_ == null) {
      // Null objects must be handled by a nullSafe() wrapper around this adapter.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_._id)
    writer.name("type")
    typeAdapter.toJson(writer, value_._type)
    writer.name("screen")
    nullableScreenAdapter.toJson(writer, value_._screen)
    writer.name("events")
    mapOfNullableKNullableVAdapter.toJson(writer, value_._events)
    writer.name("meta")
    metaOrderHandoffAdapter.toJson(writer, value_._meta)
    writer.endObject()
  }
}
