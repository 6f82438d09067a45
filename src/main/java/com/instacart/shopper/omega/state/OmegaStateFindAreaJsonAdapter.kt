/*
 * Converts OmegaStateFindArea to and from a JSON object with the keys id, type, screen, events and
 * meta, handing each value to an adapter taken from the Moshi instance given at construction.
 * fromJson reads keys in any order and skips unknown ones. It collects every missing or null
 * required value into one error set, then throws a single JsonDataException, so a caller sees all
 * problems at once. A bitmask records which optional keys appeared, so an absent screen becomes
 * null and absent events become an empty map. toJson writes the five keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.data.util.missingProperty as missingPropertyAtEnd
import com.instacart.shopper.data.util.missingProperty as missingPropertyDuringRead
import com.instacart.shopper.omega.OmegaState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OmegaStateFindAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateFindArea>() {
    /**
     * The positions in this list are the indices that selectName returns below, so reordering it
     * would send values into the wrong branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
        "meta")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "_id")

    val typeAdapter: JsonAdapter<OmegaState.Type> =
        moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
        moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

    val mapOfNullableKNullableVAdapter:
            JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
            OmegaState.MoveType::class.java,
            Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
            "_events")

    val metaFindAreaAdapter: JsonAdapter<OmegaStateFindArea.MetaFindArea> =
        moshi.adapter(OmegaStateFindArea.MetaFindArea::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateFindArea {
        var errors: Set<String> = emptySet()
        var _id: String? = null
        // Each *Null flag marks a key that was present with a null value. Its error is recorded
        // while reading, and the flag stops the end-of-object check from recording a second error
        // for the same key.
        var _idNull = false
        var _type: OmegaState.Type? = null
        var _typeNull = false
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateFindArea.MetaFindArea? = null
        var _metaNull = false
        // All bits start set. Bit 2 is cleared once screen is seen and bit 3 once events is seen,
        // so a set bit means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, it is read again, and a later non-null value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = missingPropertyDuringRead("_id", "id", reader, errors)
                        _idNull = true
                    } else {
                        _id = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = missingPropertyDuringRead("_type", "type", reader, errors)
                        _typeNull = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    // Screen is nullable, so an explicit null is accepted and still counts as
                    // present.
                    _screen = nullableScreenAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    // Events has no null flag, unlike id, type and meta: an absent key falls back
                    // to a default, but an explicit null is still an error.
                    if (value == null) {
                        errors = missingPropertyDuringRead("_events", "events", reader, errors)
                    } else {
                        _events = value
                    }
                    // The bit is cleared even when the value was null, because the recorded error
                    // makes the method throw before the mask is checked.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    val value = metaFindAreaAdapter.fromJson(reader)
                    if (value == null) {
                        errors = missingPropertyDuringRead("_meta", "meta", reader, errors)
                        _metaNull = true
                    } else {
                        _meta = value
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

        // Required properties that were never present in the input
        if (!_idNull && _id == null) {
            errors = missingPropertyAtEnd("_id", "id", reader, errors)
        }
        if (!_typeNull && _type == null) {
            errors = missingPropertyAtEnd("_type", "type", reader, errors)
        }
        if (!_metaNull && _meta == null) {
            errors = missingPropertyAtEnd("_meta", "meta", reader, errors)
        }
        if (errors.isNotEmpty()) {
            // One exception carries every message, one per line.
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -13 is -1 with bits 2 and 3 cleared, meaning both screen and events were present. For
        // example, input with only id, type and meta leaves mask0 at -1 and takes the other
        // branch.
        return if (mask0 == -13) {
            @Suppress("UNCHECKED_CAST")
            OmegaStateFindArea(_id!!, _type!!, _screen, _events!!, _meta!!)
        } else {
            // An absent screen ends as null and absent events end as an empty map. The !! calls
            // cannot fail, because any missing or null id, type, meta or events already caused the
            // throw above.
            if ((mask0 and (1 shl 2)) != 0) _screen = null

            if ((mask0 and (1 shl 3)) != 0) _events =
                @Suppress("UNCHECKED_CAST")
                (emptyMap<OmegaState.MoveType, List<OmegaState.Move>>() as Map<com.instacart.shopper.omega.OmegaState.MoveType, List<com.instacart.shopper.omega.OmegaState.Move>>)
            @Suppress("UNCHECKED_CAST")
            OmegaStateFindArea(_id!!, _type!!, _screen, _events!!, _meta!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateFindArea?) {
        // A null top-level value is refused rather than written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key name is written before its value is handed to the matching adapter, in the same
        // order as the options list.
        writer.name("id")
        stringAdapter.toJson(writer, value._id)
        writer.name("type")
        typeAdapter.toJson(writer, value._type)
        writer.name("screen")
        nullableScreenAdapter.toJson(writer, value._screen)
        writer.name("events")
        mapOfNullableKNullableVAdapter.toJson(writer, value._events)
        writer.name("meta")
        metaFindAreaAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateFindArea)"
}
