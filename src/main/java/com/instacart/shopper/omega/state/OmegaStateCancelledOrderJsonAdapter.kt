/*
 * Reads and writes an OmegaStateCancelledOrder as a JSON object with keys id, type, screen, events
 * and meta, handing each value to the Moshi adapter for its type. Reading walks the object once,
 * keeps the last value seen for each key, and gathers every unexpected-null and missing-property
 * message into one set, so a single JsonDataException lists all of them. Only screen may be null
 * or absent, and events falls back to an empty map when absent. The meta object is decoded by
 * whatever adapter the Moshi instance supplies for that class. Writing emits all five keys in the
 * same fixed order.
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

internal class OmegaStateCancelledOrderJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateCancelledOrder>() {

    /**
     * selectName returns indices in this order, so the when branches in fromJson must stay aligned
     * with it: id is 0 and meta is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events", "meta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")
    private val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")
    private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
        moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")
    /**
     * The parameterized Map<MoveType, List<Move>> type lets Moshi resolve one adapter for the
     * whole nested map-of-lists shape.
     */
    private val eventsAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
                Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(), "_events")
    private val metaCancelledOrderAdapter: JsonAdapter<OmegaStateCancelledOrder.MetaCancelledOrder> =
        moshi.adapter(OmegaStateCancelledOrder.MetaCancelledOrder::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateCancelledOrder {
        // Because this is a set, identical messages collapse to one, and every problem found is
        // reported together instead of stopping at the first.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var _id: String? = null
        var _type: OmegaState.Type? = null
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateCancelledOrder.MetaCancelledOrder? = null
        // Set when the property was present but explicitly null, so it is not reported as missing too
        var idWasNull = false
        var typeWasNull = false
        var metaWasNull = false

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
                // screen is nullable, so an explicit null and an absent key both leave _screen
                // null and record no error.
                2 -> _screen = nullableScreenAdapter.fromJson(reader)
                // Unlike screen, an explicit null for events is an error. An absent key is not,
                // because the result falls back to emptyMap.
                3 -> {
                    val value = eventsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = value
                    }
                }
                4 -> {
                    val value = metaCancelledOrderAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        metaWasNull = true
                    } else {
                        _meta = value
                    }
                }
                else -> {
                    // selectName returned -1 without consuming the unknown name, so both the name
                    // and its whole value, nested or not, must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Missing checks run only after the whole object is read, since a key can appear anywhere
        // in it. A key that was present but null already has its message, which is why the WasNull
        // guards exist.
        reader.endObject()
        if (!idWasNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!typeWasNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!metaWasNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }

        // Example: {"type":null} with no id or meta yields three messages, one unexpected null and
        // two missing properties, joined by newlines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // These assertions cannot fail, because any null required field added an error and threw
        // above.
        return OmegaStateCancelledOrder(_id!!, _type!!, _screen, _events
            ?: emptyMap(), _meta!!)
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateCancelledOrder?) {
        // Null input is rejected; callers that need to write null use the nullSafe wrapper named
        // in the message.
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
        eventsAdapter.toJson(writer, value._events)

        writer.name("meta")
        metaCancelledOrderAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    override
    fun toString(): String = "GeneratedJsonAdapter(OmegaStateCancelledOrder)"
}
