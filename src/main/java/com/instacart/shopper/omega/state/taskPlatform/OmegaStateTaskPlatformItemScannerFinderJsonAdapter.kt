/*
 * Reads and writes OmegaStateTaskPlatformItemScannerFinder as a JSON object with keys id, type,
 * screen, events and meta. Each value goes through a delegate adapter that the given Moshi builds
 * once in the constructor. fromJson collects values by key, skips unknown keys and records in a
 * bit mask which defaultable keys were seen. It throws a single JsonDataException listing every
 * null or absent required value, and only then builds the object, supplying null for a missing
 * screen and an empty map for missing events. toJson emits all five keys in the same order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateTaskPlatformItemScannerFinderJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateTaskPlatformItemScannerFinder>() {
    /**
     * Positions in this list are the indices that the when branches in fromJson match on.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "screen", "events",
        "meta"
    )
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")
    @JvmField
    val typeAdapter: JsonAdapter<OmegaState.Type> =
        moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")
    @JvmField
    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> = moshi.adapter(
        OmegaState.Screen::class.java, emptySet(),
        "_screen"
    )
    /**
     * Handles events as a map from OmegaState.MoveType to lists of OmegaState.Move. Moshi resolves
     * the key and element adapters from the nested parameterized type.
     */
    @JvmField
    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                OmegaState.MoveType::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    OmegaState.Move::class.java
                )
            ), emptySet(), "_events"
        )
    /**
     * The nested meta object goes through Moshi's adapter for MetaItemScannerFinder, which has to
     * be resolvable when this adapter is constructed.
     */
    @JvmField
    val metaItemScannerFinderAdapter: JsonAdapter<MetaItemScannerFinder> =
        moshi.adapter(MetaItemScannerFinder::class.java, emptySet(), "_meta")

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(")
        append("OmegaStateTaskPlatformItemScannerFinder")
        append(')')
    }

    override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformItemScannerFinder {
        // Problems are collected and reported together once the object has been read.
        var errors: Set<String> = emptySet()
        var _id: String? = null
        // Set when id was present but null, so that the later missing-property check skips it and
        // the key is reported only once.
        var idWasNull = false
        var _type: OmegaState.Type? = null
        var typeWasNull = false
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: MetaItemScannerFinder? = null
        var metaWasNull = false
        // Bit 2 tracks screen and bit 3 tracks events. Each bit clears when its key is read,
        // whatever the value.
        var `_mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    _id = stringAdapter.fromJson(reader)
                    if (_id == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message.orEmpty()
                        idWasNull = true
                    }
                }

                1 -> {
                    _type = typeAdapter.fromJson(reader)
                    if (_type == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message.orEmpty()
                        typeWasNull = true
                    }
                }

                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    // A JSON null for screen is accepted as it is, with no error recorded.
                    `_mask0` = `_mask0` and 4.inv()
                }

                3 -> {
                    _events = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (_events == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message.orEmpty()
                    }
                    // Cleared even after a null, because the error recorded for that null makes
                    // fromJson throw before construction.
                    `_mask0` = `_mask0` and 8.inv()
                }

                4 -> {
                    _meta = metaItemScannerFinderAdapter.fromJson(reader)
                    if (_meta == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message.orEmpty()
                        metaWasNull = true
                    }
                }
            }
        }
        reader.endObject()
        if (!idWasNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message.orEmpty()
        }
        if (!typeWasNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message.orEmpty()
        }
        // Together with the two checks above, this gives exactly one message for each id, type or
        // meta that is missing or null.
        if (!metaWasNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message.orEmpty()
        }
        // Messages are joined with newlines, so a payload missing both id and meta fails once and
        // names both keys.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -13 equals -1 with bits 2 and 3 cleared (-1-4-8), so both screen and events were present
        // and the read values are used directly.
        if (`_mask0` == -13) {
            @Suppress("UNCHECKED_CAST")
            return OmegaStateTaskPlatformItemScannerFinder(
                _id = _id!!,
                _type = _type!!,
                _screen = _screen,
                _events = _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
                _meta = _meta!!
            )
        } else {
            // Otherwise only keys whose bit is still set fall back, so a missing screen gives null
            // and missing events gives emptyMap(). For example, a mask of -5 means screen was read
            // but events was absent.
            @Suppress("UNCHECKED_CAST") return OmegaStateTaskPlatformItemScannerFinder(
                _id = _id!!,
                _type = _type!!,
                _screen = if (`_mask0` and 4 == 0) _screen else null,
                _events = if (`_mask0` and 8 == 0) _events as Map<OmegaState.MoveType, List<OmegaState.Move>> else emptyMap(),
                _meta = _meta!!
            )
        }
    }

    /**
     * As in the adapter above, a null root value is rejected with KotlinNullPointerException
     * instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateTaskPlatformItemScannerFinder?) {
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
        metaItemScannerFinderAdapter.toJson(writer, value._meta)
        writer.endObject()
    }
}
