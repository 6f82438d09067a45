/*
 * Converts delivery-list state objects to and from JSON with Moshi, mapping the keys id, type,
 * screen, events and meta onto the underscore-prefixed constructor parameters. fromJson reads the
 * keys in any order into locals, gathers every null or missing-field problem into one set and
 * throws them together, and only then builds the object. A bitmask records which of the two
 * defaulted keys, screen and events, were seen, and that choice decides between passing read
 * values and filling in null or an empty map. toJson writes the same five keys in a fixed order
 * through the same nested adapters.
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

public class OmegaStateDeliveryListJsonAdapter(moshi: Moshi) :
        JsonAdapter<OmegaStateDeliveryList>() {
    /**
     * The order of this list fixes the index selectName returns in fromJson, so 0 is id and 4 is
     * meta; reordering it means renumbering the when branches.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
            "meta")

    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "_id")

    public val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java,
            emptySet(), "_type")

    public val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
            moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

    public val mapOfNullableKNullableVAdapter:
            JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
                moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java,
                OmegaState.Move::class.java)), emptySet(), "_events")

    public val metaDeliveryListAdapter: JsonAdapter<OmegaStateDeliveryList.MetaDeliveryList> =
            moshi.adapter(OmegaStateDeliveryList.MetaDeliveryList::class.java, emptySet(), "_meta")

    public override fun fromJson(reader: JsonReader): OmegaStateDeliveryList {
        // Problems are collected and reported together once the object has been read
        var errors: Set<String?> = emptySet()
        var _id: String? = null
        // The WasNull flags stop a field that was present but null from also being reported as
        // missing after the loop.
        var _idWasNull = false
        var _type: OmegaState.Type? = null
        var _typeWasNull = false
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateDeliveryList.MetaDeliveryList? = null
        var _metaWasNull = false
        // Starts with every bit set; reading screen clears 0x4 and reading events clears 0x8, so a
        // bit still set later means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        _idWasNull = true
                    } else {
                        _id = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        _typeWasNull = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    // Screen may be null, so an explicit null still counts as present and is
                    // passed through rather than replaced by a default.
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = value
                    }
                    // The bit is cleared even when the value was null; the error thrown after the
                    // loop keeps that null from reaching the constructor.
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    val value = metaDeliveryListAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        _metaWasNull = true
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
        // Raised only when the key never appeared; a key with a null value has already produced
        // its own error.
        if (!_idWasNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!_typeWasNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!_metaWasNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        // Problems from all fields are joined with newlines into one JsonDataException, so no
        // object is built from partial data.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffff3 is -1 with bits 0x4 and 0x8 cleared, meaning both screen and events were
        // read. If only events appeared, mask0 is 0xfffffff7, this test fails, and the else branch
        // substitutes null for screen. The casts on id, type and meta hold in both branches
        // because a null in any of them has already thrown.
        return if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OmegaStateDeliveryList(
                _id = _id as String,
                _type = _type as OmegaState.Type,
                _screen = _screen,
                _events = _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
                _meta = _meta as OmegaStateDeliveryList.MetaDeliveryList
            )
        } else {
            // Fall back to the defaults for the parameters that were absent
            OmegaStateDeliveryList(
                _id = _id as String,
                _type = _type as OmegaState.Type,
                _screen = if ((mask0 and 0x4) != 0) null else _screen,
                _events = if ((mask0 and 0x8) != 0) emptyMap() else
                        _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
                _meta = _meta as OmegaStateDeliveryList.MetaDeliveryList
            )
        }
    }

    /**
     * A null value is rejected outright; otherwise the five keys are written in the same order as
     * the options list, with screen handed to its adapter even when it is null.
     */
    public override fun toJson(writer: JsonWriter, value: OmegaStateDeliveryList?) {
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
        metaDeliveryListAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(OmegaStateDeliveryList)"
}
