/*
 * Converts OmegaStateDriveToStore to and from JSON with Moshi, handing each field to an adapter
 * that the Moshi instance resolves at construction. fromJson reads the object's keys once and
 * matches each one by its index in options. It records values, explicit nulls and a bitmask of
 * which optional fields appeared. It then checks for missing required fields and throws a single
 * JsonDataException listing every problem before it builds the object. toJson writes all five keys
 * in a fixed order.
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

// Auto-generated json adapter using Moshi's @JsonClass code generator
public class OmegaStateDriveToStoreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateDriveToStore>() {
  /**
   * selectName returns a position in this list, so the order here must match the when branches in
   * fromJson: 0 is id and 4 is meta.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")

  public override fun fromJson(reader: JsonReader): OmegaStateDriveToStore {
    // Problems are collected and reported together after the whole object has been read.
    var errors: Set<String> = emptySet()
    // Every bit starts set, and an optional field's bit is cleared once its key is seen: bit 4 is
    // screen and bit 8 is events.
    var mask0 = -1
    var _id_: String? = null
    // Marks an explicit JSON null, so the missing-property check after the loop does not add a
    // second error for the same key.
    var _idNull = false
    var _type_: OmegaState.Type? = null
    var _typeNull = false
    var _screen_: OmegaState.Screen? = null
    var _events_: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta_: OmegaStateDriveToStore.MetaDriveToStore? = null
    var _metaNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader).message.orEmpty()
            _idNull = true
          } else {
            _id_ = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message.orEmpty()
            _typeNull = true
          } else {
            _type_ = value
          }
        }
        2 -> {
          _screen_ = nullableScreenAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader).message.orEmpty()
          } else {
            _events_ = value
          }
          // The bit is cleared even when events was null, but the error collected above still
          // stops construction.
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          val value = metaDriveToStoreAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader).message.orEmpty()
            _metaNull = true
          } else {
            _meta_ = value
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
    // A required key that never appeared gets a missing-property error here.
    if (!_idNull && _id_ == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message.orEmpty()
    }
    if (!_typeNull && _type_ == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message.orEmpty()
    }
    if (!_metaNull && _meta_ == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message.orEmpty()
    }
    // Errors are kept in an insertion-ordered set, so they are reported in reading order and
    // identical messages collapse into one.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // When both screen and events were present, -1 with bits 4 and 8 cleared equals -13, so the
    // values are used exactly as read.
    if (mask0 == -13) {
      return OmegaStateDriveToStore(
          _id = _id_!!,
          _type = _type_!!,
          _screen = _screen_,
          _events = _events_!!,
          _meta = _meta_!!
      )
    }
    // Absent optional fields fall back to their defaults.
    return OmegaStateDriveToStore(
        _id = _id_!!,
        _type = _type_!!,
        _screen = if ((mask0 and 4) != 0) null else _screen_,
        _events = if ((mask0 and 8) != 0) emptyMap() else _events_!!,
        _meta = _meta_!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OmegaStateDriveToStore?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when screen is null; how a null screen appears in the output
    // depends on the screen adapter and the writer's settings.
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
    metaDriveToStoreAdapter.toJson(writer, value_._meta)
    writer.endObject()
  }

  /**
   * These adapters are created when this adapter is constructed, before any fromJson or toJson
   * call, so a type Moshi cannot handle fails at construction.
   */
  private val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter<OmegaState.Type>(
      OmegaState.Type::class.java, emptySet(), "_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "_id")

  private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter<OmegaState.Screen?>(OmegaState.Screen::class.java, emptySet(), "_screen")

  /**
   * Built from a parameterized Map type so that Moshi resolves adapters for both the MoveType keys
   * and the List of Move values.
   */
  private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType,
      List<OmegaState.Move>>> =
          moshi.adapter<Map<OmegaState.MoveType, List<OmegaState.Move>>>(Types.newParameterizedType(
          MutableMap::class.java, OmegaState.MoveType::class.java,
          Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
          "_events")

  private val metaDriveToStoreAdapter: JsonAdapter<OmegaStateDriveToStore.MetaDriveToStore> =
      moshi.adapter<OmegaStateDriveToStore.MetaDriveToStore>(
          OmegaStateDriveToStore.MetaDriveToStore::class.java, emptySet(), "_meta")

  /**
   * Capacity 44 presizes the builder to the exact length of the fixed text.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OmegaStateDriveToStore").append(')') }
}
