/*
 * Reads and writes an OmegaStateVerifyItems as a JSON object with the keys id, type, screen,
 * events and meta, passing each value to a Moshi adapter that the constructor builds once.
 * fromJson accepts the keys in any order and skips unknown ones. It records a message for each
 * null or absent id, type or meta, and throws them all as one JsonDataException after the whole
 * object is consumed. A bit mask then decides whether screen and events came from the JSON or take
 * fallbacks, null and an empty map. toJson writes all five keys in a fixed order.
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

class OmegaStateVerifyItemsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateVerifyItems>() {
  /**
   * Each key's position in this list is the index that selectName returns, so the numbered when
   * branches in fromJson depend on this order.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("id", "type",
      "screen", "events", "meta")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "_id")

  @JvmField
  val typeAdapter: JsonAdapter<OmegaState.Type> =
      moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

  @JvmField
  val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

  @JvmField
  val eventsAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
          Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)),
          emptySet(), "_events")

  @JvmField
  val metaVerifyItemsAdapter: JsonAdapter<OmegaStateVerifyItems.MetaVerifyItems> =
      moshi.adapter(OmegaStateVerifyItems.MetaVerifyItems::class.java, emptySet(), "_meta")

  override fun fromJson(reader: JsonReader): OmegaStateVerifyItems? {
    // Null and missing properties are collected and reported together
    var errors: Set<String?> = emptySet()
    var id: String? = null
    var idWasNull = false
    var type: OmegaState.Type? = null
    var typeWasNull = false
    var screen: OmegaState.Screen? = null
    var events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var meta: OmegaStateVerifyItems.MetaVerifyItems? = null
    var metaWasNull = false
    // A cleared bit marks an optional property that was present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not in the list.
      when (reader.selectName(options)) {
        0 -> {
          val res = stringAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader).message
            // Records that this error is already reported, so the missing-property check below
            // does not add a second message for id.
            idWasNull = true
          } else {
            id = res
          }
        }

        1 -> {
          val res = typeAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message
            typeWasNull = true
          } else {
            type = res
          }
        }

        2 -> {
          // A JSON null screen is accepted without error; clearing bit 0x4 only records that the
          // key appeared.
          screen = nullableScreenAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          val res = eventsAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader).message
          } else {
            events = res
          }
          // The bit is cleared even when events was null, but the error thrown below stops
          // construction before events!! is reached.
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          val res = metaVerifyItemsAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
            metaWasNull = true
          } else {
            meta = res
          }
        }

        -1 -> {
          // Unknown keys and their values are consumed and dropped, so reading resumes at the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // This is reached only when the key never appeared, because a key that appeared with null was
    // reported above.
    if (!idWasNull && id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message
    }
    if (!typeWasNull && type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message
    }
    if (!metaWasNull && meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message
    }
    // All collected messages go into one exception, one per line, so a payload missing both id and
    // meta reports both.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // With both optional bits cleared, -1 minus 0x4 minus 0x8 is -13, which means every value came
    // from the JSON.
    if (mask0 == -13) {
      return OmegaStateVerifyItems(
          _id = id!!,
          _type = type!!,
          _screen = screen,
          _events = events!!,
          _meta = meta!!
      )
    }

    // A set bit means the key was absent. For example, if only screen is missing, mask0 is -9 and
    // bit 0x4 is still set, so _screen becomes null while _events keeps the parsed map.
    return OmegaStateVerifyItems(
        _id = id!!,
        _type = type!!,
        _screen = if (mask0 and 0x4 != 0) null else screen,
        _events = if (mask0 and 0x8 != 0) emptyMap() else events!!,
        _meta = meta!!
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: OmegaStateVerifyItems?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_._id)
    writer.name("type")
    typeAdapter.toJson(writer, value_._type)
    writer.name("screen")
    nullableScreenAdapter.toJson(writer, value_._screen)
    writer.name("events")
    eventsAdapter.toJson(writer, value_._events)
    writer.name("meta")
    metaVerifyItemsAdapter.toJson(writer, value_._meta)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateVerifyItems)"
}
