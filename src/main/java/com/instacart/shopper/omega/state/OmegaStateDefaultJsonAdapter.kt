/*
 * Converts OmegaStateDefault to and from JSON with Moshi, mapping the keys id, type, screen,
 * events and meta onto the constructor's underscore-named fields. fromJson walks the object once
 * and fills local variables. It records in a bit mask which optional keys appeared, and it
 * collects null and missing-key problems so they are all raised together in one JsonDataException.
 * toJson writes the five keys in a fixed order, using the same per-field adapters that fromJson
 * reads with.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateDefaultJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateDefault>() {

    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events", "meta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "_id")

    private val typeAdapter: JsonAdapter<Type> = moshi.adapter<Type>(Type::class.java, emptySet(), "_type")

    private val nullableScreenAdapter: JsonAdapter<Screen?> = moshi.adapter<Screen?>(Screen::class.java, emptySet(), "_screen")

    /**
     * A single adapter, built from a parameterized type, handles the whole Map of MoveType to List
     * of Move, including its nested lists.
     */
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<Move>>> = moshi.adapter<Map<MoveType, List<Move>>>(Types.newParameterizedType(Map::class.java, MoveType::class.java, Types.newParameterizedType(List::class.java, Move::class.java)), emptySet(), "_events")

    private val nullableMetaDefaultAdapter: JsonAdapter<OmegaStateDefault.MetaDefault?> = moshi.adapter<OmegaStateDefault.MetaDefault?>(OmegaStateDefault.MetaDefault::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateDefault {
        // Problems are collected and reported together once the whole object has been read
        var errors: Set<String> = emptySet()
        var _id: String? = null
        var _type: Type? = null
        var _screen: Screen? = null
        var _events: Map<MoveType, List<Move>>? = null
        var _meta: OmegaStateDefault.MetaDefault? = null
        // Starts with all bits set; reading screen, events or meta clears bit 2, 3 or 4, so a bit
        // still set marks an absent key.
        var mask0 = -1
        // These flags stop a key that was present but null from also being reported as missing
        // after the loop.
        var idWasNull = false
        var typeWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // JSON are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message.orEmpty()
                        idWasNull = true
                    } else {
                        _id = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message.orEmpty()
                        typeWasNull = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message.orEmpty()
                    } else {
                        _events = value
                    }
                    // The bit is cleared even when the value was null; that case has already been
                    // recorded as an error and causes a throw before construction.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    _meta = nullableMetaDefaultAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Adds a missing-property error only when the key never appeared; a key that was present
        // but null was already reported.
        if (!idWasNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message.orEmpty()
        }
        if (!typeWasNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message.orEmpty()
        }
        // Every error collected above is joined with newlines into a single exception, so one read
        // reports all of its problems.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffffe3 means bits 2, 3 and 4 are all clear, i.e. screen, events and meta were all
        // present, so the values are passed through unchanged.
        if (mask0 == 0xffffffe3.toInt()) {
            return OmegaStateDefault(_id!!, _type!!, _screen, _events!!, _meta)
        } else {
            // Any absent key falls back to a default: screen and meta to null, events to an empty
            // map. For example, JSON with only id and type gives null screen, empty events and
            // null meta.
            return OmegaStateDefault(_id!!, _type!!, if ((mask0 and 0x00000004) == 0) _screen else null, if ((mask0 and 0x00000008) == 0) _events!! else emptyMap(), if ((mask0 and 0x00000010) == 0) _meta else null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OmegaStateDefault?) {
        if (value_ == null) {
            // A null top-level value is rejected; wrapping the adapter with nullSafe() is what
            // allows writing null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_._id)
        writer.name("type")
        typeAdapter.toJson(writer, value_._type)
        writer.name("screen")
        nullableScreenAdapter.toJson(writer, value_._screen)
        writer.name("events")
        mapOfNullableKNullableVAdapter.toJson(writer, value_._events)
        writer.name("meta")
        nullableMetaDefaultAdapter.toJson(writer, value_._meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateDefault)"
}
