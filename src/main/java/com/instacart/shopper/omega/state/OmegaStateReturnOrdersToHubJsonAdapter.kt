/*
 * Converts OmegaStateReturnOrdersToHub to and from JSON using Moshi. The constructor asks the
 * given Moshi instance for one adapter per field, and fromJson and toJson delegate each value to
 * those adapters. fromJson accepts the known keys in any order and skips unknown ones. It gathers
 * null and missing-field problems into one set, so a single JsonDataException lists them all.
 * toJson writes the five keys in a fixed order.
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

class OmegaStateReturnOrdersToHubJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OmegaStateReturnOrdersToHub>() {
  /**
   * The position of each name is the index that selectName returns in fromJson, so reordering
   * these names means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "type",
      "screen",
      "events",
      "meta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  private val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java,
      emptySet(), "_type")

  private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  /**
   * This adapter is typed to a non-null map of lists; a null result is checked in fromJson
   * instead.
   */
  private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>>
      = moshi.adapter(Types.newParameterizedType(Map::class.java,
      OmegaState.MoveType::class.java,
      Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)),
      emptySet(), "_events")

  private val nullableMetaReturnOrdersToHubAdapter: JsonAdapter<OmegaStateReturnOrdersToHub.MetaReturnOrdersToHub?>
      = moshi.adapter(OmegaStateReturnOrdersToHub.MetaReturnOrdersToHub::class.java, emptySet(),
      "_meta")

  override fun fromJson(reader: JsonReader): OmegaStateReturnOrdersToHub {
    // Problems are collected and reported together after the whole object has been read
    var errors: Set<String?> = emptySet()
    var _id: String? = null
    var _type: OmegaState.Type? = null
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: OmegaStateReturnOrdersToHub.MetaReturnOrdersToHub? = null
    // These flags stop a key given as explicit null from also being reported as missing after the
    // loop, so each field adds at most one error.
    var `_id$_nullReported`: Boolean = false
    var `_type$_nullReported`: Boolean = false
    // These flags record whether the key appeared at all, which decides between the read value and
    // a default when the object is built.
    var `_screen$_set`: Boolean = false
    var `_events$_set`: Boolean = false
    var `_meta$_set`: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // Only the exception's message is kept, so reading continues and later problems are
            // still collected.
            errors = errors + Util.unexpectedNull("_id", "id", reader).message
            `_id$_nullReported` = true
          } else {
            _id = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message
            `_type$_nullReported` = true
          } else {
            _type = value
          }
        }
        2 -> {
          _screen = nullableScreenAdapter.fromJson(reader)
          `_screen$_set` = true
        }
        3 -> {
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          // A null events value adds an error but still marks the field as set; the error check
          // after the loop throws before construction.
          if (value == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader).message
          } else {
            _events = value
          }
          `_events$_set` = true
        }
        4 -> {
          _meta = nullableMetaReturnOrdersToHubAdapter.fromJson(reader)
          `_meta$_set` = true
        }
        -1 -> {
          // Both the name and the value must be skipped to leave the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // These checks run after the loop so that a missing id and a missing type are both reported.
    // For example, {"screen":null} produces two messages joined by a newline.
    if (!`_id$_nullReported` && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message
    }
    if (!`_type$_nullReported` && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Fast path when every optional key was present. The !! cannot fail because any null id, type
    // or events would already have thrown above.
    if (`_screen$_set` && `_events$_set` && `_meta$_set`) {
      return OmegaStateReturnOrdersToHub(_id!!, _type!!, _screen, _events!!, _meta)
    }
    // Absent keys fall back to defaults: screen and meta become null and events becomes an empty
    // map. So input holding only id and type yields an empty events map.
    return OmegaStateReturnOrdersToHub(
        _id!!,
        _type!!,
        if (`_screen$_set`) _screen else null,
        if (`_events$_set`) _events!! else emptyMap(),
        if (`_meta$_set`) _meta else null,
    )
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateReturnOrdersToHub?) {
    // A null value is rejected rather than written as JSON null.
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
    nullableMetaReturnOrdersToHubAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  /**
   * The capacity 60 only presizes the builder and does not limit the output length.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("OmegaStateReturnOrdersToHub").append(')') }
}
