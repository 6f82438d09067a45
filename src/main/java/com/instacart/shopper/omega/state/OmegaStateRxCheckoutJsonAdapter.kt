/*
 * Converts OmegaStateRxCheckout to and from a JSON object with the keys id, type, screen, events
 * and meta. Moshi supplies one delegate adapter per property when this adapter is built. fromJson
 * accepts the keys in any order and skips unknown ones. It collects every explicit null and every
 * missing required property and throws them together as one JsonDataException, one message per
 * line. toJson writes the five keys in a fixed order.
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

class OmegaStateRxCheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateRxCheckout>() {
  /**
   * The index of each name is the when branch that handles it in fromJson (id is 0, meta is 4), so
   * reordering these strings changes which branch reads which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  private val typeAdapter: JsonAdapter<OmegaState.Type> =
      moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

  private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  /**
   * Types.newParameterizedType builds the full generic type, so Moshi can resolve the MoveType
   * keys and the List<Move> values.
   */
  private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
      Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
      "_events")

  private val metaRxCheckoutAdapter: JsonAdapter<OmegaStateRxCheckout.MetaRxCheckout> =
      moshi.adapter(OmegaStateRxCheckout.MetaRxCheckout::class.java, emptySet(), "_meta")

  override fun fromJson(reader: JsonReader): OmegaStateRxCheckout {
    var _id: String? = null
    var _type: OmegaState.Type? = null
    var _screen: OmegaState.Screen? = null
    // Because this starts as an empty map, a missing "events" key gives an empty map and is not
    // reported, while an explicit null is.
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>> = emptyMap()
    var _meta: OmegaStateRxCheckout.MetaRxCheckout? = null
    // Properties already reported as explicit nulls are not reported as missing as well.
    var _idWasNull = false
    var _typeWasNull = false
    var _metaWasNull = false
    // Messages are kept in a set, so two identical messages are reported only once.
    var exception: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index from options, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            exception = exception + Util.unexpectedNull("_id", "id", reader).message
            _idWasNull = true
          } else {
            _id = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            exception = exception + Util.unexpectedNull("_type", "type", reader).message
            _typeWasNull = true
          } else {
            _type = value
          }
        }
        // A null or absent screen is allowed and stays null.
        2 -> _screen = nullableScreenAdapter.fromJson(reader)
        3 -> {
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (value == null) {
            exception = exception + Util.unexpectedNull("_events", "events", reader).message
          } else {
            _events = value
          }
        }
        4 -> {
          val value = metaRxCheckoutAdapter.fromJson(reader)
          if (value == null) {
            exception = exception + Util.unexpectedNull("_meta", "meta", reader).message
            _metaWasNull = true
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
    // For example, JSON with no "id" key gets a missing-property message, while "id": null only
    // gets the unexpected-null message recorded above.
    if (!_idWasNull && _id == null) {
      exception = exception + Util.missingProperty("_id", "id", reader).message
    }
    if (!_typeWasNull && _type == null) {
      exception = exception + Util.missingProperty("_type", "type", reader).message
    }
    if (!_metaWasNull && _meta == null) {
      exception = exception + Util.missingProperty("_meta", "meta", reader).message
    }
    // With both a missing id and a null meta, the thrown message has two lines.
    if (!exception.isEmpty()) {
      throw JsonDataException(exception.joinToString("\n"))
    }
    // Each !! holds here, because a null required value would already have added a message and
    // caused the throw above.
    return OmegaStateRxCheckout(
        _id = _id!!,
        _type = _type!!,
        _screen = _screen,
        _events = _events,
        _meta = _meta!!
    )
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateRxCheckout?) {
    // A null value is rejected; the message names nullSafe() as the way to write nullable values.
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
    metaRxCheckoutAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  /**
   * The capacity of 40 only presizes the builder for this fixed label.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("OmegaStateRxCheckout").append(')')
  }
}
