/*
 * Converts OmegaStateReturnReceiptUpload to and from JSON with Moshi, using one delegate adapter
 * per property built once in the constructor. fromJson matches object keys against the options
 * table. It records seen required keys in booleans and seen screen and events keys as cleared bits
 * of mask0. It collects every null or missing-field message and throws them together before
 * building the object. toJson writes all five keys in a fixed order.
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

class OmegaStateReturnReceiptUploadJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateReturnReceiptUpload>() {
  /**
   * The position of each name here is the value selectName returns in fromJson: 0 for id, 1 type,
   * 2 screen, 3 events, 4 meta.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  val typeAdapter: JsonAdapter<OmegaState.Type> =
      moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

  val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  /**
   * Reads and writes the events map with MoveType keys and lists of Move values, with both element
   * adapters resolved by the supplied Moshi.
   */
  val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType,
      List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
      Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
      "_events")

  val metaReturnReceiptUploadAdapter: JsonAdapter<OmegaStateReturnReceiptUpload.MetaReturnReceiptUpload>
      = moshi.adapter(OmegaStateReturnReceiptUpload.MetaReturnReceiptUpload::class.java, emptySet(),
      "_meta")

  override fun fromJson(reader: JsonReader): OmegaStateReturnReceiptUpload? {
    // Errors are gathered instead of thrown at the first bad field, so a single exception can list
    // every problem.
    var errors = emptySet<String?>()
    var _id: String? = null
    var _type: OmegaState.Type? = null
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: OmegaStateReturnReceiptUpload.MetaReturnReceiptUpload? = null
    // mask0 starts with all bits set. Bit 2 (value 4) is cleared when screen is seen, and bit 3
    // (value 8) when events is seen.
    var mask0 = -1
    var _id_set = false
    var _type_set = false
    var _meta_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val value = stringAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("_id", "id", reader).message
            } else {
              _id = value
            }
            _id_set = true
        }
        1 -> {
            val value = typeAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("_type", "type", reader).message
            } else {
              _type = value
            }
            _type_set = true
        }
        2 -> {
            // Screen accepts an explicit JSON null, so unlike the other keys it records no error.
            _screen = nullableScreenAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            val value = mapOfNullableKNullableVAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("_events", "events", reader).message
            } else {
              _events = value
            }
            // The bit is cleared even when events was null, but that case has already queued an
            // error and throws below.
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            val value = metaReturnReceiptUploadAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
            } else {
              _meta = value
            }
            _meta_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties already reported as null are not reported again as missing
    if (!_id_set && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message
    }
    if (!_type_set && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message
    }
    if (!_meta_set && _meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning screen and events both appeared. The
    // casts succeed because any null or missing required value has already thrown. For JSON with
    // only id, type and meta, mask0 stays -1, so screen becomes null and events an empty map. If
    // screen is also present, mask0 is 0xfffffffb and only events falls back.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OmegaStateReturnReceiptUpload(
          _id = _id as String,
          _type = _type as OmegaState.Type,
          _screen = _screen,
          _events = _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
          _meta = _meta as OmegaStateReturnReceiptUpload.MetaReturnReceiptUpload
      )
    } else {
      // Absent parameters fall back to their defaults
      return OmegaStateReturnReceiptUpload(
          _id = _id as String,
          _type = _type as OmegaState.Type,
          _screen = if ((mask0 and 4) != 0) null else _screen,
          _events = if ((mask0 and 8) != 0) emptyMap() else _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
          _meta = _meta as OmegaStateReturnReceiptUpload.MetaReturnReceiptUpload
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateReturnReceiptUpload?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The screen name is written every time; for a null screen, the JsonWriter's null handling
    // decides what appears.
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
    metaReturnReceiptUploadAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  /**
   * Labels the adapter with its target type when printed.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("OmegaStateReturnReceiptUpload").append(')') }
}
