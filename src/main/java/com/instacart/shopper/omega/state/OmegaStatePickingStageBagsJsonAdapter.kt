/*
 * Reads and writes OmegaStatePickingStageBags as a JSON object with the keys id, type, screen,
 * events and meta. Each value is handed to an adapter that is taken from the Moshi instance at
 * construction. fromJson reads the object once and stores each recognized value in a local. It
 * records null or missing required values as messages and throws them together as one
 * JsonDataException after the object ends. A bitmask records which of the defaulted properties,
 * screen and events, appeared, and it decides whether the read value or a default goes to the
 * constructor.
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

class OmegaStatePickingStageBagsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStatePickingStageBags>() {
  /**
   * The order of names here fixes the indices that selectName returns in fromJson: id is 0 and
   * meta is 4. Reordering them means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type",
      "screen", "events", "meta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  private val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java,
      emptySet(), "_type")

  private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  /**
   * Reads and writes events. A null map read from it is reported as an error and is never stored.
   */
  private val mapOfNullableKNullableVAdapter:
      JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
          Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
          "_events")

  private val metaPickingStageBagsAdapter: JsonAdapter<OmegaStatePickingStageBags.MetaPickingStageBags>
      = moshi.adapter(OmegaStatePickingStageBags.MetaPickingStageBags::class.java, emptySet(),
      "_meta")

  override fun fromJson(reader: JsonReader): OmegaStatePickingStageBags? {
    // Problems are collected and reported together after the whole object has been read.
    var errors: Set<String?> = emptySet()
    var _id: String? = null
    // This flag is set when id was present but null, so the missing-property check after the loop
    // does not report id a second time. The type and meta flags work the same way.
    var _idInvalid = false
    var _type: OmegaState.Type? = null
    var _typeInvalid = false
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: OmegaStatePickingStageBags.MetaPickingStageBags? = null
    var _metaInvalid = false
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors += Util.unexpectedNull("_id", "id", reader).message.orEmpty()
            _idInvalid = true
          } else {
            _id = result
          }
        }
        1 -> {
          val result = typeAdapter.fromJson(reader)
          if (result == null) {
            errors += Util.unexpectedNull("_type", "type", reader).message.orEmpty()
            _typeInvalid = true
          } else {
            _type = result
          }
        }
        2 -> {
          // Null is accepted for screen, and the bit is cleared even when the value is null. An
          // explicit null therefore stays null and is not treated as absent.
          _screen = nullableScreenAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val result = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (result == null) {
            errors += Util.unexpectedNull("_events", "events", reader).message.orEmpty()
          } else {
            _events = result
          }
          // Bit 3 is cleared even when the map was null. That case has already added an error, so
          // construction below is never reached with a null map.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val result = metaPickingStageBagsAdapter.fromJson(reader)
          if (result == null) {
            errors += Util.unexpectedNull("_meta", "meta", reader).message.orEmpty()
            _metaInvalid = true
          } else {
            _meta = result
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
    // Only id, type and meta are required. Screen and events have defaults, so their absence is
    // not an error.
    if (!_idInvalid && _id == null) {
      errors += Util.missingProperty("_id", "id", reader).message.orEmpty()
    }
    if (!_typeInvalid && _type == null) {
      errors += Util.missingProperty("_type", "type", reader).message.orEmpty()
    }
    if (!_metaInvalid && _meta == null) {
      errors += Util.missingProperty("_meta", "meta", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, which means both screen and events were present,
    // so the values read are passed straight through.
    return if (mask0 == 0xfffffff3.toInt()) {
      OmegaStatePickingStageBags(
          _id = _id!!,
          _type = _type!!,
          _screen = _screen,
          _events = _events!!,
          _meta = _meta!!
      )
    } else {
      // Example: JSON with only id, type and meta leaves mask0 at -1. Bit 0x4 is set, so screen
      // becomes null, and bit 0x8 is set, so events becomes an empty map.
      OmegaStatePickingStageBags(
          _id = _id!!,
          _type = _type!!,
          _screen = if ((mask0 and 0x4) == 0) _screen else null,
          _events = if ((mask0 and 0x8) == 0) _events!! else emptyMap(),
          _meta = _meta!!
      )
    }
  }

  /**
   * Calls name for all five keys in the same order as options. Each value goes to the adapter that
   * fromJson uses for that key.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStatePickingStageBags?) {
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
    metaPickingStageBagsAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OmegaStatePickingStageBags").append(')')
    }
}
