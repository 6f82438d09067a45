/*
 * Converts OmegaStateRunnerItemRefund to and from JSON with Moshi, passing each field to a child
 * adapter resolved once at construction: one for strings, one for each enum and one each for
 * events and meta. fromJson reads the object in a single pass, records which keys appeared and
 * collects every null or missing required field into one JsonDataException. id, type and meta are
 * required. screen may be absent or null and defaults to null, while an absent events key defaults
 * to an empty map. toJson writes all five keys in a fixed order.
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

class OmegaStateRunnerItemRefundJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateRunnerItemRefund>() {

    /**
     * Positions in this list are the indexes selectName returns and the when branches below match,
     * from 0 for id through 4 for meta.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "screen",
        "events",
        "meta"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")

    private val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

    private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
        moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

    /**
     * Events decode as a map from MoveType to a list of Move, with the key and element types
     * resolved through the same Moshi instance.
     */
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(), "_events")

    /**
     * The meta block goes to whatever adapter Moshi supplies for MetaRunnerItemRefund, so defaults
     * for absent id lists are applied there, not here.
     */
    private val metaRunnerItemRefundAdapter: JsonAdapter<OmegaStateRunnerItemRefund.MetaRunnerItemRefund> =
        moshi.adapter(OmegaStateRunnerItemRefund.MetaRunnerItemRefund::class.java, emptySet(), "_meta")

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateRunnerItemRefund)"
    }

    override fun fromJson(reader: JsonReader): OmegaStateRunnerItemRefund {
        // Each set bit marks a property that was absent from the JSON and takes its default.
        var localIdsMask = -1
        var _id: String? = null
        var _type: OmegaState.Type? = null
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateRunnerItemRefund.MetaRunnerItemRefund? = null
        // Set when an explicit null was already reported for the property.
        var set0 = false
        var set1 = false
        var set3 = false
        var errors: Set<Throwable> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader)
                        set0 = true
                    } else {
                        _id = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader)
                        set1 = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    // Clearing bit 4 (0xFFFFFFFB) marks screen as present; an explicit null is
                    // kept with no error because the field is nullable.
                    localIdsMask = localIdsMask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader)
                    } else {
                        _events = value
                    }
                    // Clearing bit 8 marks events as present even when the value was null, so a
                    // null events key is reported instead of being replaced by an empty map.
                    localIdsMask = localIdsMask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    val value = metaRunnerItemRefundAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader)
                        set3 = true
                    } else {
                        _meta = value
                    }
                }
            }
        }
        reader.endObject()
        // A required key that never appeared gets a missing-property error, and the set flags stop
        // a key that appeared as null from being reported a second time.
        if (!set0 && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader)
        }
        if (!set1 && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader)
        }
        if (!set3 && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader)
        }
        // Example: a document with a null id and no meta produces two messages, joined by a
        // newline, in one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xFFFFFFF3 is -1 with bits 4 and 8 cleared, meaning both screen and events appeared, so
        // values pass through as read; the !! calls cannot fail because any null required field
        // has already thrown.
        return if (localIdsMask == 0xFFFFFFF3.toInt()) {
            OmegaStateRunnerItemRefund(
                _id = _id!!,
                _type = _type!!,
                _screen = _screen,
                _events = _events!!,
                _meta = _meta!!
            )
        } else {
            // Example: JSON without screen or events leaves the mask at -1, so screen becomes null
            // and events an empty map.
            OmegaStateRunnerItemRefund(
                _id = _id!!,
                _type = _type!!,
                _screen = (if ((localIdsMask and 0x00000004) != 0) null else _screen),
                _events = (if ((localIdsMask and 0x00000008) != 0) emptyMap() else _events!!),
                _meta = _meta!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateRunnerItemRefund?) {
        // A null state is refused; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value!!._id)

        writer.name("type")
        typeAdapter.toJson(writer, value!!._type)

        writer.name("screen")
        nullableScreenAdapter.toJson(writer, value!!._screen)

        writer.name("events")
        mapOfNullableKNullableVAdapter.toJson(writer, value!!._events)

        writer.name("meta")
        metaRunnerItemRefundAdapter.toJson(writer, value!!._meta)

        writer.endObject()
    }
}
