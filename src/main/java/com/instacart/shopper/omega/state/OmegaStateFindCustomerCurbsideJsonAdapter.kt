/*
 * Converts OmegaStateFindCustomerCurbside to and from JSON with Moshi, handing each property to an
 * adapter taken from the Moshi instance at construction. fromJson matches keys by their index in
 * options and keeps a flag for each required field that arrived as null. After the object closes,
 * it adds a message for every required field that never appeared. It then throws one
 * JsonDataException listing all problems, or builds the state. toJson writes the five properties
 * in a fixed order and refuses a null value.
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

class OmegaStateFindCustomerCurbsideJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateFindCustomerCurbside>() {
  /**
   * A name's index here is the branch taken in fromJson's when, so reordering the names needs
   * matching branch changes.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java,
      emptySet(), "_type")

  val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  /**
   * Resolves the adapter for a map from MoveType keys to lists of Move through Moshi.
   */
  val mapOfNullableKNullableVAdapter:
      JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
      Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
      "_events")

  val metaFindCustomerCurbsideAdapter:
      JsonAdapter<OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside> =
      moshi.adapter(OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside::class.java, emptySet(),
      "_meta")

  override fun fromJson(reader: JsonReader): OmegaStateFindCustomerCurbside {
    // All problems are collected and reported together after the object has been read.
    var errors: Set<String?> = emptySet()
    var _id: String? = null
    // The SetToNull flags separate an explicit null, already reported as unexpected, from a
    // missing key, so each field yields at most one error.
    var _idSetToNull: Boolean = false
    var _type: OmegaState.Type? = null
    var _typeSetToNull: Boolean = false
    // Screen and events only track whether their key appeared, because leaving either out is not
    // an error.
    var _screenIsSet: Boolean = false
    var _screen: OmegaState.Screen? = null
    var _eventsIsSet: Boolean = false
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside? = null
    var _metaSetToNull: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader).message
            _idSetToNull = true
          } else {
            _id = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message
            _typeSetToNull = true
          } else {
            _type = value
          }
        }
        2 -> {
            // An explicit null screen is accepted as-is.
            _screen = nullableScreenAdapter.fromJson(reader)
            _screenIsSet = true
        }
        3 -> {
            val value = mapOfNullableKNullableVAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("_events", "events", reader).message
            } else {
              _events = value
            }
            // The flag is set even after a null, but the non-empty error set throws before the !!
            // below can run.
            _eventsIsSet = true
        }
        4 -> {
          val value = metaFindCustomerCurbsideAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
            _metaSetToNull = true
          } else {
            _meta = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only type and meta adds a missing-property message for id
    // here.
    if (!_idSetToNull && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message
    }
    if (!_typeSetToNull && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message
    }
    if (!_metaSetToNull && _meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message
    }
    // Messages are joined by newlines. A null id together with a missing meta gives two lines.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Id, type and meta are non-null here, since otherwise errors would have thrown. An absent
    // events key becomes an empty map, and an absent screen becomes null.
    return OmegaStateFindCustomerCurbside(
        _id = _id!!,
        _type = _type!!,
        _screen = if (_screenIsSet) _screen else null,
        _events = if (_eventsIsSet) _events!! else mapOf(),
        _meta = _meta!!
    )
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateFindCustomerCurbside?) {
    // A null is refused here. Callers must wrap the adapter with nullSafe() to write null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value._id)
    writer.name("type")
    typeAdapter.toJson(writer, value._type)
    writer.name("screen")
    // A null screen goes through the nullable adapter, so whether a JSON null is emitted depends
    // on the writer's serializeNulls setting.
    nullableScreenAdapter.toJson(writer, value._screen)
    writer.name("events")
    mapOfNullableKNullableVAdapter.toJson(writer, value._events)
    writer.name("meta")
    metaFindCustomerCurbsideAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateFindCustomerCurbside)"
}
