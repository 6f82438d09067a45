/*
 * Converts OmegaStateBypassEligibilityCheck to and from a JSON object by passing each of its five
 * properties to a Moshi adapter built once in the constructor. fromJson walks the object's keys
 * through a fixed name table and gathers every null or missing required value into one set. Once
 * the object closes, it throws them together as a single JsonDataException. A bit mask tracks the
 * optional keys and decides which constructor call supplies their defaults. toJson writes all five
 * keys in a fixed order.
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

class OmegaStateBypassEligibilityCheckJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateBypassEligibilityCheck>() {

  /**
   * selectName returns positions in this list, so the when branches 0 to 4 depend on this exact
   * order; keys that match nothing yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "type",
      "screen",
      "events",
      "meta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  private val typeAdapter: JsonAdapter<OmegaState.Type> =
      moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

  private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  private val mapOfNullableKNullableVAdapter:
      JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
      Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
      "_events")

  private val metaBypassEligibilityCheckAdapter: JsonAdapter<OmegaStateBypassEligibilityCheck.MetaBypassEligibilityCheck> =
      moshi.adapter(OmegaStateBypassEligibilityCheck.MetaBypassEligibilityCheck::class.java,
      emptySet(), "_meta")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OmegaStateBypassEligibilityCheck").append(')')
      }

  override fun fromJson(reader: JsonReader): OmegaStateBypassEligibilityCheck {
    // Problems are collected and reported together once the object has been read
    var errors: Set<JsonDataException> = emptySet()
    var _id: String? = null
    // This flag records that id was present but null, so the error already logged is not followed
    // by a second missing-property error for the same key.
    var _idSet = false
    var _type: OmegaState.Type? = null
    var _typeSet = false
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _metaBypassEligibilityCheck: OmegaStateBypassEligibilityCheck.MetaBypassEligibilityCheck? =
        null
    var _metaSet = false
    // All 32 bits start set; reading screen clears 0x4 and reading events clears 0x8, so a bit
    // still set later means that key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader)
            _idSet = true
          } else {
            _id = result
          }
        }
        1 -> {
          val result = typeAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader)
            _typeSet = true
          } else {
            _type = result
          }
        }
        2 -> {
          _screen = nullableScreenAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null for events is recorded as an error, yet the mask bit is still cleared
          // below; the thrown errors stop the build before the mask is consulted.
          val result = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader)
          } else {
            _events = result
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val result = metaBypassEligibilityCheckAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader)
            _metaSet = true
          } else {
            _metaBypassEligibilityCheck = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the key and its value are consumed so the reader stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!_idSet && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader)
    }
    if (!_typeSet && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader)
    }
    if (!_metaSet && _metaBypassEligibilityCheck == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader)
    }
    // For example, an object with no id and a null meta produces two messages, one per line, in a
    // single exception.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff3 is -1 with bits 0x4 and 0x8 cleared, meaning both screen and events were read;
    // otherwise an absent screen becomes null and absent events become an empty map.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OmegaStateBypassEligibilityCheck(
          _id = _id!!,
          _type = _type!!,
          _screen = _screen,
          _events = _events!!,
          _meta = _metaBypassEligibilityCheck!!
      )
    }
    // Fill in defaults for the parameters that were absent
    return OmegaStateBypassEligibilityCheck(
        _id = _id!!,
        _type = _type!!,
        _screen = if ((mask0 and 0x4) != 0) null else _screen,
        _events = if ((mask0 and 0x8) == 0) _events!! else emptyMap(),
        _meta = _metaBypassEligibilityCheck!!
    )
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateBypassEligibilityCheck?) {
    // A null value is rejected rather than written as a JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is emitted even when screen is null; whether that null reaches the output is left
    // to the writer and the screen adapter.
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
    metaBypassEligibilityCheckAdapter.toJson(writer, value._meta)
    writer.endObject()
  }
}
