/*
 * Turns JSON objects with the keys id, type, screen, events and meta into
 * OmegaStatePickingUpOrderDelivery, and turns the object back into JSON. Each field goes through a
 * sub-adapter that is fetched from the Moshi instance once, at construction. fromJson gathers
 * every null or missing required field into one set and throws them together as a single
 * JsonDataException. An integer bit mask records which optional keys appeared, so absent ones get
 * fallback values. toJson calls name for all five keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStatePickingUpOrderDeliveryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStatePickingUpOrderDelivery>() {
  /**
   * The order of these names sets the indices that selectName returns and that the when branches
   * below match on.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen",
      "events", "meta")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")

  val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "_type")

  val nullableScreenAdapter: JsonAdapter<Screen?> =
      moshi.adapter(Screen::class.java, emptySet(), "_screen")

  /**
   * Builds the nested type Map<MoveType, List<Move>> so Moshi returns one adapter for the whole
   * structure.
   */
  val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, MoveType::class.java,
          Types.newParameterizedType(List::class.java, Move::class.java)), emptySet(), "_events")

  val metaPickingUpOrderDeliveryAdapter: JsonAdapter<MetaPickingUpOrderDelivery> =
      moshi.adapter(MetaPickingUpOrderDelivery::class.java, emptySet(), "_meta")

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStatePickingUpOrderDelivery)"

  override fun fromJson(reader: JsonReader): OmegaStatePickingUpOrderDelivery {
    // Errors are collected instead of thrown at once, so one exception reports every bad field.
    var errors: Set<Throwable> = emptySet()
    var id: String? = null
    // Set once a null value was reported, so no missing-property error follows
    var idSet = false
    var type: Type? = null
    var typeSet = false
    var screen: Screen? = null
    var events: Map<MoveType, List<Move>>? = null
    var meta: MetaPickingUpOrderDelivery? = null
    var metaSet = false
    // -1 has every bit set. Bit 2 (value 4) is cleared when screen is read and bit 3 (value 8)
    // when events is read, so a bit that is still set marks an absent key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader)
            idSet = true
          } else {
            id = result
          }
        }
        1 -> {
          val result = typeAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader)
            typeSet = true
          } else {
            type = result
          }
        }
        2 -> {
          screen = nullableScreenAdapter.fromJson(reader)
          // An explicit JSON null still counts as present here and leaves screen null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val result = mapOfNullableKNullableVAdapter.fromJson(reader)
          // events has no Set flag because the mask already records that the key appeared.
          if (result == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader)
          } else {
            events = result
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val result = metaPickingUpOrderDeliveryAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader)
            metaSet = true
          } else {
            meta = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before any error is thrown, so the whole object has been consumed by then.
    reader.endObject()
    if (!idSet && id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader)
    }
    if (!typeSet && type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader)
    }
    if (!metaSet && meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader)
    }
    // All messages are joined with newlines; for example, a missing id and a null meta give two
    // lines.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff3 is -1 with the bits for 4 and 8 cleared, meaning both screen and events appeared.
    // Because errors was empty, id, type, events and meta are all non-null at this point.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OmegaStatePickingUpOrderDelivery(
          id!!,
          type!!,
          screen,
          events!!,
          meta!!
      )
    } else {
      // Missing screen defaults to null, missing events to an empty map
      return OmegaStatePickingUpOrderDelivery(
          id!!,
          type!!,
          if ((mask0 and 4) != 0) null else screen,
          if ((mask0 and 8) != 0) emptyMap() else events!!,
          meta!!
      )
    }
  }

  /**
   * Writes the keys in the same order as options and hands each value to its sub-adapter; a null
   * value is rejected rather than written.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStatePickingUpOrderDelivery?) {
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
    metaPickingUpOrderDeliveryAdapter.toJson(writer, value._meta)
    writer.endObject()
  }
}
