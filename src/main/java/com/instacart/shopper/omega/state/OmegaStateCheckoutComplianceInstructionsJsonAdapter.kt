/*
 * Reads and writes OmegaStateCheckoutComplianceInstructions as a JSON object with the keys id,
 * type, screen, events and meta, handing each value to a Moshi adapter for its type. fromJson
 * accepts the keys in any order and gathers every null or missing-key problem, then throws them
 * all in one exception. If none are found, it builds the object, using a bit mask to fill in
 * screen or events when they were absent. toJson writes the same five keys in a fixed order, so
 * its output reads back through fromJson.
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

class OmegaStateCheckoutComplianceInstructionsJsonAdapter(moshi: Moshi) :
        JsonAdapter<OmegaStateCheckoutComplianceInstructions>() {

    /**
     * The position of each name is the index that selectName returns, so this list must stay in
     * step with branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events", "meta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")
    private val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")
    private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen> = moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")
    /**
     * Events decode as a map from move type to a list of moves, and the nested parameterized type
     * carries both type arguments.
     */
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(), "_events")
    private val metaCheckoutComplianceInstructionsAdapter: JsonAdapter<OmegaStateCheckoutComplianceInstructions.MetaCheckoutComplianceInstructions> = moshi.adapter(OmegaStateCheckoutComplianceInstructions.MetaCheckoutComplianceInstructions::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateCheckoutComplianceInstructions {
        // Errors are never removed from this set, so a later valid duplicate key does not cancel
        // an earlier null.
        var errors: Set<Throwable> = emptySet()
        // Every bit starts set. Reading screen clears 0x4 and reading events clears 0x8, so a bit
        // still set later means that key never appeared.
        var mask0 = -1

        reader.beginObject()

        // The *Present flags mark a key that was given with a null value, so it is not reported as missing too
        var id: String? = null
        var idPresent = false
        var type: OmegaState.Type? = null
        var typePresent = false
        var screen: OmegaState.Screen? = null
        var events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var meta: OmegaStateCheckoutComplianceInstructions.MetaCheckoutComplianceInstructions? = null
        var metaPresent = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // id may not be null, so a JSON null is recorded as an error instead of being
                    // stored.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader)
                        idPresent = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader)
                        typePresent = true
                    } else {
                        type = value
                    }
                }
                2 -> {
                    // screen may be null, so a JSON null is stored as it is and still counts as
                    // present.
                    screen = nullableScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    // A null events value is an error, but the bit is still cleared, so only an
                    // absent key falls back to the empty-map default.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader)
                    } else {
                        events = value
                    }
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    val value = metaCheckoutComplianceInstructionsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader)
                        metaPresent = true
                    } else {
                        meta = value
                    }
                }
            }
        }
        reader.endObject()

        // id, type and meta have no default, so a key that never appeared is reported as missing.
        if (!idPresent && id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader)
        }
        if (!typePresent && type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader)
        }
        if (!metaPresent && meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader)
        }

        // Throwing here means every !! below runs only on a value that was read as non-null.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // 0xFFFFFFF3 is -1 with 0x4 and 0x8 cleared, which means both screen and events were read.
        // If only events was present, the mask is 0xFFFFFFF7, and with 0x4 still set the else
        // branch passes null for screen.
        if (mask0 == 0xFFFFFFF3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OmegaStateCheckoutComplianceInstructions(id!!, type!!, screen, events!!, meta!!)
        } else {
            // Apply the defaults of the parameters that were absent
            return OmegaStateCheckoutComplianceInstructions(
                    id!!,
                    type!!,
                    if ((mask0 and 0x4) != 0) null else screen,
                    if ((mask0 and 0x8) != 0) emptyMap() else events!!,
                    meta!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, instance: OmegaStateCheckoutComplianceInstructions?) {
        if (instance == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under their JSON names, not the underscored property names, which
        // matches what fromJson reads.
        writer.name("id")
        stringAdapter.toJson(writer, instance._id)

        writer.name("type")
        typeAdapter.toJson(writer, instance._type)

        writer.name("screen")
        nullableScreenAdapter.toJson(writer, instance._screen)

        writer.name("events")
        mapOfNullableKNullableVAdapter.toJson(writer, instance._events)

        writer.name("meta")
        metaCheckoutComplianceInstructionsAdapter.toJson(writer, instance._meta)

        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(OmegaStateCheckoutComplianceInstructions)"
}
