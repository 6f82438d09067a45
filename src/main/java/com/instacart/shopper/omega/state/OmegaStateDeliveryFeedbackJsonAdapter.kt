/*
 * Converts an OmegaStateDeliveryFeedback to and from a JSON object with the keys id, type, screen,
 * events and meta, using a Moshi adapter fetched once per property in the constructor. fromJson
 * reads the keys in any order into local variables and collects every null or missing-required
 * error into one set, which it throws as a single exception before it builds the object. Only
 * screen and events may be left out of the input, and a bit mask records which of those two were
 * seen so that absent ones get null or an empty map. toJson writes all five keys in a fixed order.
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

internal class OmegaStateDeliveryFeedbackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateDeliveryFeedback>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered when
     * branches in fromJson depend on this order, and reordering names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen",
            "events", "meta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "_id")

    private val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java,
            emptySet(), "_type")

    private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> = moshi.adapter(OmegaState.Screen::class.java,
            emptySet(), "_screen")

    /**
     * Events map each move type to a list of moves, and the same adapter both reads and writes the
     * events key.
     */
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
            Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)),
            emptySet(), "_events")

    private val metaFeedbackAdapter: JsonAdapter<OmegaStateDeliveryFeedback.MetaFeedback> =
            moshi.adapter(OmegaStateDeliveryFeedback.MetaFeedback::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateDeliveryFeedback {
        var missing: Set<String?> = emptySet()
        reader.beginObject()
        // The mask starts with every bit set, and reading screen clears bit 2 while reading events
        // clears bit 3, so a bit still set after the loop means that key was absent.
        var _mask0 = -1
        // These flags tell an explicit JSON null apart from an absent key, so a required field
        // that was present as null is not reported a second time as missing.
        var _idWasNull = false
        var _typeWasNull = false
        var _metaWasNull = false
        var _id: String? = null
        var _type: OmegaState.Type? = null
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateDeliveryFeedback.MetaFeedback? = null
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the later value wins, but an error
            // message already added for an earlier null stays in the set.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _id = this.stringAdapter.fromJson(reader)
                    if (_id == null) {
                        missing = missing + Util.unexpectedNull("_id", "id", reader).message
                        _idWasNull = true
                    }
                }
                1 -> {
                    _type = this.typeAdapter.fromJson(reader)
                    if (_type == null) {
                        missing = missing + Util.unexpectedNull("_type", "type", reader).message
                        _typeWasNull = true
                    }
                }
                2 -> {
                    _screen = this.nullableScreenAdapter.fromJson(reader)
                    // Screen is nullable, so a JSON null is accepted here and only the presence
                    // bit is cleared.
                    _mask0 = _mask0 and (1 shl 2).inv()
                }
                3 -> {
                    _events = this.mapOfNullableKNullableVAdapter.fromJson(reader)
                    // Events has a default, so only an explicit null is an error; an absent key is
                    // handled by the mask below rather than by a missing-property check.
                    if (_events == null) {
                        missing = missing + Util.unexpectedNull("_events", "events", reader).message
                    }
                    _mask0 = _mask0 and (1 shl 3).inv()
                }
                4 -> {
                    _meta = this.metaFeedbackAdapter.fromJson(reader)
                    if (_meta == null) {
                        missing = missing + Util.unexpectedNull("_meta", "meta", reader).message
                        _metaWasNull = true
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so every key has been seen; a required field that is
        // still null without its wasNull flag was never present.
        if (!_idWasNull && _id == null) {
            missing = missing + Util.missingProperty("_id", "id", reader).message
        }
        if (!_typeWasNull && _type == null) {
            missing = missing + Util.missingProperty("_type", "type", reader).message
        }
        if (!_metaWasNull && _meta == null) {
            missing = missing + Util.missingProperty("_meta", "meta", reader).message
        }
        // The messages are joined with newlines into one exception, so a caller sees every bad
        // field at once instead of only the first.
        if (missing.isNotEmpty()) {
            throw JsonDataException(missing.joinToString("\n"))
        }
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both screen and events were present;
        // input without screen leaves the mask at 0xfffffff7 and takes the else branch with screen
        // null. The !! calls cannot fail because any null required value already threw above.
        if (_mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OmegaStateDeliveryFeedback(
                    _id!!,
                    _type!!,
                    _screen,
                    _events!!,
                    _meta!!
            )
        } else {
            // Absent parameters take their default values
            return OmegaStateDeliveryFeedback(
                    _id!!,
                    _type!!,
                    if ((_mask0 and (1 shl 2)) != 0) null else _screen,
                    if ((_mask0 and (1 shl 3)) != 0) emptyMap() else _events!!,
                    _meta!!
            )
        }
    }

    /**
     * A null object is rejected rather than written; callers that want JSON null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateDeliveryFeedback?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written every time, screen included even when it is null, and the
        // writer's own null handling decides how a null appears.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value._id)

        writer.name("type")
        this.typeAdapter.toJson(writer, value._type)

        writer.name("screen")
        this.nullableScreenAdapter.toJson(writer, value._screen)

        writer.name("events")
        this.mapOfNullableKNullableVAdapter.toJson(writer, value._events)

        writer.name("meta")
        this.metaFeedbackAdapter.toJson(writer, value._meta)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateDeliveryFeedback)"
    }
}
