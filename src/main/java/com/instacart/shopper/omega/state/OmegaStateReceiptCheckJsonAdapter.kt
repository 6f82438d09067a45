/*
 * Reads and writes an OmegaStateReceiptCheck as a JSON object with the keys id, type, screen,
 * events and meta. Each value goes to an adapter taken from the Moshi instance passed to the
 * constructor. fromJson walks the object once and records explicit nulls and absent required keys
 * as errors. It throws those errors together, then builds the object, giving a missing screen or
 * missing events their defaults. toJson writes the same five keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateReceiptCheck.MetaReceiptCheck
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateReceiptCheckJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateReceiptCheck>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order; a key not listed yields -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
        "meta")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "_id")

    val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(),
        "_type")

    val nullableScreenAdapter: JsonAdapter<Screen?> =
        moshi.adapter(Screen::class.java, emptySet(), "_screen")

    /**
     * Decodes events as a map from MoveType keys to lists of Move; toJson writes the field back
     * through the same adapter.
     */
    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<Move>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, MoveType::class.java,
              Types.newParameterizedType(List::class.java, Move::class.java)), emptySet(), "_events")

    val metaReceiptCheckAdapter: JsonAdapter<MetaReceiptCheck> =
        moshi.adapter(MetaReceiptCheck::class.java, emptySet(), "_meta")

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateReceiptCheck)"

    override fun fromJson(reader: JsonReader): OmegaStateReceiptCheck {
        // Problems are collected and reported together once the object has been read
        var errors: Set<JsonDataException> = emptySet()
        var _id: String? = null
        var _idWasNull = false
        var _type: Type? = null
        var _typeWasNull = false
        var _screen: Screen? = null
        var _events: Map<MoveType, List<Move>>? = null
        var _meta: MetaReceiptCheck? = null
        var _metaWasNull = false
        // Starts with every bit set. Reading screen clears bit 0x4 and reading events clears bit
        // 0x8, so a bit still set later means that key was absent.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader)
                        // The WasNull flag keeps the missing-property check after the loop from
                        // adding a second error for the same key.
                        _idWasNull = true
                    } else _id = _value
                }

                1 -> {
                    val _value = typeAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader)
                        _typeWasNull = true
                    } else _type = _value
                }

                2 -> {
                    // screen accepts an explicit null, so no error is recorded here; clearing the
                    // bit still marks the key as present.
                    _screen = nullableScreenAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }

                3 -> {
                    val _value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader)
                    } else _events = _value
                    // The bit is cleared even when the value was null, but that case has already
                    // added an error, so construction is never reached with a present but null
                    // events.
                    _mask = _mask and 0xfffffff7.toInt()
                }

                4 -> {
                    val _value = metaReceiptCheckAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader)
                        _metaWasNull = true
                    } else _meta = _value
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its value null and its flag false, which is what
        // separates absent from explicitly null.
        if (!_idWasNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader)
        }
        if (!_typeWasNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader)
        }
        if (!_metaWasNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader)
        }
        if (errors.size != 0) {
            // Every error found in this object is joined one per line into a single exception, so
            // one bad document reports all its problems at once.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffff3 is -1 with bits 0x4 and 0x8 cleared, meaning both screen and events were
        // read. The !! on id, type and meta hold because a missing or null value would already
        // have thrown. Example: an object with id, type, events and meta but no screen leaves the
        // mask at 0xfffffff7. The else branch then gives screen null and keeps the decoded events.
        return if (_mask == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OmegaStateReceiptCheck(
                _id = _id!!,
                _type = _type!!,
                _screen = _screen,
                _events = _events!!,
                _meta = _meta!!
            )
        } else {
            // Fill in defaults for the parameters that were absent
            OmegaStateReceiptCheck(
                _id = _id!!,
                _type = _type!!,
                _screen = if ((_mask and 0x4) != 0) null else _screen,
                _events = if ((_mask and 0x8) != 0) emptyMap() else _events!!,
                _meta = _meta!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateReceiptCheck?) {
        if (value == null) {
            // A null top-level value is refused; writing null needs the adapter wrapped with
            // nullSafe.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value._id)
        writer.name("type")
        typeAdapter.toJson(writer, value._type)
        writer.name("screen")
        // A null screen is handed to its adapter; whether the key then appears in the output
        // follows the writer's serializeNulls setting.
        nullableScreenAdapter.toJson(writer, value._screen)
        writer.name("events")
        mapOfNullableKNullableVAdapter.toJson(writer, value._events)
        writer.name("meta")
        metaReceiptCheckAdapter.toJson(writer, value._meta)
        writer.endObject()
    }
}
