/*
 * Converts OmegaStateScanCode to and from a JSON object with Moshi, using one delegate adapter per
 * property taken from the Moshi instance passed to the constructor. fromJson reads keys in any
 * order and skips unknown ones. It collects every null or missing-property message into one set
 * and throws a single JsonDataException if the set is non-empty, before any object is built.
 * toJson writes all five keys in a fixed order and hands the nested meta object and the events map
 * to their own adapters.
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

class OmegaStateScanCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateScanCode>() {
    /**
     * The position of each name here is the value selectName returns, so the order must match the
     * when branches in fromJson: 0 id, 1 type, 2 screen, 3 events, 4 meta.
     */
    val options: JsonReader.Options =
            JsonReader.Options.of("id", "type", "screen", "events", "meta")

    val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "_id")

    val typeAdapter: JsonAdapter<OmegaState.Type> =
            moshi.adapter<OmegaState.Type>(OmegaState.Type::class.java, emptySet(), "_type")

    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
            moshi.adapter<OmegaState.Screen?>(OmegaState.Screen::class.java, emptySet(), "_screen")

    /**
     * Reads and writes the events map, keyed by move type with a list of moves as each value; a
     * JSON null for the whole map is rejected in fromJson.
     */
    val mapOfNullableKNullableVAdapter:
            JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
            moshi.adapter<Map<OmegaState.MoveType, List<OmegaState.Move>>>(
                    Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java, 
                    Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), 
                    emptySet(), "_events")

    val metaScanCodeAdapter: JsonAdapter<OmegaStateScanCode.MetaScanCode> =
            moshi.adapter<OmegaStateScanCode.MetaScanCode>(
                    OmegaStateScanCode.MetaScanCode::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateScanCode {
        // All null/missing property errors are collected and thrown together after reading.
        var errors: Set<String?> = emptySet()
        var _id: String? = null
        // The WasNull flags separate a key that was present with JSON null, which is already
        // reported as an unexpected null, from a key that never appeared, so each property is
        // reported only once.
        var _idWasNull = false
        var _type: OmegaState.Type? = null
        var _typeWasNull = false
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateScanCode.MetaScanCode? = null
        var _metaWasNull = false
        // A set bit means the property was absent and its default value applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val idValue = stringAdapter.fromJson(reader)
                    if (idValue == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        _idWasNull = true
                    } else {
                        _id = idValue
                    }
                }
                1 -> {
                    val typeValue = typeAdapter.fromJson(reader)
                    if (typeValue == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        _typeWasNull = true
                    } else {
                        _type = typeValue
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    // Clearing bit 4 records that screen appeared, even if its value was null; for
                    // example, reading screen and then events takes mask0 from -1 to -5 and then
                    // to -13.
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    val eventsValue = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (eventsValue == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = eventsValue
                    }
                    // The events bit is cleared even when the value was null, so that case goes
                    // through the error path instead of falling back to the default.
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    val metaValue = metaScanCodeAdapter.fromJson(reader)
                    if (metaValue == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        _metaWasNull = true
                    } else {
                        _meta = metaValue
                    }
                }
                -1 -> {
                    // An unknown key's name and value are both consumed so that the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id, type and meta have no fallback here: a key that never appeared adds a
        // missing-property message, while a key that held null was already reported during the
        // loop.
        if (!_idWasNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!_typeWasNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!_metaWasNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        // All messages are joined with newlines into one exception, so a single bad payload
        // reports every problem at once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -13 is -1 with bits 4 and 8 cleared, meaning both screen and events were present, so
        // every value is used as read; the casts rely on the check above having thrown for any
        // null or absent required value.
        if (mask0 == -13) {
            return OmegaStateScanCode(
                _id = _id as String,
                _type = _type as OmegaState.Type,
                _screen = _screen,
                _events = _events as Map<OmegaState.MoveType, List<OmegaState.Move>>,
                _meta = _meta as OmegaStateScanCode.MetaScanCode
            )
        } else {
            // Otherwise an absent screen becomes null and absent events becomes an empty map;
            // events that were present but null never reach this point because they already caused
            // a throw.
            val localScreen: OmegaState.Screen? = if ((mask0 and 4) == 0) _screen else null
            val localEvents: Map<OmegaState.MoveType, List<OmegaState.Move>> =
                    if ((mask0 and 8) != 0) emptyMap()
                    else _events as Map<OmegaState.MoveType, List<OmegaState.Move>>
            return OmegaStateScanCode(
                _id = _id as String,
                _type = _type as OmegaState.Type,
                _screen = localScreen,
                _events = localEvents,
                _meta = _meta as OmegaStateScanCode.MetaScanCode
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OmegaStateScanCode?) {
        // A null value is rejected rather than written as JSON null; writing one requires wrapping
        // the adapter with nullSafe.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, so a null screen is still handed to its adapter under the
        // screen name.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_._id)
        writer.name("type")
        typeAdapter.toJson(writer, value_._type)
        writer.name("screen")
        nullableScreenAdapter.toJson(writer, value_._screen)
        writer.name("events")
        mapOfNullableKNullableVAdapter.toJson(writer, value_._events)
        writer.name("meta")
        metaScanCodeAdapter.toJson(writer, value_._meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateScanCode)"
}
