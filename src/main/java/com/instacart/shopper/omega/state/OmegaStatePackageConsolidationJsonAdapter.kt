/*
 * Converts OmegaStatePackageConsolidation to and from a JSON object with keys id, type, screen,
 * events and meta, passing each value to an adapter from the Moshi instance. fromJson treats id,
 * type and meta as required and reports them when they are null or absent. It treats screen and
 * events as optional and tracks them with mask bits. Reported problems are thrown together as one
 * JsonDataException once the object has been read; otherwise the mask decides whether absent
 * optional values become null or an empty map.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.data.util.missingProperty as checkMissingProperty
import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStatePackageConsolidation.MetaPackageConsolidation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OmegaStatePackageConsolidationJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStatePackageConsolidation>() {
    private val options = JsonReader.Options.of("id","type","screen","events","meta")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "_id")
    private val typeAdapter = moshi.adapter<Type>(Type::class.java, emptySet(), "_type")
    private val nullableScreenAdapter = moshi.adapter<Screen?>(Screen::class.java, emptySet(), "_screen")
    /**
     * Decodes the events object into lists of Move keyed by MoveType.
     */
    private val mapOfNullableKNullableVAdapter = moshi.adapter<Map<MoveType, List<Move>>>(Types.newParameterizedType(Map::class.java, MoveType::class.java, Types.newParameterizedType(List::class.java, Move::class.java)), emptySet(), "_events")
    private val metaPackageConsolidationAdapter = moshi.adapter<MetaPackageConsolidation>(MetaPackageConsolidation::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStatePackageConsolidation {
        var _id: String? = null
        var _type: Type? = null
        var _screen: Screen? = null
        var _events: Map<MoveType, List<Move>>? = null
        var _meta: MetaPackageConsolidation? = null
        // Set when a required field was present but explicitly null
        var _idWasNull = false
        var _typeWasNull = false
        var _metaWasNull = false
        // Only bit 4 (screen) and bit 8 (events) are used; a cleared bit means that key was seen.
        var mask0 = -1
        reader.beginObject()
        var missingProperty: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName();reader.skipValue()
                }
                0 -> {
                    // The run block records the null, sets the flag and yields the current _id,
                    // leaving the variable unchanged.
                    _id = stringAdapter.fromJson(reader) ?: run {missingProperty = missingProperty("_id","id", reader, missingProperty);_idWasNull = true;_id}
                }
                1 -> {
                    _type = typeAdapter.fromJson(reader) ?: run {missingProperty = missingProperty("_type","type", reader, missingProperty);_typeWasNull = true;_type}
                }
                2 -> {
                    // Null is a valid screen, so there is no missing check here.
                    _screen = nullableScreenAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    // An explicit null for events is still reported, but no flag is set, because
                    // an absent events key is allowed.
                    _events = mapOfNullableKNullableVAdapter.fromJson(reader) ?: run {missingProperty = missingProperty("_events","events", reader, missingProperty);_events}
                    mask0 = mask0 and -9
                }
                4 -> {
                    _meta = metaPackageConsolidationAdapter.fromJson(reader) ?: run {missingProperty = missingProperty("_meta","meta", reader, missingProperty);_metaWasNull = true;_meta}
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is still null with its flag false, so it is reported
        // here.
        if (!_idWasNull && _id == null) {
            missingProperty = checkMissingProperty("_id", "id", reader, missingProperty)
        }
        if (!_typeWasNull && _type == null) {
            missingProperty = checkMissingProperty("_type", "type", reader, missingProperty)
        }
        if (!_metaWasNull && _meta == null) {
            missingProperty = checkMissingProperty("_meta", "meta", reader, missingProperty)
        }
        if (!missingProperty.none()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // Clearing bits 4 and 8 from -1 gives -13, which means both optional keys were read and
        // their values are used as they are.
        return if (mask0 == -13) {
            OmegaStatePackageConsolidation(
                _id = _id!!,
                _type = _type!!,
                _screen = _screen,
                _events = _events!!,
                _meta = _meta!!
            )
        } else {
            // Set bits mark absent keys. Example: JSON without events gives mask0 = -5, and -5 and
            // 8 is 8, so events becomes emptyMap() while screen keeps the value that was read.
            OmegaStatePackageConsolidation(
                _id = _id!!,
                _type = _type!!,
                _screen = if (mask0 and 4 != 0) null else _screen,
                _events = if (mask0 and 8 != 0) emptyMap() else _events!!,
                _meta = _meta!!
            )
        }
    }
    override fun toString(): String = "GeneratedJsonAdapter(OmegaStatePackageConsolidation)"
    /**
     * A null value throws; otherwise all five keys are written in options order, with the screen
     * key written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value: OmegaStatePackageConsolidation?) {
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
        metaPackageConsolidationAdapter.toJson(writer, value._meta)
        writer.endObject()
    }
}
