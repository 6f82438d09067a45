/*
 * Converts a bypass-checkout state to and from a JSON object with keys id, type, screen, events
 * and meta. fromJson routes each key by its position in options to a matching adapter. It records
 * unexpected nulls and missing required keys in one error set and throws them as a single
 * JsonDataException. Otherwise it builds the state, defaulting screen and events when they are
 * absent. toJson writes all five keys in a fixed order, including screen when it is null.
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

class OmegaStateBypassCheckoutJsonAdapter(moshi: Moshi) :
  JsonAdapter<OmegaStateBypassCheckout>() {
  /**
   * The branch numbers in fromJson are positions in this list.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen",
      "events", "meta")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  @JvmField
  val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java,
      emptySet(), "_type")

  /**
   * This adapter is nullable, so a JSON null for screen is accepted without an error.
   */
  @JvmField
  val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> = moshi.adapter(OmegaState.Screen::class.java, emptySet(),
      "_screen")

  @JvmField
  val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
      Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
      "_events")

  @JvmField
  val metaBypassCheckoutAdapter: JsonAdapter<OmegaStateBypassCheckout.MetaBypassCheckout> =
      moshi.adapter(OmegaStateBypassCheckout.MetaBypassCheckout::class.java, emptySet(),
      "_meta")

  override fun fromJson(reader: JsonReader): OmegaStateBypassCheckout {
    var errors: Set<String?> = emptySet()
    var id: String? = null
    // The SetToNull flags keep an explicit null, already reported, from also being reported as
    // missing after the loop.
    var idSetToNull = false
    var type: OmegaState.Type? = null
    var typeSetToNull = false
    var screen: OmegaState.Screen? = null
    var events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var meta: OmegaStateBypassCheckout.MetaBypassCheckout? = null
    var metaSetToNull = false
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // Each error names both the property (_id) and the JSON key (id).
            errors = errors + Util.unexpectedNull("_id", "id", reader).message
            idSetToNull = true
          } else {
            id = value
          }
        }

        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message
            typeSetToNull = true
          } else {
            type = value
          }
        }

        2 -> {
          screen = nullableScreenAdapter.fromJson(reader)
          // The bit is cleared even for an explicit null, so a null screen and an absent screen
          // both end up as null.
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader).message
          } else {
            events = value
          }
          // A null events value is an error, not a request for the default; that error makes the
          // method throw before construction.
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          val value = metaBypassCheckoutAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
            metaSetToNull = true
          } else {
            meta = value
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
    // id, type and meta have no default, so each absent key adds its own missing-property error.
    if (!idSetToNull && id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message
    }
    if (!typeSetToNull && type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message
    }
    if (!metaSetToNull && meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xFFFFFFF3 is -1 with bits 2 and 3 cleared, meaning screen and events were both present.
    // With only id, type and meta in the JSON, mask0 stays -1 and the else branch supplies a null
    // screen and an empty events map.
    return if (mask0 == 0xFFFFFFF3.toInt()) {
      OmegaStateBypassCheckout(
          id!!,
          type!!,
          screen,
          events!!,
          meta!!
      )
    } else {
      OmegaStateBypassCheckout(
          id!!,
          type!!,
          if (mask0 and 0x4 != 0) null else screen,
          if (mask0 and 0x8 != 0) emptyMap() else events!!,
          meta!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateBypassCheckout?) {
    // Writing null throws; callers that need null output wrap the adapter with nullSafe().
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
    metaBypassCheckoutAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OmegaStateBypassCheckout").append(')') }
}
