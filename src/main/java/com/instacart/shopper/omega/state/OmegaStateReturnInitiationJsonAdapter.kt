/*
 * Reads and writes the return-initiation state as a JSON object with the keys id, type, screen,
 * events and meta, passing each value to an adapter obtained from the Moshi instance at
 * construction. fromJson reads the object once and gathers every null or missing required field
 * into one set of errors, thrown together at the end. A bit mask records which optional keys
 * appeared. A missing screen becomes null and missing events become an empty map, while id, type
 * and meta are required. toJson writes all five keys in a fixed order.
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
import java.lang.reflect.Type

/**
 * JsonAdapter to convert [OmegaStateReturnInitiation] instances to and from JSON.
 */
class OmegaStateReturnInitiationJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateReturnInitiation>() {
  /**
   * selectName returns the index of a key in this list, from 0 to 4. The when branches and mask
   * bits in fromJson follow that numbering.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events", "meta")
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")
  val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java,
      emptySet(), "_type")
  val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
      moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")
  val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>>
  val metaReturnInitiationAdapter: JsonAdapter<OmegaStateReturnInitiation.MetaReturnInitiation>
      =
      moshi.adapter(OmegaStateReturnInitiation.MetaReturnInitiation::class.java, emptySet(), "_meta")

  /**
   * The map adapter needs the parameterized type Map<MoveType, List<Move>>, which cannot come from
   * a class literal and so is built here.
   */
  init {
    val type: Type = Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
        Types.newParameterizedType(List::class.java, OmegaState.Move::class.java))
    val emptySet: Set<Annotation> = emptySet()
    this.mapOfNullableKNullableVAdapter = moshi.adapter(type, emptySet, "_events")
  }

  override fun fromJson(reader: JsonReader): OmegaStateReturnInitiation? {
    // Errors accumulate so that a single exception lists every bad field, one per line.
    var errors: Set<JsonDataException> = emptySet()
    var _id: String? = null
    var _type: OmegaState.Type? = null
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: OmegaStateReturnInitiation.MetaReturnInitiation? = null
    // Set once an explicit null was reported, so the property is not also reported as missing
    var idWasNull = false
    var typeWasNull = false
    var metaWasNull = false
    // Each cleared bit marks an optional property present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options give -1 and are skipped along with their values, so unknown JSON keys
      // are ignored.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader)
            idWasNull = true
          } else {
            _id = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader)
            typeWasNull = true
          } else {
            _type = value
          }
        }
        2 -> {
          _screen = nullableScreenAdapter.fromJson(reader)
          // Clears bit 0x4 for option index 2. An explicit null clears it too, so a JSON null
          // screen and a missing screen both end as null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          // An explicit null for events is an error. A missing events key is not checked later and
          // becomes an empty map instead.
          if (value == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader)
          } else {
            _events = value
          }
          // Clears bit 0x8 for option index 3.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val value = metaReturnInitiationAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader)
            metaWasNull = true
          } else {
            _meta = value
          }
        }
      }
    }
    reader.endObject()
    // A required key counts as missing only if it never appeared, so a key already reported as an
    // explicit null is not reported twice.
    if (!idWasNull && _id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader)
    }
    if (!typeWasNull && _type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader)
    }
    if (!metaWasNull && _meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff3 has every bit set except 0x4 and 0x8, so this branch runs only when both screen
    // and events appeared. The non-null assertions hold because any missing or null required value
    // has already thrown.
    return if (mask0 == 0xfffffff3.toInt()) {
      OmegaStateReturnInitiation(
          _id = _id!!,
          _type = _type!!,
          _screen = _screen,
          _events = _events!!,
          _meta = _meta!!
      )
    } else {
      // Fills in defaults for absent keys. For JSON with a screen but no events, mask0 is
      // 0xfffffffb: bit 0x4 is clear, so the screen read is kept, and bit 0x8 is set, so events
      // become an empty map.
      OmegaStateReturnInitiation(
          _id = _id!!,
          _type = _type!!,
          _screen = if ((mask0 and 0x4) != 0) null else _screen,
          _events = if ((mask0 and 0x8) != 0) emptyMap() else _events!!,
          _meta = _meta!!
      )
    }
  }

  /**
   * Every key is passed to the writer, including a null screen. Whether that key then appears in
   * the output depends on the writer's null settings.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateReturnInitiation?) {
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
    metaReturnInitiationAdapter.toJson(writer, value._meta)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(OmegaStateReturnInitiation)"
  }
}
