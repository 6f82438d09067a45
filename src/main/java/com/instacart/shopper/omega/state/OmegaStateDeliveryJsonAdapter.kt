/*
 * Reads and writes an OmegaStateDelivery, whose JSON keys id, type, screen, events and meta map
 * onto the underscored constructor properties. id and type are required: explicit nulls and absent
 * keys both become messages that are thrown together after the object is closed. screen, events
 * and meta are optional, and a bitmask records which of them appeared so that absent ones are
 * filled with null, an empty map or null. toJson writes all five keys in the same order and
 * rejects a null value.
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

class OmegaStateDeliveryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OmegaStateDelivery>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "screen", "events", "meta")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "_id")

    val typeAdapter: JsonAdapter<OmegaState.Type> =
        moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
        moshi.adapter(
            OmegaState.Screen::class.java, emptySet(),
            "_screen"
        )

    /**
     * Events is a map keyed by MoveType whose values are lists of Move, and both types are
     * resolved through the Moshi instance.
     */
    val mapOfNullableKNullableVAdapter:
            JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                OmegaState.MoveType::class.java,
                Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)
            ),
            emptySet(), "_events"
        )

    val nullableMetaDeliveryAdapter: JsonAdapter<OmegaStateDelivery.MetaDelivery?> =
        moshi.adapter(
            OmegaStateDelivery.MetaDelivery::class.java, emptySet(),
            "_meta"
        )

    override fun fromJson(reader: JsonReader): OmegaStateDelivery {
        var _id: String? = null
        var _type: OmegaState.Type? = null
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateDelivery.MetaDelivery? = null
        // Set when the property was present but explicitly null, so it is not also reported as missing
        var idWasNull = false
        var typeWasNull = false
        // Bits 0x4, 0x8 and 0x10 track screen, events and meta; a bit still set means use the default
        var mask = -1
        var missingProperty: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> _id = stringAdapter.fromJson(reader).also {
                    if (it == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("_id", "id", reader).message
                        idWasNull = true
                    }
                }
                1 -> _type = typeAdapter.fromJson(reader).also {
                    if (it == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("_type", "type", reader).message
                        typeWasNull = true
                    }
                }
                // The bit is cleared even for a null value, so an explicit null screen stays null;
                // meta below follows the same rule.
                2 -> _screen = nullableScreenAdapter.fromJson(reader).also {
                    mask = mask and 0x4.inv()
                }
                3 -> _events = mapOfNullableKNullableVAdapter.fromJson(reader).also {
                    // Unlike screen and meta, events arriving as null is an error, because the
                    // property is a non-null map.
                    if (it == null) missingProperty = missingProperty + Util.unexpectedNull("_events", "events", reader).message
                    mask = mask and 0x8.inv()
                }
                4 -> _meta = nullableMetaDeliveryAdapter.fromJson(reader).also {
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Reported as missing only when the key never appeared, so an id that is present but null
        // yields one message, not two; type below follows the same rule.
        if (!idWasNull && _id == null) {
            missingProperty = missingProperty + Util.missingProperty("_id", "id", reader).message
        }
        if (!typeWasNull && _type == null) {
            missingProperty = missingProperty + Util.missingProperty("_type", "type", reader).message
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // Bits 0x1 and 0x2 are never cleared, so -29 (which is -1 with 0x4, 0x8 and 0x10 cleared)
        // means screen, events and meta all appeared, and the values are used as read.
        return if (mask == -29) {
            OmegaStateDelivery(
                _id!!,
                _type!!,
                _screen,
                _events!!,
                _meta
            )
        } else {
            // Each set bit selects the default for that property. For example, a JSON object with
            // only id, type and events clears just 0x8, giving a mask of -9, so screen and meta
            // become null while events keeps its parsed map.
            OmegaStateDelivery(
                _id!!,
                _type!!,
                if ((mask and 0x4) != 0) null else _screen,
                if ((mask and 0x8) != 0) emptyMap() else _events!!,
                if ((mask and 0x10) != 0) null else _meta
            )
        }
    }

    /**
     * A null delivery throws, so wrap the adapter in nullSafe() when null values must be written.
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateDelivery?) {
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
        nullableMetaDeliveryAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateDelivery)"
}
