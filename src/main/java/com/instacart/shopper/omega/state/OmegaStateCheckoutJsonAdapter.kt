/*
 * Converts between OmegaStateCheckout values and JSON objects keyed id, type, screen, events and
 * meta. fromJson fills locals from whichever keys arrive, in any order, and ignores unknown keys.
 * id, type and meta are required and non-null; screen may be null; events must not be null when
 * present. Screen and events can be absent, and the mask turns their absence into null and an
 * empty map. Every null or missing value is collected and reported together before any
 * OmegaStateCheckout is built. toJson writes all five keys from the object's underscore-prefixed
 * properties.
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

public class OmegaStateCheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateCheckout>() {
  /**
   * Indexes 0 to 4 returned by selectName follow this order and must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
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

  /**
   * MetaCheckout is nested; its JSON shape depends entirely on the adapter Moshi returns for that
   * class.
   */
  private val metaCheckoutAdapter: JsonAdapter<OmegaStateCheckout.MetaCheckout> =
      moshi.adapter(OmegaStateCheckout.MetaCheckout::class.java, emptySet(), "_meta")

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateCheckout)"

  override fun fromJson(reader: JsonReader): OmegaStateCheckout {
    // All problems are collected and reported together once the object has been read.
    var errors: Set<Throwable> = emptySet()
    var screen: OmegaState.Screen? = null
    var events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _id: String? = null
    var type: OmegaState.Type? = null
    var meta: OmegaStateCheckout.MetaCheckout? = null
    // Bit 4 tracks screen and bit 8 tracks events. A bit left set after the loop means the key
    // never appeared.
    var mask0 = -1
    reader.beginObject()
      // Set only on an explicit null, so that key gets the unexpectedNull error and not a second
      // missing-property error.
      var _id_set = false
      var type_set = false
      var meta_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val _id_ = stringAdapter.fromJson(reader)
            if (_id_ == null) {
                errors = errors + Util.unexpectedNull("_id", "id", reader)
                _id_set = true
            } else {
              _id = _id_
            }
        }
        1 -> {
            val type_ = typeAdapter.fromJson(reader)
            if (type_ == null) {
                errors = errors + Util.unexpectedNull("_type", "type", reader)
                type_set = true
            } else {
              type = type_
            }
        }
        2 -> {
            screen = nullableScreenAdapter.fromJson(reader)
              // Screen is optional and nullable, so clearing bit 4 just records that the key
              // appeared.
              mask0 = mask0 and -5
        }
        3 -> {
            val events_ = mapOfNullableKNullableVAdapter.fromJson(reader)
            if (events_ == null) {
              errors = errors + Util.unexpectedNull("_events", "events", reader)
            } else {
              events = events_
            }
              // Cleared whether or not the value was null; a null has already been recorded above,
              // so the read fails before the events!! below.
              mask0 = mask0 and -9
        }
        4 -> {
            val meta_ = metaCheckoutAdapter.fromJson(reader)
            if (meta_ == null) {
                errors = errors + Util.unexpectedNull("_meta", "meta", reader)
                meta_set = true
            } else {
              meta = meta_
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
    // Reached only when the id key never appeared, because a present null sets _id_set. The type
    // and meta checks follow the same rule.
    if (!_id_set && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader)
    }
    if (!type_set && type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader)
    }
    if (!meta_set && meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader)
    }
    // Null and missing-key errors are joined one per line into a single exception, so no object is
    // built from partial input.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -13 means bits 4 and 8 were both cleared, so screen and events came from the JSON. In the
    // other branch, a missing screen gives null and missing events give emptyMap(); for example,
    // mask0 -5 (screen present, events absent) keeps screen and uses an empty map.
    if (mask0 == -13) {
      return OmegaStateCheckout(_id!!, type!!, screen, events!!, meta!!)
    } else {
      return OmegaStateCheckout(_id!!, type!!,
          if ((mask0 and 4) != 0) null else screen,
          if ((mask0 and 8) != 0) emptyMap() else events!!, meta!!)
    }
  }

  /**
   * Writes id, type, screen, events and meta in that order for every non-null value. A null
   * argument is rejected because this adapter does not handle null itself.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateCheckout?) {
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
    metaCheckoutAdapter.toJson(writer, value._meta)
    writer.endObject()
  }
}
