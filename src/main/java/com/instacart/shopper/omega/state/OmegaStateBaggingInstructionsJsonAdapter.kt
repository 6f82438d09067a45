/*
 * Converts the bagging-instructions state to and from a JSON object with the keys id, type,
 * screen, events and meta. Each value is handled by an adapter obtained from the Moshi instance at
 * construction. fromJson reads the keys in any order and skips unknown ones. It collects every
 * null or missing required value into one JsonDataException, and otherwise builds the object with
 * null for an absent screen and an empty map for absent events. toJson writes all five keys in a
 * fixed order and rejects a null object.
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

class OmegaStateBaggingInstructionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateBaggingInstructions>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type",
      "screen", "events", "meta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  private val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java,
      emptySet(), "_type")

  private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  private val mapOfNullableKNullableVAdapter:
      JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java,
      OmegaState.Move::class.java)), emptySet(), "_events")

  private val metaBaggingInstructionsAdapter: JsonAdapter<OmegaStateBaggingInstructions.MetaBaggingInstructions?> =
      moshi.adapter(OmegaStateBaggingInstructions.MetaBaggingInstructions::class.java, emptySet(),
      "_meta")

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateBaggingInstructions)"

  override fun fromJson(reader: JsonReader): OmegaStateBaggingInstructions {
    // Problems found while reading, reported together at the end
    var errors: Set<String> = emptySet()
    // Each variable holds the last value read for its key, so a key that appears twice keeps its
    // later value.
    var _id: String? = null
    var _type: OmegaState.Type? = null
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: OmegaStateBaggingInstructions.MetaBaggingInstructions? = null
    // Starts with every bit set. Reading screen clears 0x4 and reading events clears 0x8, so
    // afterwards a set bit marks a property absent from the JSON that must take its default.
    var mask0 = -1
    // Required properties whose null value has already been reported
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          // A null id is recorded, but reading goes on so that all problems in the object end up
          // in one exception. Bit 0x1 prevents a second, missing-property message for id, and a
          // later non-null id does not remove the error.
          if (value == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader).message.orEmpty()
            mask1 = mask1 or 0x1
          } else {
            _id = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message.orEmpty()
            mask1 = mask1 or 0x2
          } else {
            _type = value
          }
        }
        2 -> {
          // Screen is nullable, so an explicit null is accepted and still counts as present.
          _screen = nullableScreenAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader).message.orEmpty()
          } else {
            _events = value
          }
          // The bit is cleared even when the value was null, but that case has already added an
          // error, so no object is built.
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          val value = metaBaggingInstructionsAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader).message.orEmpty()
            mask1 = mask1 or 0x4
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
    // A required key counts as missing only if it never appeared and its null was not already
    // reported, so each problem yields one message.
    if ((mask1 and 0x1) == 0 && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message.orEmpty()
    }
    if ((mask1 and 0x2) == 0 && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message.orEmpty()
    }
    if ((mask1 and 0x4) == 0 && _meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message.orEmpty()
    }
    // The messages are kept in a set, so identical ones collapse, and they are joined one per
    // line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xFFFFFFF3 is -1 with 0x4 and 0x8 cleared, which means both screen and events were read. The
    // casts hold because the checks above have already thrown for a null or missing id, type, meta
    // or events.
    @Suppress("UNCHECKED_CAST")
    val result = if (mask0 == 0xFFFFFFF3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OmegaStateBaggingInstructions(
          _id = _id as String, 
          _type = _type as OmegaState.Type,
          _screen = _screen,
          _events = _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
          _meta = _meta as OmegaStateBaggingInstructions.MetaBaggingInstructions)
    } else {
      // Fill in the defaults of properties absent from the JSON
      OmegaStateBaggingInstructions(
          _id = _id as String,
          _type = _type as OmegaState.Type,
          _screen = if ((mask0 and 0x4) != 0) null else _screen,
          _events = if ((mask0 and 0x8) != 0) emptyMap() else
              _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
          _meta = _meta as OmegaStateBaggingInstructions.MetaBaggingInstructions)
    }
    return result
  }

  /**
   * A null object fails here instead of being written as JSON null. Every key is named even when
   * screen is null, and its null value is passed to its adapter.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateBaggingInstructions?) {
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
    metaBaggingInstructionsAdapter.toJson(writer, value._meta)
    writer.endObject()
  }
}
