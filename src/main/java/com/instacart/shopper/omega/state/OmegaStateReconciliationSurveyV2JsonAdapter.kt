/*
 * Converts a JSON object with the names id, type, screen, events and meta to and from an
 * OmegaStateReconciliationSurveyV2. Each value is handed to a child adapter that the Moshi
 * instance supplies when this adapter is constructed. Reading walks the object once and stores
 * each value by the index that selectName returns. It collects every null or missing-field message
 * into one set and throws a single JsonDataException if any exist. An int bitmask records whether
 * screen and events were seen, so an absent screen becomes null and absent events become an empty
 * map.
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

class OmegaStateReconciliationSurveyV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OmegaStateReconciliationSurveyV2>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * these strings requires renumbering the when branches to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events", "meta")

    /**
     * The last argument to each moshi.adapter call only labels the property in Moshi's lookup
     * error messages; it does not choose which JSON name is read.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")

    val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> = moshi.adapter(
        OmegaState.Screen::class.java,
        emptySet(),
        "_screen"
    )

    /**
     * Events map MoveType keys to lists of Move, and one adapter built from the nested
     * parameterized type handles the whole map.
     */
    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            OmegaState.MoveType::class.java,
            Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)
        ),
        emptySet(),
        "_events"
    )

    val metaReconciliationSurveyV2Adapter: JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2> = moshi.adapter(
        OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2::class.java,
        emptySet(),
        "_meta"
    )

    override fun fromJson(reader: JsonReader): OmegaStateReconciliationSurveyV2 {
        var id: String? = null
        var type: OmegaState.Type? = null
        var screen: OmegaState.Screen? = null
        var events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var meta: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2? = null
        // Starts with every bit set; clearing bit 2 (value 4) marks screen as read and clearing
        // bit 3 (value 8) marks events as read.
        var mask0 = -1

        var errors: Set<String?> = emptySet()
        // Set when a name was present with an explicit null, so the absence check after endObject
        // does not add a second message for the same property.
        var _idMissing = false
        var _typeMissing = false
        var _metaMissing = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // The exception is built only to take its message, so parsing goes on and
                        // later fields can add their own errors.
                        errors += Util.unexpectedNull("_id", "id", reader).message.orEmpty()
                        _idMissing = true
                    }
                    continue
                }

                1 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        errors += Util.unexpectedNull("_type", "type", reader).message.orEmpty()
                        _typeMissing = true
                    }
                    continue
                }

                2 -> {
                    screen = nullableScreenAdapter.fromJson(reader)
                    // screen may be null, so reading it, even as JSON null, only clears its mask
                    // bit and records no error.
                    mask0 = mask0 and -5
                    continue
                }

                3 -> {
                    events = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (events == null) {
                        errors += Util.unexpectedNull("_events", "events", reader).message.orEmpty()
                    }
                    // The bit is cleared even when events was null; the error recorded above makes
                    // fromJson throw before the mask is used.
                    mask0 = mask0 and -9
                    continue
                }

                4 -> {
                    meta = metaReconciliationSurveyV2Adapter.fromJson(reader)
                    if (meta == null) {
                        errors += Util.unexpectedNull("_meta", "meta", reader).message.orEmpty()
                        _metaMissing = true
                    }
                    continue
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // id, type and meta have no defaults, so absence is an error; screen and events are not
        // checked because the mask supplies their defaults.
        if (!_idMissing && id == null) {
            errors += Util.missingProperty("_id", "id", reader).message.orEmpty()
        }

        if (!_typeMissing && type == null) {
            errors += Util.missingProperty("_type", "type", reader).message.orEmpty()
        }

        if (!_metaMissing && meta == null) {
            errors += Util.missingProperty("_meta", "meta", reader).message.orEmpty()
        }

        if (errors.isNotEmpty()) {
            // Messages from every bad field are thrown together, one per line; because errors is a
            // set, identical messages appear once.
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // Example: reading both screen and events gives -1 and -5 and -9 = -13, so the stored
        // values are used directly; if only screen was read, the mask stays -5, bit 8 is still
        // set, and events becomes an empty map.
        return if (mask0 == -13) {
            // All parameters with defaults are set
            OmegaStateReconciliationSurveyV2(
                _id = id!!,
                _type = type!!,
                _screen = screen,
                _events = events!!,
                _meta = meta!!
            )
        } else {
            OmegaStateReconciliationSurveyV2(
                _id = id!!,
                _type = type!!,
                _screen = if (mask0 and 0x0004 != 0) {
                    // Bit 4 still set means screen never appeared, so null is passed; an explicit
                    // JSON null reaches the other branch and also yields null.
                    null
                } else {
                    screen
                },
                _events = if (mask0 and 0x0008 != 0) {
                    emptyMap()
                } else {
                    events!!
                },
                _meta = meta!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateReconciliationSurveyV2?) {
        if (value == null) {
            // A null value throws before anything is written, leaving the writer untouched.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in the same order as options, each through the adapter that reads it.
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
        metaReconciliationSurveyV2Adapter.toJson(writer, value._meta)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateReconciliationSurveyV2)"
    }
}
