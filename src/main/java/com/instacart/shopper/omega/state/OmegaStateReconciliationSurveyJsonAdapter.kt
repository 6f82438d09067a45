/*
 * Maps OmegaStateReconciliationSurvey to and from JSON with the keys id, type, screen, events and
 * meta, each value handled by an adapter taken from the supplied Moshi. Reading is one pass over
 * the object, then a check for absent required keys, then a single combined exception if anything
 * failed. After that comes construction, where an absent screen becomes null and absent events
 * become an empty map. Writing emits the five keys in the order they are listed in options.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurvey.MetaReconciliationSurvey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateReconciliationSurveyJsonAdapter(moshi: Moshi) :
   JsonAdapter<OmegaStateReconciliationSurvey>() {
    /**
     * selectName returns the index into this list, and fromJson's when branches 0 to 4 rely on
     * that order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
        "meta")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "_id")

    val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(),
        "_type")

    val nullableScreenAdapter: JsonAdapter<Screen?> =
        moshi.adapter(Screen::class.java, emptySet(), "_screen")

    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<Move>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, MoveType::class.java,
              Types.newParameterizedType(List::class.java, Move::class.java)), emptySet(), "_events")

    /**
     * meta is passed whole to the adapter for MetaReconciliationSurvey, whose own rules apply to
     * its contents.
     */
    val metaReconciliationSurveyAdapter: JsonAdapter<MetaReconciliationSurvey> =
        moshi.adapter(MetaReconciliationSurvey::class.java, emptySet(), "_meta")

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateReconciliationSurvey)"

    override fun fromJson(reader: JsonReader): OmegaStateReconciliationSurvey {
        // Problems are collected and reported together once the object has been read
        var errors: Set<JsonDataException> = emptySet()
        var _id: String? = null
        var _idWasNull = false
        var _type: Type? = null
        var _typeWasNull = false
        var _screen: Screen? = null
        var _events: Map<MoveType, List<Move>>? = null
        var _meta: MetaReconciliationSurvey? = null
        var _metaWasNull = false
        // All bits are set at the start; only the optional keys clear one, screen clearing 0x4 and
        // events clearing 0x8.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader)
                        // Marking the explicit null here stops the absence check below from
                        // reporting id a second time.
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
                    // Null is a legal screen value, so only the key's presence is recorded.
                    _screen = nullableScreenAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }

                3 -> {
                    val _value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader)
                    } else _events = _value
                    // A null events value still clears its bit, but its error guarantees an
                    // exception before construction.
                    _mask = _mask and 0xfffffff7.toInt()
                }

                4 -> {
                    val _value = metaReconciliationSurveyAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader)
                        _metaWasNull = true
                    } else _meta = _value
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole values, so extra fields
                    // do not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!_idWasNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader)
        }
        if (!_typeWasNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader)
        }
        // The required keys id, type and meta raise missingProperty only when they never appeared;
        // an explicit null was already reported as unexpectedNull.
        if (!_metaWasNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader)
        }
        if (errors.size != 0) {
            // Getting past this throw means id, type and meta are all non-null, which is what lets
            // the !! below hold.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // A mask equal to 0xfffffff3 means both optional keys were read. If instead only id, type
        // and meta appear, the mask stays -1, both 0x4 and 0x8 test as set, and the result gets
        // screen null and events emptyMap().
        return if (_mask == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OmegaStateReconciliationSurvey(
                _id = _id!!,
                _type = _type!!,
                _screen = _screen,
                _events = _events!!,
                _meta = _meta!!
            )
        } else {
            // Fill in defaults for the parameters that were absent
            OmegaStateReconciliationSurvey(
                _id = _id!!,
                _type = _type!!,
                _screen = if ((_mask and 0x4) != 0) null else _screen,
                _events = if ((_mask and 0x8) != 0) emptyMap() else _events!!,
                _meta = _meta!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateReconciliationSurvey?) {
        if (value == null) {
            // Only non-null values are written; callers who need null must wrap the adapter with
            // nullSafe.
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
        metaReconciliationSurveyAdapter.toJson(writer, value._meta)
        writer.endObject()
    }
}
