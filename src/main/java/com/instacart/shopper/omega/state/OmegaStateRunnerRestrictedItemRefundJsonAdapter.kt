/*
 * Converts OmegaStateRunnerRestrictedItemRefund to and from a JSON object with the keys id, type,
 * screen, events and meta, passing each value to a Moshi adapter that is fetched once in the
 * constructor. fromJson walks the object's keys, matches them against options by index, and keeps
 * each decoded value in a local. It tracks two kinds of problem: explicit nulls for non-null
 * properties, and required keys that never appear. All messages are thrown together as one
 * JsonDataException before the object is built, with mask0 telling which of the optional screen
 * and events keys were absent. toJson writes all five keys in a fixed order.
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

class OmegaStateRunnerRestrictedItemRefundJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateRunnerRestrictedItemRefund>() {
    /**
     * The index of each name here is the case number selectName returns in fromJson, and also
     * fixes the mask bit used for screen (index 2, 0x4) and events (index 3, 0x8), so reordering
     * names means renumbering both.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen",
        "events", "meta")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "_id")
    val typeAdapter: JsonAdapter<OmegaState.Type> =
        moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")
    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
        moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")
    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
                Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)),
            emptySet(), "_events")
    val metaRunnerRestrictedItemRefundAdapter: JsonAdapter<OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund>
            = moshi.adapter(OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateRunnerRestrictedItemRefund? {
        // All problems are collected and reported together after the object is read.
        var errors: Set<String?> = emptySet()
        // The WasNull flags let the missing-key checks after the loop skip a property already
        // reported as an explicit null, so one problem yields one message.
        var _id: String? = null
        var idWasNull = false
        var _type: OmegaState.Type? = null
        var typeWasNull = false
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund? = null
        var metaWasNull = false
        // mask0 starts with every bit set; bit 2 is cleared when screen is read and bit 3 when
        // events is read, whether or not the value turned out usable.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        idWasNull = true
                    } else {
                        _id = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        typeWasNull = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        // events has no WasNull flag because an absent events key is not an error;
                        // it falls back to an empty map below.
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = value
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    val value = metaRunnerRestrictedItemRefundAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        metaWasNull = true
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
        // Only a required key that never appeared at all is reported here, distinct from one given
        // as JSON null.
        if (!idWasNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!typeWasNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!metaWasNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        // errors is a Set, so identical messages collapse into one before being joined with
        // newlines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // A set bit in mask0 means the optional property was absent and takes its default.
        return if (mask0 == 0xfffffff3.toInt()) {
            // Both optional keys were present (0xfffffff3 is -1 with bits 2 and 3 cleared), so the
            // decoded values are used directly; the casts cannot fail because any null required
            // value has already thrown above.
            OmegaStateRunnerRestrictedItemRefund(
                _id = _id as String,
                _type = _type as OmegaState.Type,
                _screen = _screen,
                _events = _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
                _meta = _meta as OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund
            )
        } else {
            // Example: a body with only id, type and meta leaves mask0 at -1, so _screen becomes
            // null and _events an empty map; with events present but screen absent, mask0 is
            // 0xfffffff7 and only _screen defaults.
            OmegaStateRunnerRestrictedItemRefund(
                _id = _id as String,
                _type = _type as OmegaState.Type,
                _screen = if ((mask0 and 0x00000004) != 0) null else _screen,
                _events = if ((mask0 and 0x00000008) != 0) emptyMap() else _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
                _meta = _meta as OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateRunnerRestrictedItemRefund?) {
        if (value == null) {
            // A null model is rejected before anything is written, so the writer is left untouched
            // on this path.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key name is passed to the writer on each call, in the same order as options.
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
        metaRunnerRestrictedItemRefundAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    /**
     * The 78 only presizes the builder; the resulting text does not depend on it.
     */
    override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(").append("OmegaStateRunnerRestrictedItemRefund").append(')')
    }
}
