/*
 * Converts the task-platform state to and from JSON with Moshi, passing each field to an adapter
 * built once from the Moshi instance. fromJson walks the object and matches each key by its index
 * in options. It records missing or null required fields as errors instead of stopping at the
 * first one, and once the object is closed it throws a single JsonDataException that lists all of
 * them. An int mask tracks whether the optional screen and events keys appeared, and the
 * constructor call fills in null or an empty map for any that did not. toJson writes all five keys
 * in options order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateTaskPlatformActionableSubjectListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateTaskPlatformActionableSubjectList>() {
    /**
     * The index of each name here is its branch number in fromJson's when, so reordering this list
     * means reordering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen",
        "events", "meta")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "_id")

    val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(),
        "_type")

    val nullableScreenAdapter: JsonAdapter<Screen?> =
        moshi.adapter(Screen::class.java, emptySet(), "_screen")

    /**
     * A single adapter handles the whole map of move type to list of moves; the parameterized type
     * tells Moshi both the key type and the element type.
     */
    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<Move>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, MoveType::class.java,
            Types.newParameterizedType(List::class.java, Move::class.java)), emptySet(), "_events")

    val metaActionableSubjectListStepAdapter:
            JsonAdapter<OmegaStateTaskPlatformActionableSubjectList.MetaActionableSubjectListStep> =
        moshi.adapter(OmegaStateTaskPlatformActionableSubjectList.MetaActionableSubjectListStep::class.java,
            emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformActionableSubjectList {
        // All problems are collected first and reported together.
        var errors: Set<JsonDataException> = emptySet()
        // Each required field has a value slot and a wasNull flag; the flag keeps the check after
        // the loop from also reporting a field as missing when it was present but null.
        var _id: String? = null
        var idWasNull = false
        var _type: Type? = null
        var typeWasNull = false
        var _screen: Screen? = null
        var _events: Map<MoveType, List<Move>>? = null
        var _meta: OmegaStateTaskPlatformActionableSubjectList.MetaActionableSubjectListStep?
            = null
        var metaWasNull = false
        // Bits stay set for optional properties that were absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any other key.
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("_id", "id", reader)
                        idWasNull = true
                    } else {
                        _id = value
                    }
                }
                1 -> {
                    val value = this.typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("_type", "type", reader)
                        typeWasNull = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    _screen = this.nullableScreenAdapter.fromJson(reader)
                    // Clears bit 0x4 to record that screen was present, even when its value was
                    // null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val value = this.mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("_events", "events", reader)
                    } else {
                        _events = value
                    }
                    // Clears bit 0x8 once events appears; an explicit null has already been added
                    // as an error, so it throws before reaching the constructor.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val value = this.metaActionableSubjectListStepAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("_meta", "meta", reader)
                        metaWasNull = true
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
        // A field with no value and no null flag never appeared in the object, so it is reported
        // as missing; screen and events are optional and are not checked here.
        if (!idWasNull && _id == null) {
            errors += Util.missingProperty("_id", "id", reader)
        }
        if (!typeWasNull && _type == null) {
            errors += Util.missingProperty("_type", "type", reader)
        }
        if (!metaWasNull && _meta == null) {
            errors += Util.missingProperty("_meta", "meta", reader)
        }
        // If, for example, id is null and meta is missing, both messages are joined with a newline
        // into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -13 is -1 with bits 0x4 and 0x8 cleared, meaning both screen and events were present, so
        // every parsed value is passed as is.
        if (mask0 == -13) {
            return OmegaStateTaskPlatformActionableSubjectList(
                _id = _id as String,
                _type = _type as Type,
                _screen = _screen,
                _events = _events as Map<MoveType, List<Move>>,
                _meta = _meta as OmegaStateTaskPlatformActionableSubjectList.MetaActionableSubjectListStep
            )
        } else {
            // At least one optional key was absent: a still-set 0x4 gives a null screen and a
            // still-set 0x8 gives an empty events map, so JSON with only id, type and meta yields
            // no events.
            return OmegaStateTaskPlatformActionableSubjectList(
                _id = _id as String,
                _type = _type as Type,
                _screen = if ((mask0 and 0x4) != 0) null else _screen,
                _events = if ((mask0 and 0x8) != 0) emptyMap() else _events as Map<MoveType, List<Move>>,
                _meta = _meta as OmegaStateTaskPlatformActionableSubjectList.MetaActionableSubjectListStep
            )
        }
    }

    /**
     * Rejects null instead of writing JSON null; the message tells callers to wrap the adapter
     * with nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value_: OmegaStateTaskPlatformActionableSubjectList?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the five keys in options order, each through the same adapter fromJson uses to
        // read it.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_._id)
        writer.name("type")
        this.typeAdapter.toJson(writer, value_._type)
        writer.name("screen")
        this.nullableScreenAdapter.toJson(writer, value_._screen)
        writer.name("events")
        this.mapOfNullableKNullableVAdapter.toJson(writer, value_._events)
        writer.name("meta")
        this.metaActionableSubjectListStepAdapter.toJson(writer, value_._meta)
        writer.endObject()
    }

    /**
     * Names this adapter and the class it handles, built in a builder sized for 96 characters.
     */
    override fun toString(): String = buildString(96) {
        append("GeneratedJsonAdapter").append('(').append("OmegaStateTaskPlatformActionableSubjectList").append(')')
    }
}
