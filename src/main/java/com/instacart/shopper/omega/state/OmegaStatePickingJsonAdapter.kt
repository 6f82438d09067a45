/*
 * Converts OmegaStatePicking to and from a JSON object with the keys id, type, screen, events and
 * meta, handing each value to a child adapter taken from the Moshi instance passed to the
 * constructor. Reading matches each key against options by index and fills nullable locals. Null
 * or missing required values are recorded as messages rather than failing at once. Once the object
 * ends, all messages are thrown together in one JsonDataException. Otherwise the object is built,
 * with screen defaulting to null and events to an empty map when absent. Writing emits all five
 * keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStatePickingJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<OmegaStatePicking>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering these
     * strings means renumbering those branches.
     */
    val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("id", "type", "screen", "events", "meta")

    val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")

    val typeAdapter: com.squareup.moshi.JsonAdapter<com.instacart.shopper.omega.OmegaState.Type> = moshi.adapter(com.instacart.shopper.omega.OmegaState.Type::class.java, emptySet(), "_type")

    val nullableScreenAdapter: com.squareup.moshi.JsonAdapter<com.instacart.shopper.omega.OmegaState.Screen?> = moshi.adapter(com.instacart.shopper.omega.OmegaState.Screen::class.java, emptySet(), "_screen")

    /**
     * Types.newParameterizedType builds the full Map of MoveType to List of Move type, so Moshi
     * can resolve adapters for the keys and the nested list despite type erasure.
     */
    val mapOfNullableKNullableVAdapter: com.squareup.moshi.JsonAdapter<Map<com.instacart.shopper.omega.OmegaState.MoveType, List<OmegaState.Move>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, com.instacart.shopper.omega.OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java, com.instacart.shopper.omega.OmegaState.Move::class.java)), emptySet(), "_events")

    val metaPickingAdapter: com.squareup.moshi.JsonAdapter<OmegaStatePicking.MetaPicking> = moshi.adapter(OmegaStatePicking.MetaPicking::class.java, emptySet(), "_meta")

    /**
     * Input with id, type and meta but no screen or events yields a null screen and an empty
     * events map; input whose only key is id with a null value throws one exception listing the
     * null id, the missing type and the missing meta, one per line.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): OmegaStatePicking {
        // Errors are collected and reported together after the whole object was read
        var errors: Set<String?> = emptySet()
        var _id: String? = null
        var _type: com.instacart.shopper.omega.OmegaState.Type? = null
        var _screen: com.instacart.shopper.omega.OmegaState.Screen? = null
        var _events: Map<com.instacart.shopper.omega.OmegaState.MoveType, List<com.instacart.shopper.omega.OmegaState.Move>>? = null
        var _meta: OmegaStatePicking.MetaPicking? = null
        // _set__id, _set__type and _set__meta mark that a null value was already reported
        var _set__id: Boolean = false
        var _set__type: Boolean = false
        // _set__screen and _set__events mark that the property was present in the JSON
        var _set__screen: Boolean = false
        var _set__events: Boolean = false
        var _set__meta: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        _set__id = true
                    } else {
                        _id = result
                    }
                }
                1 -> {
                    val result = typeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        _set__type = true
                    } else {
                        _type = result
                    }
                }
                2 -> {
                    // Screen is the only key whose JSON null is accepted and stored as null.
                    _screen = nullableScreenAdapter.fromJson(reader)
                    _set__screen = true
                }
                3 -> {
                    val result = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = result
                    }
                    // The flag is set even when the value was null, because the recorded error
                    // already makes the later throw happen before _events!! is reached.
                    _set__events = true
                }
                4 -> {
                    val result = metaPickingAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        _set__meta = true
                    } else {
                        _meta = result
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property reported as null is not also reported as missing, because its flag was set
        // when the null was seen.
        if (!_set__id && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!_set__type && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!_set__meta && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching here means no errors were recorded, so id, type and meta hold non-null values
        // and these !! calls cannot throw; events is non-null whenever its flag is set.
        if (_set__screen && _set__events) {
            return OmegaStatePicking(_id!!, _type!!, _screen, _events!!, _meta!!)
        }
        // At least one of screen and events was absent: an absent screen becomes null and absent
        // events become an empty map, while a present one keeps the value that was read.
        return OmegaStatePicking(_id!!, _type!!, if (!_set__screen) null else _screen, if (!_set__events) emptyMap() else _events!!, _meta!!)
    }

    /**
     * Keys are written in the same order as options, and every non-null value produces all five
     * keys.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: OmegaStatePicking?) {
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
        metaPickingAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStatePicking)"
    }

}
