/*
 * Converts the state to and from a JSON object with the keys id, type, screen, events and meta,
 * handing each value to an adapter taken from the Moshi instance. fromJson reads keys in any
 * order, records a message for every null or missing required value and throws them all together,
 * then builds the object. A bit mask tracks which optional keys appeared, so absent ones get the
 * constructor defaults. toJson always writes all five keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateRunnerDriverWaitInCar.MetaRunnerDriverWaitInCar
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateRunnerDriverWaitInCarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateRunnerDriverWaitInCar>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so the two orders must
   * match.
   */
  val options: JsonReader.Options = JsonReader.Options
      .of("id", "type", "screen", "events", "meta")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "_type")

  val nullableScreenAdapter: JsonAdapter<Screen?> =
      moshi.adapter(Screen::class.java, emptySet(), "_screen")

  /**
   * The adapter is built for the parameterized type Map<MoveType, List<Move>>, so keys and moves
   * go through their own Moshi adapters.
   */
  val mapOfNullableKNullableVAdapter:
      JsonAdapter<Map<MoveType, List<Move>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, MoveType::class.java, Types.newParameterizedType(List::class.java, Move::class.java)), emptySet(), "_events")

  val metaRunnerDriverWaitInCarAdapter:
      JsonAdapter<MetaRunnerDriverWaitInCar> = moshi.adapter(
      MetaRunnerDriverWaitInCar::class.java, emptySet(), "_meta")

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateRunnerDriverWaitInCar)"

  override fun fromJson(reader: JsonReader): OmegaStateRunnerDriverWaitInCar? {
    // Problems are collected and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    // Each _null flag marks a required value given as JSON null, so it is reported only once as
    // unexpected null and not also as missing.
    var _id: String? = null
    var _id_null = false
    var _type: Type? = null
    var _type_null = false
    var _screen: Screen? = null
    var _events: Map<MoveType, List<Move>>? = null
    var _meta: MetaRunnerDriverWaitInCar? = null
    var _meta_null = false
    // Bits 4 (screen) and 8 (events) are cleared when the property is present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader).message.orEmpty()
            _id_null = true
          } else {
            _id = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message.orEmpty()
            _type_null = true
          } else {
            _type = value
          }
        }
        2 -> {
          // Screen accepts null without error, and its bit is cleared even then, so an explicit
          // null stays null and does not pick up a default.
          _screen = nullableScreenAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          // A null events value is recorded as an error, but the bit is still cleared; the thrown
          // exception stops the build anyway.
          if (value == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader).message.orEmpty()
          } else {
            _events = value
          }
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          val value = metaRunnerDriverWaitInCarAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader).message.orEmpty()
            _meta_null = true
          } else {
            _meta = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed, since skipName alone would leave the unread value in the
          // stream.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A value that is still null and was not flagged as explicit null was never present in the
    // object.
    if (!_id_null && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message.orEmpty()
    }
    if (!_type_null && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message.orEmpty()
    }
    if (!_meta_null && _meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      // For example, a missing id and a null meta produce a two-line message.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // When both optional keys were present, every value comes from the JSON and no defaults are
    // needed.
    if (mask0 == -13) {
      return OmegaStateRunnerDriverWaitInCar(
          _id = _id as String,
          _type = _type as Type,
          _screen = _screen,
          _events = _events as Map<MoveType, List<Move>>,
          _meta = _meta as MetaRunnerDriverWaitInCar
      )
    } else {
      // Any optional key whose bit is still set was absent, so it gets the same default the
      // constructor declares: null screen or an empty events map.
      return OmegaStateRunnerDriverWaitInCar(
          _id = _id as String,
          _type = _type as Type,
          _screen = if ((mask0 and 4) != 0) null else _screen,
          _events = if ((mask0 and 8) != 0) emptyMap() else _events as Map<MoveType, List<Move>>,
          _meta = _meta as MetaRunnerDriverWaitInCar
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateRunnerDriverWaitInCar?) {
    if (value == null) {
      // This adapter rejects a null value; the message points to nullSafe() for writing nullable
      // values.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value._id)
    writer.name("type")
    typeAdapter.toJson(writer, value._type)
    writer.name("screen")
    // The screen key is written even when the value is null, leaving it to the nullable screen
    // adapter and the writer.
    nullableScreenAdapter.toJson(writer, value._screen)
    writer.name("events")
    mapOfNullableKNullableVAdapter.toJson(writer, value._events)
    writer.name("meta")
    metaRunnerDriverWaitInCarAdapter.toJson(writer, value._meta)
    writer.endObject()
  }
}
