/*
 * Converts OmegaStateStowage to and from JSON with Moshi, using one delegate adapter per property
 * taken from the Moshi instance at construction. fromJson walks the object once and matches names
 * against options by index. It collects every null or missing-property problem into one set and
 * throws a single JsonDataException that lists them all. The bits of mask0 record whether the
 * optional screen and events keys appeared, which decides whether the defaults of null and an
 * empty map apply. toJson writes the five keys in a fixed order and rejects a null value.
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

class OmegaStateStowageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateStowage>() {

    /**
     * selectName returns the position of the matched name in this list, and the branches in
     * fromJson use those indexes 0 to 4, so the order matters.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen",
        "events", "meta")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "_id")

    val typeAdapter: JsonAdapter<OmegaState.Type> =
        moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
        moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
                Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(), "_events")

    val metaStowageAdapter: JsonAdapter<OmegaStateStowage.MetaStowage> =
        moshi.adapter(OmegaStateStowage.MetaStowage::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateStowage {
        // Errors are gathered in a set so that identical messages appear only once in the thrown
        // exception.
        var errors: Set<String?> = emptySet()
        var _id: String? = null
        // The SetToNull flags separate an explicit JSON null, reported as unexpected in the loop,
        // from an absent key, reported as missing afterwards, so one problem is never reported
        // twice.
        var _idSetToNull = false
        var _type: OmegaState.Type? = null
        var _typeSetToNull = false
        var _meta: OmegaStateStowage.MetaStowage? = null
        var _metaSetToNull = false
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _screen: OmegaState.Screen? = null
        // -1 has every bit set; reading screen clears 0x4 and reading events clears 0x8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        _idSetToNull = true
                    } else {
                        _id = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        _typeSetToNull = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    // A null screen is valid, so no error is recorded; the bit is cleared either
                    // way to mark the key as seen.
                    _screen = nullableScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    // A null events value is reported here, while an absent events key instead
                    // falls back to an empty map below.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = value
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val value = metaStowageAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        _metaSetToNull = true
                    } else {
                        _meta = value
                    }
                }
            }
        }
        reader.endObject()
        // Only absent keys reach these checks; for example, JSON with just type and meta adds one
        // missing-property message for id.
        if (!_idSetToNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!_typeSetToNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!_metaSetToNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        // Throwing here ensures the non-null assertions below hold for id, type and meta, and for
        // events whenever its key was present.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Bits 0x4 and 0x8 stay set when "screen" or "events" was absent from the JSON.
        if (mask0 == 0xfffffff3.toInt()) {
            return OmegaStateStowage(_id!!, _type!!, _screen, _events!!, _meta!!)
        }
        if (mask0 and 0x4 != 0) {
            _screen = null
        }
        if (mask0 and 0x8 != 0) {
            // Without this default, the _events!! below would throw for JSON that lacks an events
            // key.
            _events = emptyMap()
        }
        return OmegaStateStowage(_id!!, _type!!, _screen, _events!!, _meta!!)
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateStowage?) {
        if (value == null) {
            // Null values are refused rather than written as JSON null; wrapping the adapter with
            // nullSafe() allows them.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every call writes all five names in the same order the options list declares, including
        // the screen name when its value is null.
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
        metaStowageAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    /**
     * Gives the adapter a fixed label for logs and debugging.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateStowage)"
    }
}
