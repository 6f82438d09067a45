/*
 * Converts OmegaStateScanBagsForRunning to and from JSON with Moshi, using one adapter per
 * property type, each built once in the constructor. fromJson reads the whole object and collects
 * unexpected-null and missing-property messages. It then throws a single JsonDataException holding
 * all of them before constructing anything. id, type and meta are required; screen may be null or
 * absent; events may be absent but not explicitly null. toJson writes the five keys in a fixed
 * order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateScanBagsForRunning.MetaScanBagsForRunning
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class OmegaStateScanBagsForRunningJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateScanBagsForRunning>() {
  /**
   * The position of each name is the branch index used in fromJson's when, so the two must change
   * together.
   */
  @JvmField val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")
  @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")
  @JvmField val typeAdapter: JsonAdapter<OmegaState.Type> =
      moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")
  @JvmField val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")
  /**
   * The nested parameterized type lets Moshi resolve both the MoveType keys and the List of Move
   * values.
   */
  @JvmField val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(), "_events")
  @JvmField val metaScanBagsForRunningAdapter: JsonAdapter<MetaScanBagsForRunning> =
      moshi.adapter(MetaScanBagsForRunning::class.java, emptySet(), "_meta")
  override fun fromJson(reader: JsonReader): OmegaStateScanBagsForRunning {
    var _id: String? = null
    var _type: OmegaState.Type? = null
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: MetaScanBagsForRunning? = null
    // Only required fields get a set flag; screen and events are optional, so no missing-property
    // check exists for them.
    var _id_set = false
    var _type_set = false
    var _meta_set = false
    // Errors are collected and reported together after the whole object has been read.
    var message: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _id = stringAdapter.fromJson(reader)
          if (_id == null) {
            message = message + Util.unexpectedNull("_id", "id", reader).message.orEmpty()
            _id_set = true
          }
        }
        1 -> {
          _type = typeAdapter.fromJson(reader)
          if (_type == null) {
            message = message + Util.unexpectedNull("_type", "type", reader).message.orEmpty()
            _type_set = true
          }
        }
        // An explicit null screen is accepted without a message and stays null in the result.
        2 -> _screen = nullableScreenAdapter.fromJson(reader)
        3 -> {
          _events = mapOfNullableKNullableVAdapter.fromJson(reader)
          // Omitting events is allowed, but {"events": null} is reported here as an error.
          if (_events == null) {
            message = message + Util.unexpectedNull("_events", "events", reader).message.orEmpty()
          }
        }
        4 -> {
          _meta = metaScanBagsForRunningAdapter.fromJson(reader)
          if (_meta == null) {
            message = message + Util.unexpectedNull("_meta", "meta", reader).message.orEmpty()
            _meta_set = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the unknown key's entire value, including nested structures.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This fires only when the key never appeared, since a null value already set the flag and was
    // reported above.
    if (!_id_set && _id == null) {
      message = message + Util.missingProperty("_id", "id", reader).message.orEmpty()
    }
    if (!_type_set && _type == null) {
      message = message + Util.missingProperty("_type", "type", reader).message.orEmpty()
    }
    if (!_meta_set && _meta == null) {
      message = message + Util.missingProperty("_meta", "meta", reader).message.orEmpty()
    }
    // All collected problems are joined with newlines, so one bad payload yields one exception
    // naming every faulty field.
    if (message.size != 0) {
      throw JsonDataException(message.joinToString("\n"))
    }
    // The !! assertions are reached only when no message was recorded, so id, type and meta are
    // all non-null here.
    val result = OmegaStateScanBagsForRunning(
        _id = _id!!,
        _type = _type!!,
        _screen = _screen,
        _events = _events ?: emptyMap(),
        _meta = _meta!!
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateScanBagsForRunning?) {
    if (value == null) {
      // Null input is rejected here; nullable writes need the nullSafe wrapper.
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
    metaScanBagsForRunningAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OmegaStateScanBagsForRunning").append(')')
    }
}
