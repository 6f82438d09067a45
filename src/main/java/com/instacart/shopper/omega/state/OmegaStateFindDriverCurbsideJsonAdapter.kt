/*
 * Converts between OmegaStateFindDriverCurbside values and JSON objects with the keys id, type,
 * screen, events and meta, using adapters obtained once from the given Moshi instance. fromJson
 * reads keys in any order and hands each value to its adapter. Null and missing-key problems are
 * collected into a set of messages, and one JsonDataException joining them with newlines is thrown
 * only after the whole object has been consumed. toJson writes the five keys in a fixed order from
 * the object's underscore-prefixed properties.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateFindDriverCurbside.MetaFindDriverCurbside
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateFindDriverCurbsideJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateFindDriverCurbside>() {

    /**
     * The order of these names fixes the index selectName returns: 0 id, 1 type, 2 screen, 3
     * events, 4 meta. Reordering this list means reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "screen", "events", "meta")

    /**
     * The last argument is the property name Moshi uses when it describes this adapter in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")

    private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "_type")

    /**
     * Declared nullable, so a JSON null for screen is accepted and stored rather than reported.
     */
    private val nullableScreenAdapter: JsonAdapter<Screen?> = moshi.adapter(Screen::class.java, emptySet(), "_screen")

    /**
     * Decodes events as a map from MoveType to a list of Move. Key and element conversion is left
     * to whatever adapters Moshi supplies for those types.
     */
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<Move>>> = moshi.adapter(Types.newParameterizedType(
            Map::class.java, MoveType::class.java, Types.newParameterizedType(List::class.java, Move::class.java)), emptySet(), "_events")

    private val metaFindDriverCurbsideAdapter: JsonAdapter<MetaFindDriverCurbside> = moshi.adapter(MetaFindDriverCurbside::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateFindDriverCurbside {
        var id: String? = null
        // The _null flags separate a key present with null from a key that is absent. For example,
        // {"id": null} yields only the unexpected-null message and not a second missing-property
        // message.
        var id_null: Boolean = false
        var type: Type? = null
        var type_null: Boolean = false
        var screen: Screen? = null
        var screen_set: Boolean = false
        var events: Map<MoveType, List<Move>>? = null
        var events_set: Boolean = false
        var meta: MetaFindDriverCurbside? = null
        var meta_null: Boolean = false

        // A set, so identical messages collapse into one. Each addition builds a new set rather
        // than mutating the old one.
        var errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val id1 = stringAdapter.fromJson(reader)
                    when (id1) {
                        // Errors are recorded instead of thrown so reading continues and every
                        // problem in the object is reported together. A later duplicate id with a
                        // valid value still leaves this error in place.
                        null -> { errors = errors + Util.unexpectedNull("_id", "id", reader).message.orEmpty(); id_null = true }
                        else -> id = id1
                    }
                }
                1 -> {
                    val type1 = typeAdapter.fromJson(reader)
                    when (type1) {
                        null -> { errors = errors + Util.unexpectedNull("_type", "type", reader).message.orEmpty(); type_null = true }
                        else -> type = type1
                    }
                }
                // screen_set is recorded, but an absent screen and a null screen both end up as
                // null in the result.
                2 -> { screen = nullableScreenAdapter.fromJson(reader); screen_set = true }
                3 -> {
                    val events1 = mapOfNullableKNullableVAdapter.fromJson(reader)
                    when (events1) {
                        // A null events value is an error, but an absent events key is not,
                        // because the result falls back to an empty map. For that reason no _null
                        // flag or missing check exists for events.
                        null -> errors = errors + Util.unexpectedNull("_events", "events", reader).message.orEmpty()
                        else -> { events = events1; events_set = true }
                    }
                }
                4 -> {
                    val meta1 = metaFindDriverCurbsideAdapter.fromJson(reader)
                    when (meta1) {
                        null -> { errors = errors + Util.unexpectedNull("_meta", "meta", reader).message.orEmpty(); meta_null = true }
                        else -> meta = meta1
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The key and then its value are skipped, leaving the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so any exception comes only after the
        // full object has been read.
        reader.endObject()

        // Check for missing values that are not marked as nullable and throw an exception if any is missing.
        if (id == null && !id_null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message.orEmpty()
        }
        if (type == null && !type_null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message.orEmpty()
        }
        if (meta == null && !meta_null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message.orEmpty()
        }

        // Example: {"type": null} with no id and no meta gives three messages (null type, missing
        // id, missing meta), thrown as one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! assertions cannot fail here, because a null or absent id, type or meta added an
        // error and the throw above ran. events!! is reached only when events_set was set together
        // with a non-null map.
        return OmegaStateFindDriverCurbside(
                id!!,
                type!!,
                if (screen_set) screen else null,
                if (events_set) events!! else emptyMap(),
                meta!!
        )
    }

    /**
     * A null value throws; callers that must write null need the nullSafe wrapper, as the message
     * says.
     */
    override fun toJson(writer: JsonWriter, value_: OmegaStateFindDriverCurbside?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        metaFindDriverCurbsideAdapter.toJson(writer, value_._meta)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateFindDriverCurbside)"
    }
}
