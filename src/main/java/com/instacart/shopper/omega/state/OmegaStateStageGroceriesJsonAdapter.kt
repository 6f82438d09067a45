/*
 * Reads and writes an OmegaStateStageGroceries as a JSON object with the keys id, type, screen,
 * events and meta, passing each value to an adapter taken from the Moshi instance at construction.
 * fromJson walks the object once and keeps each value in a local, noting explicit nulls. After the
 * object closes it reports required keys that never appeared and throws a single JsonDataException
 * if any problem was found. A bit mask records whether screen and events appeared, so an absent
 * screen becomes null and absent events become an empty map. toJson writes all five keys in a
 * fixed order and refuses a null value.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateStageGroceries.MetaStageGroceries
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateStageGroceriesJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateStageGroceries>() {
  /**
   * The position of a name in this list is the number selectName returns in fromJson, so the order
   * here must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events", "meta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "_type")

  private val nullableScreenAdapter: JsonAdapter<Screen?> = moshi.adapter(Screen::class.java, emptySet(), "_screen")

  /**
   * Built from the parameterized type Map<MoveType, List<Move>>, so keys and list elements go
   * through whatever adapters the Moshi instance resolves for those types.
   */
  private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<Move>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, MoveType::class.java, Types.newParameterizedType(List::class.java, Move::class.java)), emptySet(), "_events")

  private val metaStageGroceriesAdapter: JsonAdapter<MetaStageGroceries> = moshi.adapter(MetaStageGroceries::class.java, emptySet(), "_meta")

  override fun fromJson(reader: JsonReader): OmegaStateStageGroceries {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    var local_id: String? = null
    // Set when id is present but null, so the missing-property check after the loop does not add a
    // second error for the same key.
    var local_idNull = false
    var local_type: Type? = null
    var local_typeNull = false
    var local_screen: Screen? = null
    var local_events: Map<MoveType, List<Move>>? = null
    var local_meta: MetaStageGroceries? = null
    var local_metaNull = false
    // A cleared bit marks a defaulted property that was present in the JSON
    var localMask0: Int = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_id", "id", reader).message
            local_idNull = true
          } else {
            local_id = result
          }
        }
        1 -> {
          val result = typeAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_type", "type", reader).message
            local_typeNull = true
          } else {
            local_type = result
          }
        }
        2 -> {
          local_screen = nullableScreenAdapter.fromJson(reader)

          // Bit 2 (0x4) is cleared even for an explicit null, so "screen": null is kept as a read
          // value rather than treated as absent.
          localMask0 = localMask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val result = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_events", "events", reader).message
          } else {
            local_events = result
          }
          // Bit 3 (0x8) marks events as seen; an explicit null has already queued an error, so the
          // throw below happens before the map is ever used.
          localMask0 = localMask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val result = metaStageGroceriesAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
            local_metaNull = true
          } else {
            local_meta = result
          }
        }
        -1 -> {
          // selectName leaves an unknown name unread, so both the name and its value are skipped
          // to keep the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Only a key that never appeared reaches this check; for example, {"type":…,"meta":…} yields
    // one missing-property error for id.
    if (!local_idNull && local_id == null) {
      errors = errors + Util.missingProperty("_id", "id", reader).message
    }
    if (!local_typeNull && local_type == null) {
      errors = errors + Util.missingProperty("_type", "type", reader).message
    }
    if (!local_metaNull && local_meta == null) {
      errors = errors + Util.missingProperty("_meta", "meta", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // 0xfffffff3 is all ones with bits 2 and 3 cleared, meaning both screen and events were read,
    // so every local is used as read.
    if (localMask0 == 0xfffffff3.toInt()) {
      return OmegaStateStageGroceries(
          _id = local_id!!,
          _type = local_type!!,
          _screen = local_screen,
          _events = local_events!!,
          _meta = local_meta!!
          )
    } else {
      // Example: JSON with screen but no events leaves the mask at 0xfffffffb; bit 3 is still set,
      // so events becomes an empty map while screen keeps its read value.
      return OmegaStateStageGroceries(
          _id = local_id!!,
          _type = local_type!!,
          _screen = if ((localMask0 and 0x00000004) != 0) null else local_screen,
          _events = if ((localMask0 and 0x00000008) != 0) emptyMap<MoveType, List<Move>>() else local_events!!,
          _meta = local_meta!!
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateStageGroceries?) {
    // Null has to be handled by a nullSafe() wrapper before this method is reached.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value._id)

    writer.name("type")
    typeAdapter.toJson(writer, value._type)

    writer.name("screen")
    // A null screen is handed to the nested adapter; whether the key then appears with a JSON null
    // depends on the writer's serializeNulls setting.
    nullableScreenAdapter.toJson(writer, value._screen)

    writer.name("events")
    mapOfNullableKNullableVAdapter.toJson(writer, value._events)

    writer.name("meta")
    metaStageGroceriesAdapter.toJson(writer, value._meta)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateStageGroceries)"
}
