/*
 * Converts between a JSON object and OmegaStateUltrafastPicking by hand, handing each property to
 * a Moshi adapter for its type. fromJson matches each key against options to get an index and
 * stores the decoded value. It records null or absent required values as error messages and builds
 * the object only after the closing brace, throwing one JsonDataException with every message if
 * any were found. A bit mask tracks which optional keys were seen, so an absent events key falls
 * back to an empty map. toJson writes all five keys in a fixed order.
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

class OmegaStateUltrafastPickingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateUltrafastPicking>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * depend on this order: 0 id, 1 type, 2 screen, 3 events, 4 meta, and any other name gives -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen",
            "events", "meta")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "_id")

    val typeAdapter: JsonAdapter<OmegaState.Type> =
            moshi.adapter<OmegaState.Type>(OmegaState.Type::class.java, emptySet(), "_type")

    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
            moshi.adapter<OmegaState.Screen?>(OmegaState.Screen::class.java, emptySet(), "_screen")

    /**
     * Built from a parameterized type so Moshi resolves adapters for MoveType keys and List<Move>
     * values rather than a raw Map.
     */
    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>>
            = moshi.adapter<Map<OmegaState.MoveType, List<OmegaState.Move>>>(Types.newParameterizedType(Map::class.java,
            OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java,
            OmegaState.Move::class.java)), emptySet(), "_events")

    val metaUltrafastPickingAdapter: JsonAdapter<OmegaStateUltrafastPicking.MetaUltrafastPicking>
            = moshi.adapter<OmegaStateUltrafastPicking.MetaUltrafastPicking>(OmegaStateUltrafastPicking.MetaUltrafastPicking::class.java,
            emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateUltrafastPicking {
        // Errors are collected and reported together after the whole object has been read
        var errors: Set<String?> = emptySet()
        var _id: String? = null
        // These flags separate a key given as null, which is reported right away, from a key that
        // never appeared, so each required property yields at most one message.
        var idNull = false
        var _type: OmegaState.Type? = null
        var typeNull = false
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateUltrafastPicking.MetaUltrafastPicking? = null
        var metaNull = false
        // Starts with every bit set; reading screen clears bit 2 and reading events clears bit 3,
        // whether or not their values are null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        idNull = true
                    } else {
                        // If the key repeats, the last non-null value wins.
                        _id = result
                    }
                }
                1 -> {
                    val result = typeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        typeNull = true
                    } else {
                        _type = result
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val result = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = result
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val result = metaUltrafastPickingAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        metaNull = true
                    } else {
                        _meta = result
                    }
                }
                -1 -> {
                    /*
                     * Unknown name, skip it.
                     */
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name, so the loop
                    // stays aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only reached for a key that never appeared, since an explicit null already set the flag
        // and added its own message.
        if (!idNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!typeNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!metaNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        // Throws before any constructor call, so a partly filled object is never returned; the
        // messages are joined one per line.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -13 is -1 with bits 2 and 3 cleared, so this branch runs only when both screen and
        // events keys were present; for example, a document without screen leaves mask0 at -9 and
        // takes the other branch.
        return if (mask0 == -13) {
            OmegaStateUltrafastPicking(
                    _id = _id!!,
                    _type = _type!!,
                    _screen = _screen,
                    _events = _events!!,
                    _meta = _meta!!
                    )
        } else {
            @Suppress("UNCHECKED_CAST")
            var _events = _events
            // Bit 3 still set means events never appeared; for example, with only screen read,
            // mask0 is -5, and -5 and 8 gives 8, so events becomes an empty map. A read events
            // value is kept, because a null one has already thrown.
            if (mask0 and 0x00000008 != 0) {
                _events = emptyMap()
            }
            // At this point _events is either the parsed map or the empty default, so the cast
            // never meets null.
            val localEvents = _events as Map<OmegaState.MoveType, List<OmegaState.Move>>
            @Suppress("DEPRECATION")
            OmegaStateUltrafastPicking(
                    _id = _id!!,
                    _type = _type!!,
                    _screen = _screen,
                    _events = localEvents,
                    _meta = _meta!!
                    )
        }
    }

    /**
     * Writes every property in the same order as options, including screen when it is null; each
     * property's adapter decides how its value is serialized.
     */
    override fun toJson(writer: JsonWriter, value_: OmegaStateUltrafastPicking?) {
        if (value_ == null) {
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
        metaUltrafastPickingAdapter.toJson(writer, value_._meta)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the adapted class and does not depend on any state.
     */
    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("OmegaStateUltrafastPicking)")
        }
    }
}
