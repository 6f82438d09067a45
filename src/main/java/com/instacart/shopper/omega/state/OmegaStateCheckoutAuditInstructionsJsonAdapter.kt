/*
 * Reads and writes OmegaStateCheckoutAuditInstructions as a JSON object by handing each of its
 * five properties to a child adapter obtained from the Moshi instance at construction. fromJson
 * matches keys against options by index and records explicit nulls and absent required keys as
 * error messages, throwing them together. It then builds the object, substituting defaults for an
 * absent screen or events key. toJson writes the five keys in a fixed order.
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

class OmegaStateCheckoutAuditInstructionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateCheckoutAuditInstructions>() {

    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen",
        "events", "meta")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "_id")

    val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java,
        emptySet(), "_type")

    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
        moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

    /**
     * Deserializes the events object into a map from MoveType to a list of Move, built as a
     * parameterized Map type because generic arguments are erased at runtime.
     */
    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType,
        List<OmegaState.Move>>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java,
        OmegaState.Move::class.java)), emptySet(), "_events")

    val metaCheckoutAuditInstructionsAdapter:
        JsonAdapter<OmegaStateCheckoutAuditInstructions.MetaCheckoutAuditInstructions> =
        moshi.adapter(OmegaStateCheckoutAuditInstructions.MetaCheckoutAuditInstructions::class.java,
            emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateCheckoutAuditInstructions {
        // All problems are collected and reported together after the object has been read.
        var errors: Set<String?> = emptySet()
        // Each _set flag marks a key that arrived as explicit null, which has already produced an
        // error, so the missing-property check after the loop skips it and the key is reported
        // only once.
        var _id: String? = null
        var _id_set = false
        var _type: OmegaState.Type? = null
        var _type_set = false
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateCheckoutAuditInstructions.MetaCheckoutAuditInstructions? = null
        var _meta_set = false
        // Starts with every bit set; reading "screen" clears bit 2 and reading "events" clears bit
        // 3, whatever their values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _id = stringAdapter.fromJson(reader)
                    if (_id == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        _id_set = true
                    }
                }
                1 -> {
                    _type = typeAdapter.fromJson(reader)
                    if (_type == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        _type_set = true
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    // Clears bit 2 even when the value is null, since screen may legitimately be
                    // null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    _events = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (_events == null) {
                        // An explicit null for events is an error, even though an absent events
                        // key falls back to an empty map.
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    _meta = metaCheckoutAuditInstructionsAdapter.fromJson(reader)
                    if (_meta == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        _meta_set = true
                    }
                }
                -1 -> {
                    // Keys outside options return -1; both the name and its whole value are
                    // skipped so the next iteration starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!_id_set && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!_type_set && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!_meta_set && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        // Because errors is a Set, identical messages appear once; any error aborts here, before
        // the non-null assertions below run.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Bits 2 and 3 of mask0 stay set when "screen" or "events" were absent; those get their defaults.
        if (mask0 == 0xfffffff3.toInt()) {
            return OmegaStateCheckoutAuditInstructions(
                _id = _id!!,
                _type = _type!!,
                _screen = _screen,
                _events = _events!!,
                _meta = _meta!!
            )
        } else {
            return OmegaStateCheckoutAuditInstructions(
                _id = _id!!,
                _type = _type!!,
                _screen = if ((mask0 and 0x4) != 0) null else _screen,
                _events = if ((mask0 and 0x8) != 0) emptyMap() else _events!!,
                _meta = _meta!!
            )
        }
    }

    /**
     * Throws on a null value rather than writing JSON null; the child adapters write each
     * property, including a possibly null screen.
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateCheckoutAuditInstructions?) {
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
        metaCheckoutAuditInstructionsAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateCheckoutAuditInstructions)"
}
