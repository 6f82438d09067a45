/*
 * Converts OmegaStateFindStagingArea to and from a JSON object with the keys id, type, screen,
 * events and meta, handing each value to a Moshi adapter fetched once in the constructor. Reading
 * walks the object once, matching names against a fixed option list and collecting a message for
 * each problem instead of failing at the first one. The messages are thrown together only after
 * the object ends, so the constructor call is reached only when id, type and meta are present.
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

class OmegaStateFindStagingAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateFindStagingArea>() {
    /**
     * The index order here is the contract with the when branches in fromJson: selectName returns
     * 0 for id through 4 for meta, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "screen",
        "events",
        "meta"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "_id")

    private val typeAdapter: JsonAdapter<OmegaState.Type> =
        moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

    private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
        moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

    /**
     * Built from Map<MoveType, List<Move>> so that Moshi resolves the key and element adapters
     * from those types.
     */
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType,
        List<OmegaState.Move>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
            OmegaState.MoveType::class.java,
            Types.newParameterizedType(List::class.java,
                OmegaState.Move::class.java)), emptySet(), "_events")

    private val metaFindStagingAreaAdapter: JsonAdapter<OmegaStateFindStagingArea.MetaFindStagingArea> =
        moshi.adapter(OmegaStateFindStagingArea.MetaFindStagingArea::class.java,
            emptySet(), "_meta")

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateFindStagingArea)"

    override fun fromJson(reader: JsonReader): OmegaStateFindStagingArea {
        var _id: String? = null
        var _type: OmegaState.Type? = null
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateFindStagingArea.MetaFindStagingArea? = null
        // Each flag becomes true when its key was present but explicitly null, so the later
        // missing-property check does not add a second message for the same key.
        var _idSet = false
        var _typeSet = false
        var _metaSet = false

        // All problems are collected and reported together after the object is read.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        errors = errors + Util.unexpectedNull("_id", "id",
                            reader).message.orEmpty()
                        _idSet = true
                    } else {
                        _id = id
                    }
                }
                1 -> {
                    val type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        errors = errors + Util.unexpectedNull("_type", "type",
                            reader).message.orEmpty()
                        _typeSet = true
                    } else {
                        _type = type
                    }
                }
                2 -> {
                    val screen = nullableScreenAdapter.fromJson(reader)
                    _screen = screen
                }
                3 -> {
                    val events = mapOfNullableKNullableVAdapter.fromJson(reader)
                    // Events has no set flag and no missing check: a null value is reported here,
                    // but an absent key falls back to an empty map when the instance is built.
                    if (events == null) {
                        errors = errors + Util.unexpectedNull("_events", "events",
                            reader).message.orEmpty()
                    } else {
                        _events = events
                    }
                }
                4 -> {
                    val meta = metaFindStagingAreaAdapter.fromJson(reader)
                    if (meta == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta",
                            reader).message.orEmpty()
                        _metaSet = true
                    } else {
                        _meta = meta
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key, so
                    // unrecognised fields are ignored without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"id": null} alone, the id branch has already added an unexpected-null
        // message and set _idSet, so this check is skipped, while type and meta each add a
        // missing-property message below.
        if (!_idSet && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message.orEmpty()
        }
        if (!_typeSet && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message.orEmpty()
        }
        if (!_metaSet && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message.orEmpty()
        }

        // Continuing the example, the three messages are joined with newlines into one
        // JsonDataException; because errors is a set, identical messages appear only once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The non-null assertions hold because any null or absent id, type or meta has already
        // produced an error and thrown.
        var instance = OmegaStateFindStagingArea(
            _id = _id!!,
            _type = _type!!,
            _screen = _screen,
            _events = _events ?: emptyMap(),
            _meta = _meta!!
        )
        return instance
    }

    /**
     * Keys are written in the same order as the options list, and events is written even when it
     * is empty.
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateFindStagingArea?) {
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
        metaFindStagingAreaAdapter.toJson(writer, value._meta)
        writer.endObject()
    }
}
