/*
 * Converts OmegaStatePrepareBags to and from a JSON object with the keys id, type, screen, events
 * and meta, handing each value to a Moshi adapter that the constructor looks up once. fromJson
 * matches each key by its position in options, keeps values in locals and skips unknown keys. Once
 * the object is closed, it checks the required fields and throws a single JsonDataException that
 * lists every problem; otherwise it builds the state. toJson writes all five names in the same
 * fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStatePrepareBags.MetaPrepareBags
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStatePrepareBagsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStatePrepareBags>() {
  /**
   * The order of these names sets the index that selectName returns in fromJson: id is 0 and meta
   * is 4. Reordering them means renumbering the when branches.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  @JvmField
  val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(),
      "_type")

  @JvmField
  val nullableScreenAdapter: JsonAdapter<Screen?> = moshi.adapter(Screen::class.java, emptySet(),
      "_screen")

  /**
   * Reads and writes the events object as a map from MoveType keys to lists of Move.
   */
  @JvmField
  val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<Move>>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      MoveType::class.java, Types.newParameterizedType(List::class.java, Move::class.java)),
      emptySet(), "_events")

  @JvmField
  val metaPrepareBagsAdapter: JsonAdapter<MetaPrepareBags> = moshi.adapter(MetaPrepareBags::class.java,
      emptySet(), "_meta")

  override fun fromJson(reader: JsonReader): OmegaStatePrepareBags? {
    var _id: String? = null
    var _type: Type? = null
    var _screen: Screen? = null
    var _events: Map<MoveType, List<Move>>? = null
    var _meta: MetaPrepareBags? = null
    // Problems are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    // These flags record a required key that was present but explicitly null. The later
    // missing-property checks skip that key, so it gets one message, not two.
    var _idNull = false
    var _typeNull = false
    var _metaNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader).message
            _idNull = true
          } else {
            _id = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message
            _typeNull = true
          } else {
            _type = value
          }
        }
        // Screen is optional: an explicit null and an absent key both leave it null, and neither
        // adds an error.
        2 -> _screen = nullableScreenAdapter.fromJson(reader)
        3 -> {
          // An explicit null for events is an error. An absent key is allowed and becomes an empty
          // map when the state is built, so events needs no null flag.
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader).message
          } else {
            _events = value
          }
        }
        4 -> {
          val value = metaPrepareBagsAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
            _metaNull = true
          } else {
            _meta = value
          }
        }
        -1 -> {
          // Index -1 means the name is not in options. Both the name and its value must be
          // consumed so that the reader stays on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {} all three checks fire, giving three missing-property messages for id, type
    // and meta, joined by newlines. For {"id":null} the id check is skipped, because an
    // unexpected-null message was already added.
    if (!_idNull && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message
    }
    if (!_typeNull && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message
    }
    if (!_metaNull && _meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The non-null assertions hold here because any id, type or meta that was still null added an
    // error, and errors caused the throw above.
    return OmegaStatePrepareBags(
        _id = _id!!,
        _type = _type!!,
        _screen = _screen,
        _events = _events ?: kotlin.collections.emptyMap(),
        _meta = _meta!!
    )
  }

  override fun toJson(writer: JsonWriter, value: OmegaStatePrepareBags?) {
    // Null is rejected here. Callers that need to write null must wrap this adapter with
    // nullSafe().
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
    metaPrepareBagsAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStatePrepareBags)"
}
