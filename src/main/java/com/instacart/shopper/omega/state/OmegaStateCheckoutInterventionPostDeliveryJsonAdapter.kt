/*
 * Converts between OmegaStateCheckoutInterventionPostDelivery values and JSON objects with the
 * keys id, type, screen, events and meta. Each property's value goes through a Moshi adapter that
 * the constructor obtains once. fromJson reads the keys in any order into local variables and uses
 * a bit mask to record which optional keys appeared. It collects null or missing required values
 * as errors, so a bad object fails with one JsonDataException that lists every problem. toJson
 * writes the five keys in a fixed order from the object's underscore-prefixed properties.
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

public class OmegaStateCheckoutInterventionPostDeliveryJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateCheckoutInterventionPostDelivery>() {
  /**
   * The position of each name sets the index that selectName returns: 0 is id, 1 type, 2 screen, 3
   * events and 4 meta. The when branches in fromJson depend on these numbers, so reordering the
   * names would route values to the wrong property.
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
   * One adapter reads the whole events map, keyed by MoveType with a list of Move as each value;
   * the last argument names the property in Moshi's error messages.
   */
  private val mapOfNullableKNullableVAdapter:
      JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
      Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
      "_events")

  private val checkoutInterventionPostDeliveryMetaAdapter:
      JsonAdapter<OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta> =
      moshi.adapter(OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta::class.java,
      emptySet(), "_meta")

  override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateCheckoutInterventionPostDelivery)"

  override fun fromJson(reader: JsonReader): OmegaStateCheckoutInterventionPostDelivery {
    // All problems are collected and reported together once the object has been read.
    var errors: Set<Throwable> = emptySet()
    var screen: OmegaState.Screen? = null
    var events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _id: String? = null
    var type: OmegaState.Type? = null
    var meta: OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta? =
        null
    // All bits start set. Bit 4 (screen) and bit 8 (events) are cleared when their keys appear, so
    // a bit still set after the loop means that key was absent.
    var mask0 = -1
    reader.beginObject()
    // These flags are set only when a required key was present with a null value. That keeps the
    // missing-property checks after the loop from adding a second error for the same key.
    var _id_set = false
    var type_set = false
    var meta_set = false
    while (reader.hasNext()) {
      // selectName returns the index of a matching name and consumes it; for any other name it
      // returns -1 and leaves the name unread.
      when (reader.selectName(options)) {
        0 -> {
            val _id_ = stringAdapter.fromJson(reader)
            if (_id_ == null) {
                // A null id is recorded as an error, not thrown at once. If the key appears again
                // with a string, _id gets set, but this error still makes the read fail.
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
            // -5 is every bit except 4, so screen counts as present even when its JSON value was
            // null.
            mask0 = mask0 and -5
        }
        3 -> {
            val events_ = mapOfNullableKNullableVAdapter.fromJson(reader)
            if (events_ == null) {
                errors = errors + Util.unexpectedNull("_events", "events", reader)
            } else {
                events = events_
            }
            // -9 clears bit 8. A null events value has already been recorded as an error, so the
            // empty-map default never covers it.
            mask0 = mask0 and -9
        }
        4 -> {
            val meta_ = checkoutInterventionPostDeliveryMetaAdapter.fromJson(reader)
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
            // The value is skipped as well, so the next selectName sees a name and not the ignored
            // value.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only when the id key never appeared, because a present null sets _id_set. Each
    // missing required key adds its own error.
    if (!_id_set && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader)
    }
    if (!type_set && type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader)
    }
    if (!meta_set && meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -13 is -1 with bits 4 and 8 cleared, meaning both screen and events appeared, so the values
    // read are used as they are.
    if (mask0 == -13) {
      return OmegaStateCheckoutInterventionPostDelivery(_id!!, type!!, screen, events!!, meta!!)
    } else {
      // When a key is absent, screen becomes null and events becomes an empty map. For example,
      // JSON with only id, type and meta leaves mask0 at -1, which gives null and emptyMap().
      return OmegaStateCheckoutInterventionPostDelivery(_id!!, type!!,
          if ((mask0 and 4) != 0) null else screen,
          if ((mask0 and 8) != 0) emptyMap() else events!!, meta!!)
    }
  }

  /**
   * Writes all five keys every time, in the same order as options; the nested adapters decide how
   * each value, including a null screen, is written.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateCheckoutInterventionPostDelivery?) {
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
    checkoutInterventionPostDeliveryMetaAdapter.toJson(writer, value._meta)
    writer.endObject()
  }
}
