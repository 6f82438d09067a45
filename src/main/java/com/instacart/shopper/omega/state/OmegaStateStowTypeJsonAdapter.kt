/*
 * Converts an OmegaStateStowType to and from a JSON object with the keys id, type, screen, events
 * and meta, passing each value to an adapter obtained from the given Moshi instance. fromJson
 * gathers null and missing-field problems into one set and throws them together as a single
 * JsonDataException. When the screen or events keys are absent, it fills them with null or an
 * empty map. toJson writes all five keys in the same fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateStowType.MetaStowType
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types

@Suppress("unused", "RedundantVisibilityModifier")
class OmegaStateStowTypeJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<OmegaStateStowType>() {
  /**
   * selectName returns a key's position in this list, which the when branches in fromJson match as
   * 0 to 4; any other key yields -1.
   */
  val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options
      .of("id", "type", "screen", "events", "meta")

  val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "_id")

  val typeAdapter: com.squareup.moshi.JsonAdapter<OmegaState.Type> =
      moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

  val nullableScreenAdapter:
      com.squareup.moshi.JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  /**
   * Built as a parameterized Map<MoveType, List<Move>> type so that Moshi supplies adapters for
   * both the enum keys and the move lists.
   */
  val mapOfNullableKNullableVAdapter:
      com.squareup.moshi.JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, MoveType::class.java,
      Types.newParameterizedType(List::class.java, Move::class.java)), emptySet(),
      "_events")

  val metaStowTypeAdapter:
      com.squareup.moshi.JsonAdapter<OmegaStateStowType.MetaStowType> = moshi.adapter(MetaStowType::class.java,
      emptySet(), "_meta")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OmegaStateStowType").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): OmegaStateStowType {
    var _id: String? = null
    var _type: Type? = null
    var _screen: Screen? = null
    var _events: Map<MoveType, List<Move>>? = null
    var _meta: OmegaStateStowType.MetaStowType? = null
    // A required property that was read as null is not reported again as missing
    var _idWasNull = false
    var _typeWasNull = false
    var _metaWasNull = false
    // Starts with every bit set; reading screen clears bit 0x4 and reading events clears bit 0x8,
    // marking those two optional values as supplied.
    var _mask0 = -1
    // All problems are collected and thrown together after the object is read
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          // _id
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + com.squareup.moshi.internal.Util.unexpectedNull("_id", "id", reader).message.orEmpty()
            _idWasNull = true
          } else {
            _id = value
          }
      }
      1 -> {
          // _type
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + com.squareup.moshi.internal.Util.unexpectedNull("_type", "type", reader).message.orEmpty()
            _typeWasNull = true
          } else {
            _type = value
          }
      }
      2 -> {
          // _screen
          _screen = nullableScreenAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
      }
      3 -> {
          // _events
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + com.squareup.moshi.internal.Util.unexpectedNull("_events", "events", reader).message.orEmpty()
          } else {
            _events = value
          }
          // The bit is cleared even when events was null, but that case has already added an
          // error, so no object is ever built with a null map.
          _mask0 = _mask0 and 0xfffffff7.toInt()
      }
      4 -> {
          // _meta
          val value = metaStowTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + com.squareup.moshi.internal.Util.unexpectedNull("_meta", "meta", reader).message.orEmpty()
            _metaWasNull = true
          } else {
            _meta = value
          }
      }
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the key and skipValue drops its whole value, including any nested
          // object or array.
          reader.skipValue()
      }
      }
    }
    reader.endObject()
    // These checks skip fields that were present but null, so each problem is reported once;
    // screen and events are optional and are not checked here.
    if (!_idWasNull && _id == null) {
      errors = errors + com.squareup.moshi.internal.Util.missingProperty("_id", "id", reader).message.orEmpty()
    }
    if (!_typeWasNull && _type == null) {
      errors = errors + com.squareup.moshi.internal.Util.missingProperty("_type", "type", reader).message.orEmpty()
    }
    if (!_metaWasNull && _meta == null) {
      errors = errors + com.squareup.moshi.internal.Util.missingProperty("_meta", "meta", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff3 is every bit except 0x4 and 0x8, meaning both optional keys appeared. For
    // example, JSON with screen but no events leaves the mask at 0xfffffffb, so the else branch
    // substitutes an empty events map. The casts below cannot fail, because any missing or null
    // required field has already thrown.
    if (_mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OmegaStateStowType(
          _id = _id as String,
          _type = _type as Type,
          _screen = _screen,
          _events = _events as Map<MoveType, List<Move>>,
          _meta = _meta as MetaStowType
      )
    } else {
      // Parameters that were not read take their defaults
      return OmegaStateStowType(
          _id = _id as String,
          _type = _type as Type,
          _screen = if ((_mask0 and 0x4) != 0) null else _screen,
          _events = if ((_mask0 and 0x8) != 0) emptyMap() else _events as Map<MoveType, List<Move>>,
          _meta = _meta as MetaStowType
      )
    }
  }

  /**
   * Keys are written in the same order as the options list, and each value goes through the field
   * adapter that fromJson uses for it.
   */
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: OmegaStateStowType?) {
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
    metaStowTypeAdapter.toJson(writer, value._meta)
    writer.endObject()
  }
}
