/*
 * Converts OmegaStateBypassCheckoutStartBatchCompletion to and from JSON with Moshi, using one
 * delegate adapter per field resolved in the constructor. fromJson reads keys in any order and
 * records each value, each explicit null and which optional keys appeared. It then checks the
 * required keys, throws one JsonDataException listing every problem, and builds the object. toJson
 * writes the five keys in a fixed order through the same delegates.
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

class OmegaStateBypassCheckoutStartBatchCompletionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateBypassCheckoutStartBatchCompletion>() {
  /**
   * The key order fixes the indexes selectName returns: id 0, type 1, screen 2, events 3, meta 4.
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

  private val metaBypassCheckoutStartBatchCompletionAdapter:
      JsonAdapter<OmegaStateBypassCheckoutStartBatchCompletion.MetaBypassCheckoutStartBatchCompletion>
      = moshi.adapter(OmegaStateBypassCheckoutStartBatchCompletion.MetaBypassCheckoutStartBatchCompletion::class.java,
      emptySet(), "_meta")

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateBypassCheckoutStartBatchCompletion)"

  override fun fromJson(reader: JsonReader): OmegaStateBypassCheckoutStartBatchCompletion {
    // Problems are collected and reported together once the object has been read.
    var errors: Set<Throwable> = emptySet()
    var _id: String? = null
    var _type: OmegaState.Type? = null
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta:
        OmegaStateBypassCheckoutStartBatchCompletion.MetaBypassCheckoutStartBatchCompletion? = null
    // These flags mark a required key that was present but null, so the later missing-key check
    // does not report it a second time.
    var mask_id_id: Boolean = false
    var mask_id_type: Boolean = false
    var mask_id_meta: Boolean = false
    // Starts with every bit set. Reading screen clears bit 2 (0x4) and reading events clears bit 3
    // (0x8), so a bit still set means that key never appeared.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _id = stringAdapter.fromJson(reader)
          if (_id == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader)
            mask_id_id =  true
          }
        }
        1 -> {
          _type = typeAdapter.fromJson(reader)
          if (_type == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader)
            mask_id_type =  true
          }
        }
        2 -> {
          _screen = nullableScreenAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          _events = mapOfNullableKNullableVAdapter.fromJson(reader)
          // An explicit null for events is an error, while an absent events key is not and later
          // becomes an empty map.
          if (_events == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader)
          }

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          _meta = metaBypassCheckoutStartBatchCompletionAdapter.fromJson(reader)
          if (_meta == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader)
            mask_id_meta =  true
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
    // A required key absent from the input is reported here, unless its explicit null was already
    // recorded.
    if (!mask_id_id && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader)
    }
    if (!mask_id_type && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader)
    }
    if (!mask_id_meta && _meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader)
    }
    // Throwing only after the whole object is consumed puts every failure into one message, joined
    // by newlines.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // When both optional keys were seen, bits 2 and 3 are cleared and mask0 is 0xfffffff3, so all
    // values come straight from the input.
    if (mask0 == 0xfffffff3.toInt()) {
      return OmegaStateBypassCheckoutStartBatchCompletion(
          _id!!,
          _type!!,
          _screen,
          _events!!,
          _meta!!
      )
    } else {
      // Otherwise an absent screen becomes null and absent events become an empty map. For
      // example, JSON with only id, type and meta leaves mask0 at -1, giving a null screen and no
      // events.
      @Suppress("UNCHECKED_CAST")
      return OmegaStateBypassCheckoutStartBatchCompletion(
          _id!!,
          _type!!,
          if ((mask0 and 0x4) == 0) _screen else null,
          if ((mask0 and 0x8) == 0) _events!! else emptyMap(),
          _meta!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: OmegaStateBypassCheckoutStartBatchCompletion?) {
    // A null value throws instead of being written as JSON null, and the message points to
    // nullSafe for nullable writes.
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
    metaBypassCheckoutStartBatchCompletionAdapter.toJson(writer, value._meta)
    writer.endObject()
  }
}
