/*
 * Converts OmegaStateRunnerDriverNotifyStore to and from a JSON object keyed id, type, screen,
 * events and meta. Each value is handed to a Moshi adapter created once in the constructor.
 * fromJson gathers every null or missing required value into one error set before failing, and
 * uses a bit mask to track which defaulted keys were present. toJson always writes all five keys
 * in that fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateRunnerDriverNotifyStore.MetaRunnerDriverNotifyStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateRunnerDriverNotifyStoreJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateRunnerDriverNotifyStore>() {
  /**
   * The position of each name here is the branch number selectName returns in fromJson, so
   * reordering these names means renumbering the when branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "_type")

  val nullableScreenAdapter: JsonAdapter<Screen?> = moshi.adapter(Screen::class.java,
      emptySet(), "_screen")

  val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<Move>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, MoveType::class.java,
      Types.newParameterizedType(List::class.java, Move::class.java)), emptySet(), "_events")

  val metaRunnerDriverNotifyStoreAdapter: JsonAdapter<MetaRunnerDriverNotifyStore> =
      moshi.adapter(MetaRunnerDriverNotifyStore::class.java, emptySet(), "_meta")

  override fun fromJson(reader: JsonReader): OmegaStateRunnerDriverNotifyStore {
    var _id: String? = null
    var _type: Type? = null
    var _screen: Screen? = null
    var _events: Map<MoveType, List<Move>>? = null
    var _meta: MetaRunnerDriverNotifyStore? = null
    // Starts with every bit set. Reading screen clears bit 0x4 and reading events clears bit 0x8,
    // so a bit still set later means that key never appeared.
    var mask0 = -1
    // Problems are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    // Set when a required property was present but null, so it is not also reported as missing
    var idWasNull = false
    var typeWasNull = false
    var metaWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // Because errors is a set, identical messages are kept once, and reading continues so
            // that later problems are reported too.
            errors = errors + Util.unexpectedNull("_id", "id", reader).message
            idWasNull = true
          } else {
            _id = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message
            typeWasNull = true
          } else {
            _type = value
          }
        }
        2 -> {
          _screen = nullableScreenAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null screen counts
          // as present and stays null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader).message
          } else {
            _events = value
          }
          // Cleared even when the map was null; that null is already an error, so the throw below
          // stops before the mask is used.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val value = metaRunnerDriverNotifyStoreAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
            metaWasNull = true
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
    if (!idWasNull && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message
    }
    if (!typeWasNull && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message
    }
    if (!metaWasNull && _meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message
    }
    // Example: the input {"type":null} yields three messages, the null type plus missing id and
    // missing meta, joined by newlines into one exception.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff3 has only bits 0x4 and 0x8 cleared, meaning both screen and events were read.
    // Otherwise an absent screen becomes null and an absent events becomes an empty map. For
    // example, with only events missing, mask0 is 0xfffffffb and events is empty. The !!
    // assertions cannot fail, since the checks above threw for any null or missing required value.
    return if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OmegaStateRunnerDriverNotifyStore(
        _id = _id!!,
        _type = _type!!,
        _screen = _screen,
        _events = _events!!,
        _meta = _meta!!
      )
    } else {
      // Absent parameters take their default values
      OmegaStateRunnerDriverNotifyStore(
        _id = _id!!,
        _type = _type!!,
        _screen = if ((mask0 and 0x4) != 0) null else _screen,
        _events = if ((mask0 and 0x8) != 0) emptyMap() else _events!!,
        _meta = _meta!!
      )
    }
  }

  /**
   * Keys are written in the same order as options, and screen is passed on even when null; whether
   * a null screen appears in the output is up to the writer.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateRunnerDriverNotifyStore?) {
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
    metaRunnerDriverNotifyStoreAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("OmegaStateRunnerDriverNotifyStore").append(')') }
}
