/*
 * Converts OmegaStateRunnerOrderRetrieval to and from JSON with Moshi, delegating each field to a
 * sub-adapter obtained from the given Moshi instance at construction. fromJson matches keys
 * against a fixed option list and skips unknown keys. It collects every null or missing required
 * field as a message, then throws a single JsonDataException. An int bitmask records whether
 * screen and events appeared, so an absent screen becomes null and absent events become an empty
 * map. toJson writes all five fields in the same key order and rejects a null value.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateRunnerOrderRetrieval.MetaOrderRetrieval
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateRunnerOrderRetrievalJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OmegaStateRunnerOrderRetrieval>() {

    /**
     * Option indices 0 to 4 follow this order and pick the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "type", "screen", "events", "meta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "_id")

    private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java,
            emptySet(), "_type")

    private val nullableScreenAdapter: JsonAdapter<Screen?> = moshi.adapter(Screen::class.java,
            emptySet(), "_screen")

    /**
     * The events adapter is built for the parameterized type Map<MoveType, List<Move>>, so Moshi
     * resolves both the key and the element adapters.
     */
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<Move>>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, MoveType::class.java,
                Types.newParameterizedType(List::class.java, Move::class.java)),
                emptySet(), "_events")

    private val metaOrderRetrievalAdapter: JsonAdapter<MetaOrderRetrieval> = moshi.adapter(
            MetaOrderRetrieval::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateRunnerOrderRetrieval {
        // Problems are collected and reported together once the whole object is read
        var errors: Set<String?> = emptySet()
        var _id: String? = null
        // set0, set1 and set4 mark that a required key was present but null, so the later
        // missing-property check does not add a second message for the same field.
        var set0 = false
        var _type: Type? = null
        var set1 = false
        var _meta: MetaOrderRetrieval? = null
        var set4 = false
        var _screen: Screen? = null
        var _events: Map<MoveType, List<Move>>? = null
        // mask0 starts with all bits set; bit 2 (0x4) is cleared once screen is seen, and bit 3
        // (0x8) once events is seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        set0 = true
                    } else {
                        _id = value
                    }
                }

                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        set1 = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    // A JSON null screen is accepted and still counts as present.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = value
                    }
                    // The bit is cleared even when the value was null, but that case has already
                    // queued an error and will throw before construction.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val value = metaOrderRetrievalAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        set4 = true
                    } else {
                        _meta = value
                    }
                }
            }
        }
        reader.endObject()
        // Reached only when the id key never appeared, since an explicit null already set set0.
        if (!set0 && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!set1 && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!set4 && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        // errors is a set, so identical messages collapse into one; the remaining messages are
        // joined with newlines into a single exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both screen and events were read.
        // _events!! cannot fail on either path, because a null events value has already thrown,
        // and absent events take emptyMap instead.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OmegaStateRunnerOrderRetrieval(_id as String, _type as Type, _screen, _events!!,
                    _meta as MetaOrderRetrieval)
        } else {
            // Absent parameters take their default values
            return OmegaStateRunnerOrderRetrieval(_id as String, _type as Type,
                    if ((mask0 and 0x4) != 0) null else _screen,
                    if ((mask0 and 0x8) != 0) emptyMap() else _events!!,
                    _meta as MetaOrderRetrieval)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OmegaStateRunnerOrderRetrieval?) {
        // A null value is rejected; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options used for reading.
        writer.name("id")
        stringAdapter.toJson(writer, value_._id)
        writer.name("type")
        typeAdapter.toJson(writer, value_._type)
        writer.name("screen")
        nullableScreenAdapter.toJson(writer, value_._screen)
        writer.name("events")
        mapOfNullableKNullableVAdapter.toJson(writer, value_._events)
        writer.name("meta")
        metaOrderRetrievalAdapter.toJson(writer, value_._meta)
        writer.endObject()
    }

    /**
     * toString names the adapter and its target type, which is useful in debugging output.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("OmegaStateRunnerOrderRetrieval").append(')')
    }
}
