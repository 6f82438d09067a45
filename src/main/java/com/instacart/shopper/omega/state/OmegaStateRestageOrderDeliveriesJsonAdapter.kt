/*
 * Reads and writes OmegaStateRestageOrderDeliveries as a JSON object with the keys id, type,
 * screen, events and meta. Each value goes through a Moshi adapter that is built once in the
 * constructor. fromJson gathers every null or missing required value into one set and throws a
 * single JsonDataException that lists them all. A bit mask records which of the keys with defaults
 * (screen and events) were present, and it decides whether parsed values or defaults reach the
 * constructor. toJson writes the five keys in a fixed order.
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

class OmegaStateRestageOrderDeliveriesJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateRestageOrderDeliveries>() {

    /**
     * Option indexes 0 to 4 are the branches of the when in fromJson, so reordering these names
     * would send values to the wrong branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
            "meta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "_id")

    private val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java,
            emptySet(), "_type")

    private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
            moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

    /**
     * Reads events as a map from move type to a list of moves; a JSON null here returns null,
     * which fromJson records as an error.
     */
    private val mapOfNullableKNullableVAdapter:
            JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
            Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
            "_events")

    private val metaRestageOrderDeliveriesAdapter:
            JsonAdapter<OmegaStateRestageOrderDeliveries.MetaRestageOrderDeliveries> =
            moshi.adapter(OmegaStateRestageOrderDeliveries.MetaRestageOrderDeliveries::class.java,
            emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateRestageOrderDeliveries? {
        // Errors accumulate in a set, so one bad document yields one exception with the messages
        // joined by newlines.
        var errors: Set<String?> = emptySet()
        var _id: String? = null
        var _idNull = false
        var _type: OmegaState.Type? = null
        var _typeNull = false
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateRestageOrderDeliveries.MetaRestageOrderDeliveries? = null
        var _metaNull = false
        // Every bit starts set; reading screen clears bit 2 and reading events clears bit 3, while
        // id, type and meta never touch the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        _idNull = true
                    } else {
                        _id = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        _typeNull = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = value
                    }
                    // The bit is cleared even when events was null, but the error recorded above
                    // makes fromJson throw before the mask is checked.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val value = metaRestageOrderDeliveriesAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        _metaNull = true
                    } else {
                        _meta = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value consumes an unknown key's nested object or array whole,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A property already reported as null is not reported again as missing
        if (!_idNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!_typeNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!_metaNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // With both screen and events present, -1 with bits 2 and 3 cleared is 0xfffffff3, and the
        // parsed values are used. Otherwise an absent screen gives null and an absent events key
        // gives an empty map. The !! operators run only after the error check, which guarantees
        // that id, type and meta are non-null and that any events key that was read was not null.
        return if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OmegaStateRestageOrderDeliveries(
                    _id = _id!!,
                    _type = _type!!,
                    _screen = _screen,
                    _events = _events!!,
                    _meta = _meta!!
            )
        } else {
            // Fill in the defaults of the parameters that were absent
            OmegaStateRestageOrderDeliveries(
                    _id = _id!!,
                    _type = _type!!,
                    _screen = if ((mask0 and 0x4) == 0) _screen else null,
                    _events = if ((mask0 and 0x8) == 0) _events!! else emptyMap(),
                    _meta = _meta!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateRestageOrderDeliveries?) {
        // Null input is rejected rather than written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same names that fromJson matches, so the output can be read
        // back by it.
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
        metaRestageOrderDeliveriesAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(${OmegaStateRestageOrderDeliveries::class.java.simpleName})"
}
