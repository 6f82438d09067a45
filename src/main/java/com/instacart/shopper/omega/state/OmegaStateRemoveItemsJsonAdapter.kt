/*
 * Converts OmegaStateRemoveItems to and from JSON with Moshi. Each field goes through its own
 * adapter, built once from the given Moshi instance. fromJson matches keys by their index in
 * options and records each null or missing required value as a message. It then throws all of them
 * together as one JsonDataException before building the object. A missing screen or events falls
 * back to null or an empty map through a bit mask, and toJson always writes all five keys in a
 * fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateRemoveItems.MetaRemoveItems
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateRemoveItemsJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateRemoveItems>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson match
   * on those indexes, so reordering the names would shift them.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")

  /**
   * The last argument is the field name Moshi puts in its error messages.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(),
      "_type")

  val nullableScreenAdapter: JsonAdapter<Screen?> =
      moshi.adapter(Screen::class.java, emptySet(), "_screen")

  val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, MoveType::class.java, Types.newParameterizedType(List::class.java, Move::class.java)), emptySet(), "_events")

  val metaRemoveItemsAdapter: JsonAdapter<MetaRemoveItems> = moshi.adapter(MetaRemoveItems::class.java, emptySet(), "_meta")

  override fun fromJson(reader: JsonReader): OmegaStateRemoveItems {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    var id: String? = null
    var idSet = false
    var type: Type? = null
    var typeSet = false
    var screen: Screen? = null
    var events: Map<MoveType, List<Move>>? = null
    var meta: MetaRemoveItems? = null
    var metaSet = false
    // Bit 4 is cleared once "screen" was read, bit 8 once "events" was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader).message
            // Setting idSet after an explicit null stops the missing-property check below from
            // adding a second message for the same key. typeSet and metaSet do the same for their
            // keys.
            idSet = true
          } else {
            id = result
          }
        }
        1 -> {
          val result = typeAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message
            typeSet = true
          } else {
            type = result
          }
        }
        2 -> {
          screen = nullableScreenAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          val result = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader).message
          } else {
            events = result
          }
          // The bit is cleared even when the value was null, since that case is already recorded
          // as an error.
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          val result = metaRemoveItemsAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
            metaSet = true
          } else {
            meta = result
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
    // A key that never appeared leaves its flag false and its value null, which produces a
    // missing-property message.
    if (!idSet && id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message
    }
    if (!typeSet && type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message
    }
    if (!metaSet && meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message
    }
    // Duplicate messages collapse in the set, and the rest are joined with newlines. For example,
    // missing id and meta give a two-line message.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -1 with the 4 and 8 bits cleared is -13 (binary ...11110011), meaning both screen and events
    // were read, so the values are used as read.
    if (mask0 == -13) {
      return OmegaStateRemoveItems(
          _id = id!!,
          _type = type!!,
          _screen = screen,
          _events = events!!,
          _meta = meta!!
      )
    }
    // Any bit still set substitutes a default. If only events never appeared, mask0 is -5 and
    // _events becomes an empty map; if only screen is absent, mask0 is -9 and _screen is null.
    return OmegaStateRemoveItems(
        _id = id!!,
        _type = type!!,
        _screen = if ((mask0 and 4) != 0) null else screen,
        _events = if ((mask0 and 8) != 0) emptyMap() else events!!,
        _meta = meta!!
    )
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateRemoveItems?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and the possibly null screen goes through the
    // nullable adapter.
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
    metaRemoveItemsAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  /**
   * Returns a fixed label that names the adapted class.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OmegaStateRemoveItems").append(')') }
}
