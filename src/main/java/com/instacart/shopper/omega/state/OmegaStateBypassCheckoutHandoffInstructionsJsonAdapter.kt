/*
 * Converts the state class to and from JSON with Moshi, mapping the JSON keys id, type, screen,
 * events and meta to the constructor properties. fromJson accepts the keys in any order, finds
 * each key by its index in the options list, and skips unknown keys. It gathers null and
 * missing-field messages into one set and throws them together in a single JsonDataException.
 * toJson writes the keys in a fixed order. Each field adapter is looked up from Moshi once, when
 * the adapter is built, and reused for every call.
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

class OmegaStateBypassCheckoutHandoffInstructionsJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateBypassCheckoutHandoffInstructions>() {
  /**
   * The order of these names sets the indexes that selectName returns, so it must match the
   * branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "_id")

  private val typeAdapter: JsonAdapter<OmegaState.Type> =
      moshi.adapter<OmegaState.Type>(com.instacart.shopper.omega.OmegaState.Type::class.java,
      emptySet(), "_type")

  private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter<OmegaState.Screen?>(com.instacart.shopper.omega.OmegaState.Screen::class.java,
      emptySet(), "_screen")

  /**
   * The parameterized type, Map of MoveType to List of Move, lets Moshi find adapters for both the
   * keys and the move lists.
   */
  private val mapOfNullableKNullableVAdapter:
      JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter<Map<OmegaState.MoveType, List<OmegaState.Move>>>(
      Types.newParameterizedType(MutableMap::class.java, com.instacart.shopper.omega.OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java, com.instacart.shopper.omega.OmegaState.Move::class.java)),
      emptySet(), "_events")

  private val metaBypassCheckoutHandoffInstructionsAdapter:
      JsonAdapter<OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions>
      =
      moshi.adapter<OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions>(OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions::class.java,
      emptySet(), "_meta")


  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("OmegaStateBypassCheckoutHandoffInstructions")
          .append(')') }

  override fun fromJson(reader: JsonReader): OmegaStateBypassCheckoutHandoffInstructions {
    var _id: String? = null
    var _type: OmegaState.Type? = null
    var _screen: OmegaState.Screen? = null
    // Events defaults to an empty map, so leaving out the events key is not an error, unlike id,
    // type and meta.
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>> = emptyMap()
    var _meta: OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions? =
        null
    // Set when an explicit null was reported, so no missing-property error is added as well
    var _idNull = false
    var _typeNull = false
    var _metaNull = false
    // A set keeps identical messages only once.
    val errors = mutableSetOf<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val result = stringAdapter.fromJson(reader)
            if (result == null) {
                errors.add(Util.unexpectedNull("_id", "id", reader).message.orEmpty())
                _idNull = true
            } else {
                _id = result
            }
        }
        1 -> {
            val result = typeAdapter.fromJson(reader)
            if (result == null) {
                errors.add(Util.unexpectedNull("_type", "type", reader).message.orEmpty())
                _typeNull = true
            } else {
                _type = result
            }
        }
        // screen is nullable
        2 -> _screen = nullableScreenAdapter.fromJson(reader)
        3 -> {
            val result = mapOfNullableKNullableVAdapter.fromJson(reader)
            if (result == null) {
                // No null flag is needed here because a missing events key is never reported.
                errors.add(Util.unexpectedNull("_events", "events", reader).message.orEmpty())
            } else {
                _events = result
            }
        }
        4 -> {
            val result = metaBypassCheckoutHandoffInstructionsAdapter.fromJson(reader)
            if (result == null) {
                errors.add(Util.unexpectedNull("_meta", "meta", reader).message.orEmpty())
                _metaNull = true
            } else {
                _meta = result
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with "type": null and no id key gives two messages: an unexpected
    // null for type and a missing property for id.
    if (!_idNull && _id == null) {
        errors.add(Util.missingProperty("_id", "id", reader).message.orEmpty())
    }
    if (!_typeNull && _type == null) {
        errors.add(Util.missingProperty("_type", "type", reader).message.orEmpty())
    }
    if (!_metaNull && _meta == null) {
        errors.add(Util.missingProperty("_meta", "meta", reader).message.orEmpty())
    }
    // The throw comes only after the whole object is read, so every problem in it is listed, one
    // per line.
    if (errors.isNotEmpty()) {
        throw JsonDataException(errors.joinToString("\n"))
    }
    // These non-null assertions cannot fail, because any of the three values still null would have
    // added a message and thrown above.
    return OmegaStateBypassCheckoutHandoffInstructions(
      _id = _id!!,
      _type = _type!!,
      _screen = _screen,
      _events = _events,
      _meta = _meta!!
    )
  }

  /**
   * The adapter does not accept a null value; to write null, a caller has to wrap it with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateBypassCheckoutHandoffInstructions?) {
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
    metaBypassCheckoutHandoffInstructionsAdapter.toJson(writer, value._meta)
    writer.endObject()
  }
}
