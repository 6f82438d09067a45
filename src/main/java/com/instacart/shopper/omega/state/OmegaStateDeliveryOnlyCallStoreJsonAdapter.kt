/*
 * Converts OmegaStateDeliveryOnlyCallStore to and from a JSON object with keys id, type, screen,
 * events and meta. Each value is handed to an adapter taken from the Moshi instance at
 * construction. fromJson accepts the keys in any order, skips unknown ones, and gathers null and
 * missing-field problems into one JsonDataException. It then fills constructor defaults for screen
 * and events when those keys were absent. toJson writes the five keys in a fixed order.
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

class OmegaStateDeliveryOnlyCallStoreJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateDeliveryOnlyCallStore>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match the when
   * branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "type", "screen", "events", "meta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "_id")

  private val typeAdapter: JsonAdapter<OmegaState.Type> =
      moshi.adapter<OmegaState.Type>(OmegaState.Type::class.java, emptySet(), "_type")

  private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter<OmegaState.Screen?>(OmegaState.Screen::class.java, emptySet(), "_screen")

  private val mapOfNullableKNullableVAdapter:
      JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter<Map<OmegaState.MoveType, List<OmegaState.Move>>>(Types.newParameterizedType(Map::class.java,
      OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java,
      OmegaState.Move::class.java)), emptySet(), "_events")

  private val metaDeliveryOnlyCallStoreAdapter:
      JsonAdapter<OmegaStateDeliveryOnlyCallStore.MetaDeliveryOnlyCallStore> =
      moshi.adapter<OmegaStateDeliveryOnlyCallStore.MetaDeliveryOnlyCallStore>(OmegaStateDeliveryOnlyCallStore.MetaDeliveryOnlyCallStore::class.java,
      emptySet(), "_meta")

  override fun fromJson(reader: JsonReader): OmegaStateDeliveryOnlyCallStore {
    // Problems are collected and reported together once the whole object is read
    var errors: Set<String?> = emptySet()
    var _id: String? = null
    var _type: OmegaState.Type? = null
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: OmegaStateDeliveryOnlyCallStore.MetaDeliveryOnlyCallStore? = null
    // These flags mark a key that was present but null. They keep the missing-property checks from
    // adding a second error for the same field.
    var _null__id = false
    var _null__type = false
    var _null__meta = false
    // Bits 2 and 3 are cleared once "screen" and "events" are present
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the earlier value, because each branch assigns without
      // checking what was already read.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader).message
            _null__id = true
          } else {
            _id = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message
            _null__type = true
          } else {
            _type = value
          }
        }
        2 -> {
          _screen = nullableScreenAdapter.fromJson(reader)
          // An explicit JSON null for screen still counts as present, so _screen stays null and
          // the default is not used.
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // A null events value records an error, yet its bit is still cleared. The error alone
          // makes the read throw before any constructor call.
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader).message
          } else {
            _events = value
          }
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          val value = metaDeliveryOnlyCallStoreAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
            _null__meta = true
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
    // A field counts as missing only when it was neither read nor seen as null.
    if (!_null__id && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message
    }
    if (!_null__type && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message
    }
    if (!_null__meta && _meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message
    }
    // All messages are joined with newlines into one exception, so a caller sees every bad field
    // at once.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Starting from -1, clearing the 4 and 8 bits gives -13. That means both screen and events
    // were seen, and all values can go straight to the constructor.
    if (mask0 == -13) {
      return OmegaStateDeliveryOnlyCallStore(
          _id = _id!!,
          _type = _type!!,
          _screen = _screen,
          _events = _events!!,
          _meta = _meta!!
      )
    }
    // Fallback for when a defaulted key was absent. For example, with no events key, bit 8 stays
    // set and events becomes an empty map.
    return OmegaStateDeliveryOnlyCallStore(
        _id = _id!!,
        _type = _type!!,
        _screen = if (mask0 and 4 != 0) null else _screen,
        _events = if (mask0 and 8 != 0) emptyMap() else _events!!,
        _meta = _meta!!
    )
  }

  /**
   * A null value throws instead of writing JSON null. Writing null needs the adapter wrapped with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateDeliveryOnlyCallStore?) {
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
    metaDeliveryOnlyCallStoreAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  /**
   * The 63 is only the builder's starting capacity. It is enough for the fixed text appended here.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("OmegaStateDeliveryOnlyCallStore").append(')') }
}
