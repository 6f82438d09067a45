/*
 * Converts OmegaStateReturnInstruction values to and from JSON objects with the keys id, type,
 * screen, events and meta. Each value is handed to a per-type adapter that is taken from Moshi at
 * construction. fromJson accepts keys in any order and collects null and missing-field messages,
 * which it throws together once the object is closed. It then uses a bit mask to give an absent
 * screen a null value and absent events an empty map. toJson writes the five names in a fixed
 * order.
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

class OmegaStateReturnInstructionJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateReturnInstruction>() {
    /**
     * The position in this list is the index selectName returns, so when branches 0 to 4 must keep
     * this order; an unknown key gives -1.
     */
    @JvmField val options = JsonReader.Options.of("id", "type", "screen", "events", "meta")

    @JvmField val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "_id")
    @JvmField val typeAdapter = moshi.adapter<OmegaState.Type>(OmegaState.Type::class.java, emptySet(), "_type")
    @JvmField val nullableScreenAdapter = moshi.adapter<OmegaState.Screen?>(OmegaState.Screen::class.java, emptySet(), "_screen")
    @JvmField val mapOfNullableKNullableVAdapter = moshi.adapter<Map<OmegaState.MoveType, List<OmegaState.Move>>>(
        Types.newParameterizedType(
            Map::class.java,
            OmegaState.MoveType::class.java,
            Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)
        ), emptySet(), "_events"
    )

    @JvmField val metaReturnInstructionAdapter = moshi.adapter<OmegaStateReturnInstruction.MetaReturnInstruction>(
        OmegaStateReturnInstruction.MetaReturnInstruction::class.java, emptySet(), "_meta"
    )

    override fun fromJson(reader: JsonReader): OmegaStateReturnInstruction {
        // All problems are collected and reported together once the object has been read
        var errors: Set<String?> = emptySet()
        // Each required field pairs its value with a WasNull flag, so an explicit JSON null that
        // was already reported as unexpected is not reported again as missing after the loop.
        var _id: String? = null
        var idWasNull = false
        var _type: OmegaState.Type? = null
        var typeWasNull = false
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateReturnInstruction.MetaReturnInstruction? = null
        var metaWasNull = false
        // Starts with every bit set; a present screen clears the bit of value 4 and a present
        // events key clears 8, so a bit still set later means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are dropped along with their values instead of failing
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // Only the message is kept, so several bad fields can be listed in one
                        // exception instead of stopping at the first.
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        idWasNull = true
                    } else {
                        _id = result
                    }
                }
                1 -> {
                    val result = typeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        typeWasNull = true
                    } else {
                        _type = result
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    // Screen may be null, so the bit is cleared whether or not a value was read;
                    // an explicit null and an absent key both end as null.
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    val result = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = result
                    }
                    // The bit is cleared even when events was null, but that case already added an
                    // error, so the throw below stops it before the mask is used.
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    val result = metaReturnInstructionAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        metaWasNull = true
                    } else {
                        _meta = result
                    }
                }
            }
        }
        reader.endObject()

        // A required value that is still null without its WasNull flag means the key never
        // appeared; with duplicate keys, the last non-null value read is kept.
        if (!idWasNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!typeWasNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!metaWasNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        // Errors is a set, so identical messages collapse into one line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // This is -13, reached only when both screen and events appeared, so the values read are
        // used as they stand.
        if (mask0 == (4.inv() and 8.inv())) {
            return OmegaStateReturnInstruction(
                _id = _id!!,
                _type = _type!!,
                _screen = _screen,
                _events = _events!!,
                _meta = _meta!!
            )
        }

        return OmegaStateReturnInstruction(
            _id = _id!!,
            _type = _type!!,
            _screen = if ((mask0 and 4) != 0) {
                null
            } else {
                _screen
            },
            _events = if ((mask0 and 8) != 0) {
                // For example, JSON with id, type, screen and meta but no events leaves mask0 at
                // -5 with bit 8 set, so events becomes an empty map.
                emptyMap()
            } else _events!!,
            _meta = _meta!!
        )
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateReturnInstruction?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value._id)
        writer.name("type")
        typeAdapter.toJson(writer, value._type)
        writer.name("screen")
        // Screen may be null; whether a null keeps its key in the output depends on the writer's
        // serializeNulls setting.
        nullableScreenAdapter.toJson(writer, value._screen)
        writer.name("events")
        mapOfNullableKNullableVAdapter.toJson(writer, value._events)
        writer.name("meta")
        metaReturnInstructionAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateReturnInstruction)"
    }
}
